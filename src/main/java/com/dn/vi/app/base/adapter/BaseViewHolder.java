/*
 * Base view holder wrapping a data-binding object; its root becomes the item view, and subclasses
 * implement ItemBinder's bind through getBinding.
 */
package com.dn.vi.app.base.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认 VH
 */
public abstract class BaseViewHolder<Data, Binding extends ViewDataBinding>
    extends RecyclerView.ViewHolder implements ItemBinder<Data> {

  private final Binding binding;

  public BaseViewHolder(Binding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
  public Context getContext(){
    Context context = itemView.getContext();
    return context;
  }

  public final Binding getBinding() {
    return binding;
  }
}
