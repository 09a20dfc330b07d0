/*
 * Diff callback that treats two items as the same item, and as having the same contents, exactly
 * when Objects.equals holds, with null equal to null.
 */
package com.dn.vi.app.base.adapter;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ItemDiffCallback
    extends DiffUtil.ItemCallback<Object> {

  @Override
  @SuppressLint({"DiffUtilEquals"})
  public boolean areContentsTheSame(Object oldItem,
      Object newItem) {
    return Objects.equals(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(Object oldItem,
      Object newItem) {
    return Objects.equals(oldItem, newItem);
  }
}
