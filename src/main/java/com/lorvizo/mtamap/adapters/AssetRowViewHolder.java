/*
 * Splits one row view into left and right cells, each driven by its own AssetViewHolder with the
 * same tap callback, and hides the right cell when the row holds a single asset.
 */
package com.lorvizo.mtamap.adapters;

import android.view.View;

import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.util.MapAsset;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import lib.recycler.adapter.items.ModelViewHolder;

public final class AssetRowViewHolder extends ModelViewHolder<List<? extends MapAsset>> {
    private final AssetViewHolder leftHolder;
    private final AssetViewHolder rightHolder;
    private final View leftView;
    private final View rightView;

    public void bind(List<MapAsset> model) {
        // The list must not be empty, since Kotlin's first throws NoSuchElementException on an
        // empty list; rows built by MapAssetFactory hold one or two assets.
        this.leftHolder.bind(CollectionsKt.first(model));
        if (model.size() > 1) {
            this.rightHolder.bind(model.get(1));
            this.rightView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden cell takes no space and receives no taps.
            this.rightView.setVisibility(View.GONE);
        }

    }

    public AssetRowViewHolder(View view, Function1<? super MapAsset, Unit> assetSelected) {
        super(view);
        View found = view.findViewById(R.id.left);
        this.leftView = found;
        found = view.findViewById(R.id.right);
        this.rightView = found;
        this.leftHolder = new AssetViewHolder(this.leftView, assetSelected);
        this.rightHolder = new AssetViewHolder(this.rightView, assetSelected);
    }
}
