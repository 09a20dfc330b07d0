/*
 * Abstract RecyclerView adapter over a caller-supplied List, with bounds-checked item access and a
 * LayoutInflater taken from the given context. Subclasses still create and bind their own view
 * holders. The list is kept by reference, so later changes to it show up in getItemCount and
 * getItem.
 */
package com.dn.vi.app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ArrayRecyclerAdapter
    extends RecyclerView.Adapter {

  private Context context;
  private List items;
  private LayoutInflater inflater;

  protected final LayoutInflater getLayoutInflater() {
    return this.inflater;
  }

  public ArrayRecyclerAdapter(Context context, List items) {
    super();
    this.context = context;
    this.items = items;
    LayoutInflater layoutInflater = LayoutInflater.from(this.context);
    this.inflater = layoutInflater;
  }

  /**
   * Out-of-range positions or a null list yield null instead of throwing, so callers must handle
   * null.
   */
  public final Object getItem(int position) {
    return (this.items != null && position >= 0 && position < this.items.size())
        ? this.items.get(position)
        : null;
  }

  public final Context getContext() {
    return context;
  }

  @Override
  public int getItemCount() {
    return this.items != null ? this.items.size() : 0;
  }

}
