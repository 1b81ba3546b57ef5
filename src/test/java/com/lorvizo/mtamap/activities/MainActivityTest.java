package com.lorvizo.mtamap.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.lorvizo.londonmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void launchListsTheMapsUnderAHeading() {
        MainActivity activity = launch().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getChildCount());
        assertEquals("Maps", ((TextView) list.getChildAt(0)).getText().toString());
        View lastRow = list.getChildAt(2);
        assertEquals("Night Tube", ((TextView) lastRow.findViewById(R.id.left).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(View.GONE, lastRow.findViewById(R.id.right).getVisibility());
    }
}
