/*
 * Tests MapAssetFactory against Robolectric resources. createMapAssets should join names, titles
 * and the thumbnail TypedArray by index, give null when the counts disagree, and give an empty
 * list for empty input. createAssetRows should put two assets to a row and pass taps to the
 * callback. show renders one item through a one-item RecyclerAdapter, the way the real list would.
 */
package com.lorvizo.mtamap.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.londonmap.R;
import com.lorvizo.mtamap.util.MapAsset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import lib.recycler.adapter.RecyclerAdapter;
import lib.recycler.adapter.items.RecyclerItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapAssetFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects every asset the click callback receives, so the test can tell exactly which taps
     * counted.
     */
    private final List<MapAsset> selected = new ArrayList<>();

    private View show(RecyclerItem item) {
        RecyclerAdapter adapter = new RecyclerAdapter(List.of(item));
        // With a single item, its layout is the only view type, so the adapter finds this item and
        // inflates into a bare FrameLayout parent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.titleTextView)).getText().toString();
    }

    @Test
    public void createMapAssetsJoinsTheArraysByIndex() {
        TypedArray thumbnails = context.getResources().obtainTypedArray(R.array.map_thumbnails);
        // Three names match the three thumbnails. Index 2 reads title "C" and the night_tube
        // drawable, and that map is not downloadable.
        List<MapAsset> assets = MapAssetFactory.createMapAssets(List.of("a", "b", "c"), List.of("A", "B", "C"), thumbnails);
        assertEquals("C", assets.get(2).getTitle());
        assertEquals(R.drawable.night_tube, assets.get(2).getImageResId());
        assertEquals(false, assets.get(2).isDownloadable());
        // Two names against three thumbnails: the counts differ, so null is expected rather than a
        // shorter list.
        assertNull(MapAssetFactory.createMapAssets(List.of("a", "b"), List.of("A", "B"), thumbnails));
        // obtainStyledAttributes with no attributes gives an empty TypedArray to match the empty
        // lists.
        assertTrue(MapAssetFactory.createMapAssets(List.of(), List.of(), context.obtainStyledAttributes(new int[0])).isEmpty());
    }

    @Test
    public void createAssetRowsShowsTwoPerRowAndClicksHandTheMapOn() {
        List<MapAsset> assets = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Five maps with only index 1 downloadable, so the flag can be checked cell by cell.
            assets.add(new MapAsset("map " + i, "map" + i, R.drawable.tube, i == 1));
        }
        ArrayList<RecyclerItem> rows = MapAssetFactory.createAssetRows(assets, asset -> {
            selected.add(asset);
            return Unit.INSTANCE;
        });
        // Five assets at two per row give ceil(5/2) = 3 rows: maps 0 and 1, maps 2 and 3, then map
        // 4 alone.
        assertEquals(3, rows.size());

        View row = show(rows.get(0));
        assertEquals("map 0", title(row.findViewById(R.id.left)));
        assertEquals("map 1", title(row.findViewById(R.id.right)));
        // Map 0 hides the downloadable marker, while map 1, the only downloadable map, shows it.
        assertEquals(View.GONE, row.findViewById(R.id.left).findViewById(R.id.downloadableLayout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.right).findViewById(R.id.downloadableLayout).getVisibility());

        row = show(rows.get(2));
        assertEquals("map 4", title(row.findViewById(R.id.left)));
        // The odd fifth map leaves the right cell GONE.
        assertEquals(View.GONE, row.findViewById(R.id.right).getVisibility());
        // Tapping the hidden right cell must report nothing. The left tap hands on map 4, so
        // selected ends up holding only that asset.
        row.findViewById(R.id.right).performClick();
        row.findViewById(R.id.left).performClick();
        assertEquals(List.of(assets.get(4)), selected);
        // An empty asset list gives no rows, not one empty row.
        assertTrue(MapAssetFactory.createAssetRows(List.of(), asset -> Unit.INSTANCE).isEmpty());
    }
}
