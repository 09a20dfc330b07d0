/*
 * Maps this module's data-binding layouts to their binding classes so androidx data binding can
 * build them. getDataBinder turns an R.layout id into a local case number through layoutIdMap,
 * checks the root view's tag against the expected "layout/<name>_0" string, and constructs the
 * matching binding class. getLayoutId runs the other way, from tag to R.layout id, through
 * LayoutIds. collectDependencies lists the mappers of other modules so layouts unknown here can be
 * resolved there. Adding or renaming a layout means updating layoutIdMap, the switch and LayoutIds
 * together.
 */
package com.tz.gg.newsfeed;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.zz.nfs.bindings.AdContentViewBindingImpl;
import com.tz.gg.zz.nfs.bindings.BatChaContainerBindingImpl;
import com.tz.gg.zz.nfs.bindings.FlipViewPagerBindingImpl;
import com.tz.gg.zz.nfs.bindings.LockscreenBatteryBindingImpl;
import com.tz.gg.zz.nfs.bindings.LockscreenContainerBindingImpl;
import com.tz.gg.zz.nfs.bindings.NewsFragmentScenesAnimBindingImpl;
import com.tz.gg.zz.nfs.bindings.NewsFragmentScenesBindingImpl;
import com.tz.gg.zz.nfs.bindings.NewsFragmentScenesResultBindingImpl;
import com.tz.gg.zz.nfs.bindings.NfAdTmplImageTextBindingImpl;
import com.tz.gg.zz.nfs.bindings.NfAdTmplMediaPBindingImpl;
import com.tz.gg.zz.nfs.bindings.NfAdTmplMediaVBindingImpl;
import com.tz.gg.zz.nfs.bindings.NfIncNewsFeedListBindingImpl;
import com.tz.gg.zz.nfs.bindings.SlideUnlockBindingImpl;
import com.tz.gg.zz.nfs.bindings.TabNewsFeedListBindingImpl;
import com.tz.gg.zz.nfs.bindings.UnlockAdVideoBindingImpl;
import com.tz.gg.zz.nfs.bindings.UnlockRedPackPlusBindingImpl;
import com.tz.gg.zz.nfs.bindings.UnlockTempBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all three tables are static and filled once in static initialisers.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the case numbers 1 to 17 used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 is never a case number and
   * doubles as "not ours". The capacity of 17 matches the entries.
   */
  private static final android.util.SparseIntArray layoutIdMap = new android.util.SparseIntArray(17);

  static {
    // Each number must match its case block below; for example R.layout.nf__ad_tmpl_media_v maps
    // to 12, and case 12 builds NfAdTmplMediaVBindingImpl.
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.cs__layout_ad_cards, 1);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.cs__layout_card_screen, 2);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.ec__layout_empty_screen, 3);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.es_content_ad_view, 4);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.lsc__layout_bat_cha_kl_container, 5);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.lsc__layout_dialog_lockscreen_container, 6);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.news_fragment_scenes, 7);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.news_fragment_scenes_anim, 8);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.news_fragment_scenes_result, 9);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.nf__ad_tmpl_image_text, 10);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.nf__ad_tmpl_media_p, 11);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.nf__ad_tmpl_media_v, 12);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.nf__inc_news_feed_list, 13);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.nf__layout_tab_news_feed_list, 14);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.ul__layout_unlock_ad_video, 15);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.ul__layout_unlock_red_pack_plus, 16);
    layoutIdMap.put(com.tz.gg.newsfeed.R.layout.ul__layout_unlock_temp1, 17);
  }

  /**
   * Returns the mappers of the other modules whose layouts this module may include; the capacity
   * of 11 matches the eleven entries added. A new list with new mapper instances is built on each
   * call.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.dravarex.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not in layoutIdMap, so
   * another mapper can claim it. For a known layout the root view must carry a tag equal to the
   * one recorded for that layout; otherwise this throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and fall through to the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root view is an error, not a miss, hence the
      // RuntimeException below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with that layout's "_0" string, build the
      // binding class on a match, or throw IllegalArgumentException naming the layout and the tag
      // received. Binding class names do not follow layout names; case 1, cs__layout_ad_cards,
      // yields FlipViewPagerBindingImpl, so read the case body, not the name, when editing.
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag equals the LayoutIds key for the same layout, so
          // getLayoutId("layout/cs__layout_ad_cards_0") gives back R.layout.cs__layout_ad_cards.
          if ("layout/cs__layout_ad_cards_0".equals(tag)) {
            return new FlipViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs__layout_ad_cards is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/cs__layout_card_screen_0".equals(tag)) {
            return new SlideUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs__layout_card_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ec__layout_empty_screen_0".equals(tag)) {
            return new LockscreenBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ec__layout_empty_screen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/es_content_ad_view_0".equals(tag)) {
            return new AdContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for es_content_ad_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/lsc__layout_bat_cha_kl_container_0".equals(tag)) {
            return new BatChaContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lsc__layout_bat_cha_kl_container is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/lsc__layout_dialog_lockscreen_container_0".equals(tag)) {
            return new LockscreenContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lsc__layout_dialog_lockscreen_container is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/news_fragment_scenes_0".equals(tag)) {
            return new NewsFragmentScenesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_scenes is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/news_fragment_scenes_anim_0".equals(tag)) {
            return new NewsFragmentScenesAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_scenes_anim is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/news_fragment_scenes_result_0".equals(tag)) {
            return new NewsFragmentScenesResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_scenes_result is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/nf__ad_tmpl_image_text_0".equals(tag)) {
            return new NfAdTmplImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nf__ad_tmpl_image_text is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/nf__ad_tmpl_media_p_0".equals(tag)) {
            return new NfAdTmplMediaPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nf__ad_tmpl_media_p is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/nf__ad_tmpl_media_v_0".equals(tag)) {
            return new NfAdTmplMediaVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nf__ad_tmpl_media_v is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/nf__inc_news_feed_list_0".equals(tag)) {
            return new NfIncNewsFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nf__inc_news_feed_list is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/nf__layout_tab_news_feed_list_0".equals(tag)) {
            return new TabNewsFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nf__layout_tab_news_feed_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/ul__layout_unlock_ad_video_0".equals(tag)) {
            return new UnlockAdVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ul__layout_unlock_ad_video is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/ul__layout_unlock_red_pack_plus_0".equals(tag)) {
            return new UnlockRedPackPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ul__layout_unlock_red_pack_plus is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/ul__layout_unlock_temp1_0".equals(tag)) {
            return new UnlockTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ul__layout_unlock_temp1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in layoutIdMap; every known case returns or throws.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A null or unrecorded tag gives 0; any other tag
   * gives the R.layout id stored under it in LayoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // The value is unboxed only when it is non-null, so a missing key gives 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in BrIds. Ids outside 0 to 9 give null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Multi-root variant: a null or empty array gives null at once. For a known layout, views[0]
   * must carry a tag or a RuntimeException is thrown. None of this module's layouts is bound
   * through this path, so the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Names of the data-binding variable ids 0 to 9, where 0 is "_all"; the capacity of 10 matches
   * the entries. As a nested holder, it is initialised only the first time convertBrIdToString
   * touches it.
   */
  private static class BrIds {
    static final SparseArray<String> brNames = new SparseArray<String>(10);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "customerOpt");
      brNames.put(2, "dateVm");
      brNames.put(3, "descText");
      brNames.put(4, "entity");
      brNames.put(5, "iconRes");
      brNames.put(6, "item");
      brNames.put(7, "opt");
      brNames.put(8, "titleText");
      brNames.put(9, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId, and is initialised only on first use. Keys
   * must match the strings compared in getDataBinder character for character, including the "_0"
   * suffix, or a tagged view resolves to 0.
   */
  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(17);
    static {
      layoutIds.put("layout/cs__layout_ad_cards_0", com.tz.gg.newsfeed.R.layout.cs__layout_ad_cards);
      layoutIds.put("layout/cs__layout_card_screen_0", com.tz.gg.newsfeed.R.layout.cs__layout_card_screen);
      layoutIds.put("layout/ec__layout_empty_screen_0", com.tz.gg.newsfeed.R.layout.ec__layout_empty_screen);
      layoutIds.put("layout/es_content_ad_view_0", com.tz.gg.newsfeed.R.layout.es_content_ad_view);
      layoutIds.put("layout/lsc__layout_bat_cha_kl_container_0", com.tz.gg.newsfeed.R.layout.lsc__layout_bat_cha_kl_container);
      layoutIds.put("layout/lsc__layout_dialog_lockscreen_container_0", com.tz.gg.newsfeed.R.layout.lsc__layout_dialog_lockscreen_container);
      layoutIds.put("layout/news_fragment_scenes_0", com.tz.gg.newsfeed.R.layout.news_fragment_scenes);
      layoutIds.put("layout/news_fragment_scenes_anim_0", com.tz.gg.newsfeed.R.layout.news_fragment_scenes_anim);
      layoutIds.put("layout/news_fragment_scenes_result_0", com.tz.gg.newsfeed.R.layout.news_fragment_scenes_result);
      layoutIds.put("layout/nf__ad_tmpl_image_text_0", com.tz.gg.newsfeed.R.layout.nf__ad_tmpl_image_text);
      layoutIds.put("layout/nf__ad_tmpl_media_p_0", com.tz.gg.newsfeed.R.layout.nf__ad_tmpl_media_p);
      layoutIds.put("layout/nf__ad_tmpl_media_v_0", com.tz.gg.newsfeed.R.layout.nf__ad_tmpl_media_v);
      layoutIds.put("layout/nf__inc_news_feed_list_0", com.tz.gg.newsfeed.R.layout.nf__inc_news_feed_list);
      layoutIds.put("layout/nf__layout_tab_news_feed_list_0", com.tz.gg.newsfeed.R.layout.nf__layout_tab_news_feed_list);
      layoutIds.put("layout/ul__layout_unlock_ad_video_0", com.tz.gg.newsfeed.R.layout.ul__layout_unlock_ad_video);
      layoutIds.put("layout/ul__layout_unlock_red_pack_plus_0", com.tz.gg.newsfeed.R.layout.ul__layout_unlock_red_pack_plus);
      layoutIds.put("layout/ul__layout_unlock_temp1_0", com.tz.gg.newsfeed.R.layout.ul__layout_unlock_temp1);
    }
  }
}
