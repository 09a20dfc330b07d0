/*
 * Keeps two sparse arrays keyed by layout id, one for the expected root tag and one for the
 * binding constructor, both filled once by add in the constructor. getDataBinder checks the id and
 * then the tag before calling the constructor. getLayoutId maps a tag back to its id, and
 * convertBrIdToString names the two BR ids.
 */
package com.vellafen.openlib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.binding.CleaningBinding;
import com.vellafen.openlib.binding.SceneAfterBinding;
import com.vellafen.openlib.binding.SceneBinding;
import com.vellafen.openlib.binding.SceneCurrentBinding;
import com.vellafen.openlib.binding.TabContainerBinding;
import com.vellafen.openlib.binding.WelcomeBinding2;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The data-binding mapper of com.vellafen.openlib: its binding layouts and their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to the tag data binding puts on that layout's root, for example
   * layout/open_fragment_welcome_0.
   */
  private final SparseArray<String> layoutTags = new SparseArray<>();
  /**
   * Has the same keys as layoutTags; add always fills both, so a found tag means a binder exists.
   */
  private final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> binders =
      new SparseArray<>();

  public DataBinderMapperImpl() {
    add(R.layout.open_fragment_cleaning, "open_fragment_cleaning", CleaningBinding::new);
    add(R.layout.open_fragment_scenes, "open_fragment_scenes", SceneBinding::new);
    add(R.layout.open_fragment_scenes_after, "open_fragment_scenes_after", SceneAfterBinding::new);
    add(R.layout.open_fragment_scenes_current, "open_fragment_scenes_current",
        SceneCurrentBinding::new);
    add(R.layout.open_fragment_tab_container, "open_fragment_tab_container",
        TabContainerBinding::new);
    add(R.layout.open_fragment_welcome, "open_fragment_welcome", WelcomeBinding2::new);
  }

  private void add(int layoutId, String layoutName,
      BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
    // Adding the same layout id twice keeps the later name and binder, since put replaces the
    // entry.
    layoutTags.put(layoutId, "layout/" + layoutName + "_0");
    binders.put(layoutId, binder);
  }

  /**
   * Null for another module's layout; for one of these the root must carry the layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String layoutTag = layoutTags.get(layoutId);
    if (layoutTag == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must match the registered one exactly; a view from another layout is rejected rather
    // than bound.
    if (!layoutTag.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layoutTag + " is invalid. Received: " + tag);
    }
    return binders.get(layoutId).apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan over the six entries; the first layout whose tag equals the given one wins. A
    // null tag matches none.
    for (int i = 0; i < layoutTags.size(); i++) {
      if (layoutTags.valueAt(i).equals(tag)) {
        return layoutTags.keyAt(i);
      }
    }
    // 0 means the tag belongs to none of these layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Any other id gives null.
    return id == BR._all ? "_all" : id == BR.viewModel ? "viewModel" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
