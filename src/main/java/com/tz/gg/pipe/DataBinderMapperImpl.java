/*
 * Maps data binding layout IDs and view tags to the binding classes of four web layouts.
 * getDataBinder looks a resource ID up in INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag
 * before building the matching binding. getLayoutId maps tags back to resource IDs.
 * collectDependencies lists the mappers of three other modules. The two lookup tables and the tag
 * strings must be changed together when a layout is added or renamed.
 */
package com.tz.gg.pipe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local IDs start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
     * as "not one of these layouts".
     */
    private static final int LAYOUT_PIACTIVITYTOOLBARWEB = 1;

    private static final int LAYOUT_PILAYOUTWEB = 2;

    private static final int LAYOUT_PILAYOUTWEBEMBED = 3;

    private static final int LAYOUT_PILAYOUTWEBTOOLBAR = 4;

    /**
     * Sized for the four layouts registered below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__activity_toolbar_web, LAYOUT_PIACTIVITYTOOLBARWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web, LAYOUT_PILAYOUTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web_embed, LAYOUT_PILAYOUTWEBEMBED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web_toolbar, LAYOUT_PILAYOUTWEBTOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout ID from another module gives 0 here and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_PIACTIVITYTOOLBARWEB: {
                    // The tag must match this exact string; a known layout ID with any other tag
                    // throws IllegalArgumentException.
                    if ("layout/pi__activity_toolbar_web_0".equals(tag)) {
                        return new com.tz.gg.pipe.databinding.ContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pi__activity_toolbar_web is invalid. Received: " + tag);
                }
                case LAYOUT_PILAYOUTWEB: {
                    if ("layout/pi__layout_web_0".equals(tag)) {
                        return new com.tz.gg.pipe.databinding.WebPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pi__layout_web is invalid. Received: " + tag);
                }
                case LAYOUT_PILAYOUTWEBEMBED: {
                    if ("layout/pi__layout_web_embed_0".equals(tag)) {
                        return new com.tz.gg.pipe.databinding.WebEmbedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pi__layout_web_embed is invalid. Received: " + tag);
                }
                case LAYOUT_PILAYOUTWEBTOOLBAR: {
                    if ("layout/pi__layout_web_toolbar_0".equals(tag)) {
                        return new com.tz.gg.pipe.databinding.WebToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pi__layout_web_toolbar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        // Even for a known layout this only checks the first view's tag and then returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An ID not in the table makes SparseArray.get return null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Holds BR ID 0 as "_all" and ID 1 as "vm".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings that getDataBinder checks, each mapped to its layout
         * resource.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/pi__activity_toolbar_web_0", R.layout.pi__activity_toolbar_web);
            sKeys.put("layout/pi__layout_web_0", R.layout.pi__layout_web);
            sKeys.put("layout/pi__layout_web_embed_0", R.layout.pi__layout_web_embed);
            sKeys.put("layout/pi__layout_web_toolbar_0", R.layout.pi__layout_web_toolbar);
        }
    }
}
