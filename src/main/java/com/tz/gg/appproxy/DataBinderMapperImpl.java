/*
 * Connects this module's three data-binding layouts to their binding classes. A layout resource id
 * is first turned into a local constant. Then the root view's tag must equal the expected tag
 * string before a binding is built. The class also lists the mappers of dependent modules, turns
 * binding variable ids into names, and turns tag strings back into layout resource ids.
 */
package com.tz.gg.appproxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.appproxy.binding.ConsoleItemBindingImpl;
import com.tz.gg.appproxy.binding.ConsoleLayoutBindingImpl;
import com.tz.gg.appproxy.binding.ConsoleListLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PPPITEMCONSOLE = 1;

  private static final int LAYOUT_PPPLAYOUTCONSOLE = 2;

  private static final int LAYOUT_PPPLAYOUTCONSOLELIST = 3;

  /**
   * Maps a layout resource id to a local constant 1 to 3. SparseIntArray.get returns 0 for an
   * unknown id, and the getDataBinder methods treat 0 as a layout they do not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppp_item_console, LAYOUT_PPPITEMCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppp_layout_console, LAYOUT_PPPLAYOUTCONSOLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppp_layout_console_list, LAYOUT_PPPLAYOUTCONSOLELIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added below, which cover layouts from the other
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 give null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 skips the tag check entirely and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag throws here, before the switch, for any of the three layouts.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PPPITEMCONSOLE: {
          // For example, R.layout.ppp_item_console maps to 1. A root tagged
          // layout/ppp_item_console_0 then yields a ConsoleItemBindingImpl, and any other tag
          // throws IllegalArgumentException.
          if("layout/ppp_item_console_0".equals(tag)) {
            return new ConsoleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ppp_item_console is invalid. Received: " + tag);
        }
        case  LAYOUT_PPPLAYOUTCONSOLE: {
          if("layout/ppp_layout_console_0".equals(tag)) {
            return new ConsoleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ppp_layout_console is invalid. Received: " + tag);
        }
        case  LAYOUT_PPPLAYOUTCONSOLELIST: {
          if("layout/ppp_layout_console_list_0".equals(tag)) {
            return new ConsoleListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ppp_layout_console_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. Otherwise only the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this method returns null for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 3 paired with their names; convertBrIdToString reads this table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "titleText");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource id, the reverse direction of the id lookup; getLayoutId reads
     * this table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/ppp_item_console_0", com.tz.gg.appproxy.R.layout.ppp_item_console);
      sKeys.put("layout/ppp_layout_console_0", com.tz.gg.appproxy.R.layout.ppp_layout_console);
      sKeys.put("layout/ppp_layout_console_list_0", com.tz.gg.appproxy.R.layout.ppp_layout_console_list);
    }
  }
}
