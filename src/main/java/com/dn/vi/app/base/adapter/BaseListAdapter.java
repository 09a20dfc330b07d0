/*
 * Abstract ListAdapter that caches a LayoutInflater from the given context for subclasses to
 * create item views. The one-argument constructor supplies a diff callback that compares items
 * only with Objects.equals. Identity and contents therefore count as the same thing, so any change
 * to an item is seen as removing one item and inserting another.
 */
package com.dn.vi.app.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder>
    extends ListAdapter<T, VH> {

  private LayoutInflater inflater;

  protected final LayoutInflater getInflater() {
    return this.inflater;
  }

  public BaseListAdapter(Context context, DiffUtil.ItemCallback<T> diffCallback) {
    super(diffCallback);
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    this.inflater = layoutInflater;
  }

  public BaseListAdapter(Context context) {
    this(context, new DefaultItemDiffCallback());
  }

  /**
   * Both checks use equals, so areContentsTheSame is called only for items that are already equal
   * and always returns true.
   */
  private static final class DefaultItemDiffCallback<T>
      extends DiffUtil.ItemCallback<T> {

    @Override
    @SuppressLint({"DiffUtilEquals"})
    public boolean areContentsTheSame(T oldItem, T newItem) {
      return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
      return Objects.equals(oldItem, newItem);
    }
  }
}
