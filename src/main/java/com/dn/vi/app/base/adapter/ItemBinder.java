/*
 * Contract for filling a view with one data item at its adapter position.
 */
package com.dn.vi.app.base.adapter;

public interface ItemBinder<T> {

  void bind(T bean,int position);
}
