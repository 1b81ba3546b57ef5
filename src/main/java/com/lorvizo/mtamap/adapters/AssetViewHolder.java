/*
 * Shows one map asset's title, thumbnail and download marker in a cell, and reports taps on the
 * whole cell with the asset bound at that moment.
 */
package com.lorvizo.mtamap.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.util.MapAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.recycler.adapter.items.ModelViewHolder;

public final class AssetViewHolder extends ModelViewHolder<MapAsset> {
    private final ImageView thumbnailView;
    private final TextView titleView;
    private final View downloadView;
    private Function1<? super MapAsset, Unit> onAssetSelected;
    /**
     * Null until the first bind; replaced on every rebind as the recycler reuses this holder.
     */
    private MapAsset currentAsset;

    public void bind(MapAsset model) {
        this.currentAsset = model;
        this.titleView.setText(model.getTitle());
        this.thumbnailView.setImageResource(model.getImageResId());
        // The download marker takes no space for assets
        // that are not downloadable.
        this.downloadView.setVisibility(model.isDownloadable() ? View.VISIBLE : View.GONE);
    }

    public AssetViewHolder(View view, Function1<? super MapAsset, Unit> assetSelected) {
        super(view);
        this.onAssetSelected = assetSelected;
        this.thumbnailView = view.findViewById(R.id.thumbnailImageView);
        this.titleView = view.findViewById(R.id.titleTextView);
        this.downloadView = view.findViewById(R.id.downloadableLayout);
        // The listener is attached once and reads currentAsset on each tap, so a reused holder
        // reports whichever asset it last showed; taps before any bind are ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MapAsset asset = getCurrentAsset();
                if (asset != null) {
                    getOnAssetSelected().invoke(asset);
                }

            }
        });
    }

    public final MapAsset getCurrentAsset() {
        return this.currentAsset;
    }

    @SuppressWarnings("unchecked")
    public final Function1<MapAsset, Unit> getOnAssetSelected() {
        // Unchecked cast of the stored callback to a MapAsset-typed function, matching the only
        // argument type it is invoked with.
        return (Function1<MapAsset, Unit>) this.onAssetSelected;
    }
}
