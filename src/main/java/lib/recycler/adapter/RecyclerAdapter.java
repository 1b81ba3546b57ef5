/*
 * Adapts a fixed list of RecyclerItems to RecyclerView, using each item's layout resource as its
 * view type. onCreateViewHolder inflates that layout, then asks the first item with the same
 * layout to make the holder. Binding goes to the item at the bound position. The list is kept as
 * passed, not copied, so changing it needs a notify call before the view reflects it.
 */
package lib.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.recycler.adapter.items.RecyclerItem;

/**
 * Shows a list of RecyclerItems, each item's layout serving as its view type.
 */
public final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<? extends RecyclerItem> items;

    public RecyclerAdapter(List<? extends RecyclerItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Items that share a layout share a view type. A holder made by one of them may then be
        // bound by another, so they must make compatible holders.
        return this.items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. The parent is still
        // passed so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // A linear scan over all items. For example, a heading and map rows with different layouts
        // each get a holder from their own first item.
        for (RecyclerItem item : this.items) {
            if (item.getLayoutRes() == viewType) {
                return item.createViewHolder(view);
            }
        }
        // Reached only when no current item has this layout, for example after the list changed
        // without a notify.
        throw new IllegalArgumentException("No item has layout " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.items.get(position).bindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
