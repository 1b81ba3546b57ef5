/*
 * Immutable holder for one map's title, name, thumbnail drawable ID and downloadable flag, all set
 * once in the constructor.
 */
package com.lorvizo.mtamap.util;

/**
 * One map the app offers: its title, its name, its thumbnail and whether it can be downloaded.
 */
public final class MapAsset {
    private final String title;
    private final String name;
    /**
     * A drawable resource ID; the tests compare it with R.drawable values.
     */
    private final int imageResId;
    private final boolean downloadable;

    public MapAsset(String title, String name, int imageResId, boolean downloadable) {
        this.title = title;
        this.name = name;
        this.imageResId = imageResId;
        this.downloadable = downloadable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    /**
     * Decides whether the map's cell shows the downloadable marker, as MapAssetFactoryTest checks.
     */
    public final boolean isDownloadable() {
        return this.downloadable;
    }
}
