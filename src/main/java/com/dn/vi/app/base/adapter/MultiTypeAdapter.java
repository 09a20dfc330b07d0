/*
 * Extends the multitype adapter so its item list lives in an AsyncListDiffer. Diffs are worked out
 * off the main thread, and the resulting insert, remove and change events are sent to this
 * adapter. setItems, getItems and getItemCount all go through the differ, so the base class's own
 * list stays empty. Each list change is passed to onItemsChanged, which receives the previous and
 * current lists.
 */
package com.dn.vi.app.base.adapter;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.drakeet.multitype.Types;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MultiTypeAdapter extends com.drakeet.multitype.MultiTypeAdapter {

  public MultiTypeAdapter(int initialCapacity,
      Types types) {
    this(initialCapacity, types, new ItemDiffCallback());
  }

  /**
   * This listener is set up in a field initializer, which runs after super() returns but before
   * the constructor body registers it.
   */
  private final AsyncListDiffer.ListListener<Object>
      differListener =
      new AsyncListDiffer.ListListener<Object>() {
        @Override
        public final void onCurrentListChanged(
            List<Object> previousList,
            List<Object> currentList) {
          MultiTypeAdapter.this.onItemsChanged(previousList, currentList);
        }
      };
  private AsyncListDiffer<Object>
      differ;

  @Override
  public List<Object> getItems() {
    // differ is still null while the superclass constructor runs, so any getItems call made then
    // falls back to an empty list.
    AsyncListDiffer<Object> currentDiffer = differ;
    if (currentDiffer != null) {
      List<Object> currentList = currentDiffer.getCurrentList();
      if (currentList != null) {
        return currentList;
      }
    }

    return CollectionsKt.emptyList();
  }

  @Override
  public int getItemCount() {
    AsyncListDiffer<Object> currentDiffer = differ;
    return currentDiffer.getCurrentList().size();
  }

  @Override
  public void setItems(List<? extends Object> value) {
    submitItems(value);
  }

  public final boolean isEmpty() {
    return getItemCount() == 0;
  }

  /**
   * AsyncListDiffer ignores a list that is the same instance as the one it already holds, so each
   * change needs a new list object.
   */
  public final void submitItems(List<? extends Object> value) {
    AsyncListDiffer<Object> currentDiffer = differ;
    currentDiffer.submitList((List<Object>) value);
  }

  public MultiTypeAdapter(int initialCapacity,
      Types types,
      DiffUtil.ItemCallback<Object> diffCallback) {
    super(CollectionsKt.emptyList(), initialCapacity, types);
    // AdapterListUpdateCallback turns the differ's computed changes into notifyItem calls on this
    // adapter.
    this.differ =
        new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
            (new AsyncDifferConfig.Builder<>(diffCallback)).build());
    AsyncListDiffer<Object> currentDiffer = differ;
    currentDiffer.addListListener(this.differListener);
    this.submitItems(this.getItems());
  }

  public final void onItemsChanged(List<? extends Object> previousList,
      List<? extends Object> currentList) {
  }
}
