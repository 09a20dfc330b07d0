/*
 * Base view holder that keeps the item it last showed, so a click listener set once in a
 * constructor can look up the current item when a click happens.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Untyped, so readers must check and cast it.
     */
    private Object item;

    public FeedViewHolder(@NonNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public final Object getItem() {
        return this.item;
    }

    public final void setItem(Object object) {
        this.item = object;
    }
}
