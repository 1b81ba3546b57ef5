/*
 * Holds the title TextView of a section heading row, found once when the holder is created and
 * filled with the heading text on each bind.
 */
package com.lorvizo.mtamap.adapters;

import android.view.View;
import android.widget.TextView;

import com.lorvizo.londonmap.R;

import lib.recycler.adapter.items.ModelViewHolder;

public final class SectionTitleViewHolder extends ModelViewHolder<String> {
    private final TextView titleView;

    public void bind(String model) {
        this.titleView.setText(model);
    }

    public SectionTitleViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.titleTextView);
    }
}
