/*
 * A configurable prompt. The setters fill the texts, the preference key and the rate callback.
 * show then reads the default SharedPreferences to decide whether to put up a three-button
 * AlertDialog. The fields are read when show runs or when a button is tapped, so every setter must
 * be called before then.
 */
package com.lorvizo.mtamap.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for a rating while the boolean preference under preferenceKey holds (true at first). Yes
 * runs onRate and no clears the preference; maybe keeps it, so the prompt comes again next time.
 */
public final class RateDialog {
    /**
     * A boolean key in the app-wide default preferences. true or absent means keep asking, so the
     * key must not collide with another setting.
     */
    private String preferenceKey;
    private String title;
    private String message;
    private String yesMessage;
    private String maybeMessage;
    private String noMessage;
    private Function0<Unit> onRate;

    public final void show(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key reads as true, so the first run shows the prompt. Only yes and no write
        // false. Maybe has a null listener, which just dismisses the dialog and leaves the key
        // true for the next show.
        if (preferences.getBoolean(this.preferenceKey, true)) {
            new AlertDialog.Builder(activity).setTitle(this.title).setMessage(this.message)
                    .setPositiveButton(this.yesMessage, (dialog, which) -> {
                        // apply updates the in-memory value at once and writes to disk later, so
                        // the next show already sees false. The flag is stored before onRate runs,
                        // so it is set even if onRate leaves the app.
                        preferences.edit().putBoolean(this.preferenceKey, false).apply();
                        // Called without a null check, so setOnRate must have run before a yes
                        // tap.
                        this.onRate.invoke();
                    })
                    .setNeutralButton(this.maybeMessage, null)
                    .setNegativeButton(this.noMessage, (dialog, which) -> preferences.edit().putBoolean(this.preferenceKey, false).apply())
                    .show();
        }
    }

    public final void setPreferenceKey(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setYesMessage(String yesMessage) {
        this.yesMessage = yesMessage;
    }

    public final void setMaybeMessage(String maybeMessage) {
        this.maybeMessage = maybeMessage;
    }

    public final void setNoMessage(String noMessage) {
        this.noMessage = noMessage;
    }

    public final void setOnRate(Function0<Unit> onRate) {
        this.onRate = onRate;
    }
}
