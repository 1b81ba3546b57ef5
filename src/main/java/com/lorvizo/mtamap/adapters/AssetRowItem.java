/*
 * Recycler item that pairs one row of map assets with the row_map layout and the tap callback,
 * creating AssetRowViewHolder instances and binding the stored list into them.
 */
package com.lorvizo.mtamap.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.util.MapAsset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.recycler.adapter.items.ModelRecyclerItem;
import lib.recycler.adapter.items.ModelViewHolder;

public final class AssetRowItem extends ModelRecyclerItem<List<? extends MapAsset>> {
    private final List<MapAsset> assets;
    private final Function1<MapAsset, Unit> assetSelected;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // Holders of any other type are left untouched.
        if (holder instanceof AssetRowViewHolder) {
            ((AssetRowViewHolder) holder).bind(this.assets);
        }

    }

    @Override
    public ModelViewHolder<List<? extends MapAsset>> createViewHolder(View view) {
        return new AssetRowViewHolder(view, this.assetSelected);
    }

    @SuppressWarnings("unchecked")
    public AssetRowItem(List<MapAsset> mapAssets, Function1<? super MapAsset, Unit> assetSelected) {
        super(mapAssets, R.layout.row_map);
        this.assets = mapAssets;
        // The cast only narrows the declared parameter type; a function accepting a supertype of
        // MapAsset can still be called with a MapAsset.
        this.assetSelected = (Function1<MapAsset, Unit>) assetSelected;
    }
}
