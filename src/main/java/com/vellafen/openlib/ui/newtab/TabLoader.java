/*
 * Resolves the four popup tabs from the online config and turns one tab into an Observable of its
 * Fragment. getTabs reads the first to fourth tab from the popup config, findByType and
 * getTabByType pick an entry by its type string, and load chooses a loader by that type. Any type
 * other than "4" and "3", and any failed precondition, comes back as an error inside the
 * Observable rather than as an exception. The shared instance holds no state, so every call reads
 * the config afresh.
 */
package com.vellafen.openlib.ui.newtab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dn.vi.app.base.app.BaseActivity2;
import com.tz.gg.appproxy.AppSdk;
import com.tz.gg.appproxy.config.AppConfig;
import com.tz.gg.appproxy.config.OnlineConfig;
import com.tz.gg.appproxy.config2.TabConfigs;
import com.tz.gg.appproxy.config2.TabConfigs.TabCfg;
import com.tz.gg.kits.feed.FeedLoader;
import com.tz.gg.kits.feed.KuaiShouTabLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;

public final class TabLoader {

  private TabLoader() {
  }

  /**
   * Single shared instance; the constructor is private, so callers go through this field.
   */
  public static final TabLoader instance = new TabLoader();

  /**
   * Type "4" loads a feed and type "3" a KuaiShou tab. Any other case returns Observable.error with an
   * IllegalStateException instead of throwing. Both tab and its type must be non-null, because
   * switching on a null string throws NullPointerException.
   */
  public final Observable<Fragment> load(FragmentActivity activity,
      TabCfg tab, boolean usePreload) {
    Observable<Fragment> load;
    String typeName = tab.getType();
    switch (typeName) {
      case "4":
        // When shouldSkipAds is true, a feed tab fails at once and no FeedLoader is built.
        if (AppSdk.instance.shouldSkipAds()) {
          return Observable.error(new IllegalStateException("adt on, no news"));
        }
        load = new FeedLoader(tab, activity, usePreload, false, false, false).load();
        break;
      case "3":
        // This loader's constructor takes a BaseActivity2, so a plain FragmentActivity cannot be
        // used and yields an error Observable instead.
        if (activity instanceof BaseActivity2) {
          load = new KuaiShouTabLoader((BaseActivity2) activity, tab).loadTab();
        } else {
          return Observable.error(new IllegalStateException("activity not is ViActivity"));
        }
        break;
      default:
        return Observable.error(new IllegalStateException("nothing to load"));
    }
    return load;
  }

  /**
   * Always returns a list of exactly four entries in slot order, first to fourth. An entry is null
   * when the config, its popup config or that tab is absent, so callers must expect null elements.
   * Each slot re-reads OnlineConfig.instance.getConfig() on its own.
   */
  public final List<TabCfg> getTabs() {
    ArrayList<TabCfg> tabs = new ArrayList<>();
    AppConfig config1 = OnlineConfig.instance.getConfig();
    TabConfigs tabConfigs1 = (config1 == null) ? null : config1.getPopupConfig();
    tabs.add((tabConfigs1 == null) ? null : tabConfigs1.getFirstTab());
    AppConfig config2 = OnlineConfig.instance.getConfig();
    TabConfigs tabConfigs2 = (config2 == null) ? null : config2.getPopupConfig();
    tabs.add((tabConfigs2 == null) ? null : tabConfigs2.getSecondTab());
    AppConfig config3 = OnlineConfig.instance.getConfig();
    TabConfigs tabConfigs3 = (config3 == null) ? null : config3.getPopupConfig();
    tabs.add((tabConfigs3 == null) ? null : tabConfigs3.getThirdTab());
    AppConfig config4 = OnlineConfig.instance.getConfig();
    TabConfigs tabConfigs4 = (config4 == null) ? null : config4.getPopupConfig();
    tabs.add((tabConfigs4 == null) ? null : tabConfigs4.getFourthTab());
    return tabs;
  }

  public final TabCfg getTabByType(String type) {
    return findByType(getTabs(), type);
  }

  /**
   * Linear scan that returns the first entry, in list order, whose type equals the given type by
   * Objects.equals, or null when none matches. A null entry counts as having a null type and so is
   * not dereferenced.
   */
  public final TabCfg findByType(List<TabCfg> list, String type) {
    for (TabCfg tab : list) {
      if (Objects.equals((tab == null) ? null : tab.getType(), type)) {
        return tab;
      }
    }
    return null;
  }

  /**
   * Only bit 4 of mask is read: when it is set, canUseCache becomes true whatever was passed. For
   * example, mask 4 with canUseCache false still loads with true, while mask 0 keeps the caller's
   * value. obj is not read.
   */
  public static Observable load$default(TabLoader tabLoader, FragmentActivity activity,
      TabCfg tab,
      boolean canUseCache, int mask, Object obj) {
    if ((mask & 4) != 0) {
      canUseCache = true;
    }
    return tabLoader.load(activity, tab, canUseCache);
  }
}
