/*
 * Holds the title and description views that a subclass binds, plus the WelcomeViewModel they
 * read. The constructor receives every view of the layout but keeps only these two. viewModel is
 * protected, so only a subclass can set it, and getViewModel returns null until one does.
 */
package com.vellafen.openlib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.openlib.ui.welcome.WelcomeViewModel;

/**
 * Base of PermissionDialogBinding: the two bound texts and the view model they read.
 */
public abstract class WelcomeBinding extends ViewDataBinding {

  public final TextView descriptionText;
  public final TextView titleText;

  protected WelcomeViewModel viewModel;

  protected WelcomeBinding(Object obj, View root, int localFieldCount,
      Button agree,
      Barrier contentBottom,
      Button disagree,
      RecyclerView permissions,
      TextView descriptionText,
      TextView text3,
      TextView titleText) {
    super(obj, root, localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public WelcomeViewModel getViewModel() {
    return viewModel;
  }
}
