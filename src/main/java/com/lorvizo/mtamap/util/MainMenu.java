/*
 * Holds rating prompts that callers add through the list getItems returns. show then runs each
 * prompt in insertion order against the one activity given at construction.
 */
package com.lorvizo.mtamap.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The prompts an activity shows when it starts, in the order they were added.
 */
public final class MainMenu {
    private final Activity activity;
    private final List<RateDialog> items = new ArrayList<>();

    public MainMenu(Activity activity) {
        this.activity = activity;
    }

    public final List<RateDialog> getItems() {
        return this.items;
    }

    /**
     * Each prompt checks its own preference, so one already answered is skipped while the others
     * still show.
     */
    public final void show() {
        for (RateDialog item : this.items) {
            item.show(this.activity);
        }
    }
}
