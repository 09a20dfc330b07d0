/*
 * Abstract data-binding base for the agreement dialog layout. A subclass builds it only after
 * mapping the dialog's two buttons, barrier and two text views out of the inflated view tree.
 */
package com.vellafen.openlib.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementDialogBaseBinding extends ViewDataBinding {

  protected AgreementDialogBaseBinding(Object obj, View root, int localFieldCount,
      Button agree,
      Barrier contentBottom,
      Button disagree,
      TextView text2,
      TextView title) {

    super(obj, root, localFieldCount);
  }

}
