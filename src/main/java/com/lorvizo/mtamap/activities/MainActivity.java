/*
 * Builds the launcher list and passes the banner view to the base class. The list is a heading
 * item followed by the rows that MapAssetFactory makes from three parallel resource arrays: names,
 * titles and thumbnails. RecyclerAdapter shows the list. Tapping a map only shows its title in a
 * toast.
 */
package com.lorvizo.mtamap.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.adapters.SectionTitleItem;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import lib.recycler.adapter.RecyclerAdapter;
import lib.recycler.adapter.items.RecyclerItem;

/**
 * The launcher: lists the maps from the res arrays under a heading, with the banner below them.
 */
public final class MainActivity extends AdConsentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This must come after setContentView, since findViewById finds nothing before the layout
        // is set.
        setAdView(findViewById(R.id.adView));

        // A TypedArray has to be recycled once it has been read, so it is held here and freed
        // below. The factory must therefore read every thumbnail ID before it returns.
        TypedArray thumbnails = getResources().obtainTypedArray(R.array.map_thumbnails);
        ArrayList<RecyclerItem> items = new ArrayList<>();
        items.add(new SectionTitleItem(getString(R.string.maps_title)));
        items.addAll(MapAssetFactory.createAssetRows(MapAssetFactory.createMapAssets(
                Arrays.asList(getResources().getStringArray(R.array.map_names)),
                Arrays.asList(getResources().getStringArray(R.array.map_titles)),
                thumbnails), asset -> {
            Toast.makeText(this, asset.getTitle(), Toast.LENGTH_SHORT).show();
            // The click callback is typed as a Kotlin function that returns Unit, so Java has to
            // hand back Unit.INSTANCE.
            return Unit.INSTANCE;
        }));
        thumbnails.recycle();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerAdapter(items));
    }
}
