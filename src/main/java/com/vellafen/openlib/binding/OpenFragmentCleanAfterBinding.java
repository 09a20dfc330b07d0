/*
 * A data binding for the clean-after page. Its views are looked up once by id, and setViewModel
 * stores the text source, marks the binding dirty and asks for a rebind. On that pass,
 * executeBindings copies the title and description into the two text views.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;
import com.vellafen.openlib.ui.scenes.SceneText;

/**
 * The views of open_fragment_clean_after; its variable viewModel is the text the page shows.
 */
public class OpenFragmentCleanAfterBinding extends ViewDataBinding {

  public final View rootLayout;
  public final FrameLayout cleanAfterAdLayout;
  public final ImageView cleanAfterCloseIv;
  public final TextView cleanAfterTitleTv;
  public final TextView cleanAfterDescTv;
  private SceneText viewModel;
  /**
   * Starts true, so the first pass runs even if setViewModel was never called; that pass then only
   * clears the flag.
   */
  private boolean dirty = true;

  private OpenFragmentCleanAfterBinding(View root) {
    // No component and zero local fields: nothing is observed, so onFieldChange never has a field
    // to report.
    super(null, root, 0);
    rootLayout = root;
    cleanAfterAdLayout = root.findViewById(R.id.clean_after_ad_layout);
    cleanAfterCloseIv = root.findViewById(R.id.clean_after_close_iv);
    cleanAfterTitleTv = root.findViewById(R.id.clean_after_title_tv);
    cleanAfterDescTv = root.findViewById(R.id.clean_after_desc_tv);
  }

  public static OpenFragmentCleanAfterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return new OpenFragmentCleanAfterBinding(
        inflater.inflate(R.layout.open_fragment_clean_after, parent, attachToParent));
  }

  public SceneText getViewModel() {
    return viewModel;
  }

  public void setViewModel(SceneText viewModel) {
    this.viewModel = viewModel;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared under the lock before the views are written, so a setViewModel that lands during
      // the pass marks the binding dirty again for another pass.
      dirty = false;
    }
    // A null view model leaves the texts as they are.
    if (viewModel != null) {
      cleanAfterTitleTv.setText(viewModel.getTitle());
      cleanAfterDescTv.setText(viewModel.getDesc());
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
