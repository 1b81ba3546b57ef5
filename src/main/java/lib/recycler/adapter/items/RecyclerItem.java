/*
 * RecyclerAdapter uses getLayoutRes both as the view type and as the layout to inflate. It calls
 * createViewHolder for each new view and bindViewHolder each time a position is shown.
 */
package lib.recycler.adapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One entry of a RecyclerAdapter: the layout it inflates, which is also its view type, the holder
 * for that layout and how to bind it.
 */
public interface RecyclerItem {
    int getLayoutRes();

    RecyclerView.ViewHolder createViewHolder(View view);

    /**
     * The holder arrives typed as the base class, and may come from another item with the same
     * layout, so implementations cast it.
     */
    void bindViewHolder(RecyclerView.ViewHolder holder);
}
