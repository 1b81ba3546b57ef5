/*
 * Base for items that pair one model with a fixed layout. Subclasses supply holder creation and
 * binding, and the layout doubles as the adapter's view type.
 */
package lib.recycler.adapter.items;

/**
 * A RecyclerItem that shows one model in the given layout.
 */
public abstract class ModelRecyclerItem<T> implements RecyclerItem {
    private final T model;
    private final int layoutRes;

    public ModelRecyclerItem(T model, int layoutRes) {
        this.model = model;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }
}
