/*
 * Typed base holder. It adds nothing to RecyclerView.ViewHolder beyond passing the view up, so T
 * only marks the model type.
 */
package lib.recycler.adapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that shows a model of type T.
 */
public abstract class ModelViewHolder<T> extends RecyclerView.ViewHolder {
    public ModelViewHolder(View view) {
        super(view);
    }
}
