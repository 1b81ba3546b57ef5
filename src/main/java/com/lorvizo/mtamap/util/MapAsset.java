package com.lorvizo.mtamap.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One map the app offers: its title, its name, its thumbnail and whether it can be downloaded.
 */
public final class MapAsset {
    private final String title;
    private final String name;
    private final int imageResId;
    private final boolean downloadable;

    /**
     * Bit 8 of the mask leaves downloadable at its default, false.
     */
    public MapAsset(String title, String name, int imageResId, boolean downloadable, int mask, DefaultConstructorMarker marker) {
        this.title = title;
        this.name = name;
        this.imageResId = imageResId;
        this.downloadable = (mask & 8) == 0 && downloadable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final boolean isDownloadable() {
        return this.downloadable;
    }
}
