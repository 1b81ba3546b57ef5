/*
 * Turns three parallel resource lists into MapAsset objects and packs those assets into
 * two-per-row recycler items whose taps all go to one shared callback.
 */
package com.lorvizo.mtamap.activities;

import android.content.res.TypedArray;

import com.lorvizo.mtamap.adapters.AssetRowItem;
import com.lorvizo.mtamap.util.MapAsset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.recycler.adapter.items.RecyclerItem;

public final class MapAssetFactory {
    /**
     * Index i of each list describes one asset; if any length differs, for example 3 names, 3
     * titles and 2 images, the result is null rather than a partial list.
     */
    public static final List<MapAsset> createMapAssets(List<String> assetNameArray, List<String> assetTitleArray, TypedArray assetImgIdArray) {
        if (assetNameArray.size() == assetTitleArray.size() && assetTitleArray.size() == assetImgIdArray.length()) {
            ArrayList<MapAsset> assets = new ArrayList<>();
            int count = assetNameArray.size();

            for (int i = 0; i < count; ++i) {
                // A missing image resource at index i yields -1 as the image id.
                MapAsset asset = new MapAsset(assetTitleArray.get(i), assetNameArray.get(i), assetImgIdArray.getResourceId(i, -1), false);
                assets.add(asset);
            }

            return assets;
        } else {
            return null;
        }
    }

    public static final ArrayList<RecyclerItem> createAssetRows(List<MapAsset> mapAssets, Function1<? super MapAsset, Unit> assetSelected) {
        ArrayList<RecyclerItem> mapAssetViewModels = new ArrayList<>();
        // Groups the assets into rows of two.
        ArrayList<MapAsset> rowAssets = new ArrayList<>();

        for (MapAsset asset : mapAssets) {
            rowAssets.add(asset);
            if (rowAssets.size() == 2) {
                AssetRowItem rowItem = new AssetRowItem(rowAssets, assetSelected);
                mapAssetViewModels.add(rowItem);
                // A fresh list is needed after each full row because AssetRowItem keeps the list
                // it is given, so reusing it would change rows already emitted.
                rowAssets = new ArrayList<>();
            }
        }

        // An odd count leaves one asset over: 5 assets give rows [1,2], [3,4], [5]; an empty input
        // gives an empty list.
        if (rowAssets.size() > 0) {
            AssetRowItem lastItem = new AssetRowItem(rowAssets, assetSelected);
            mapAssetViewModels.add(lastItem);
        }

        return mapAssetViewModels;
    }
}
