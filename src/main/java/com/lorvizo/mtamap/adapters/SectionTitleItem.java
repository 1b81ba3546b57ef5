/*
 * Recycler item that carries a section heading string, pairs it with the item_section_title layout
 * and writes it into a SectionTitleViewHolder when bound.
 */
package com.lorvizo.mtamap.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.londonmap.R;

import lib.recycler.adapter.items.ModelRecyclerItem;
import lib.recycler.adapter.items.ModelViewHolder;

public final class SectionTitleItem extends ModelRecyclerItem<String> {
    private final String title;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // Other holder types are skipped, so the title is written only into a matching holder.
        if (holder instanceof SectionTitleViewHolder) {
            ((SectionTitleViewHolder) holder).bind(this.title);
        }

    }

    @Override
    public ModelViewHolder<String> createViewHolder(View view) {
        return new SectionTitleViewHolder(view);
    }

    public SectionTitleItem(String title) {
        super(title, R.layout.item_section_title);
        this.title = title;
    }
}
