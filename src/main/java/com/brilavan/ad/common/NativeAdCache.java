/*
 * Keeps one shared registry of ad adapters and loaded ad items, and routes JSON requests to load,
 * open, check, close and trigger an ad to the adapter whose name matches the item's agent. Adapter
 * class names are read from XML files in an assets directory during applicationAttachBaseContext
 * and instantiated by reflection, so that call must come before any other; applicationOnCreate
 * then forwards to the adapters built there. loadAd stores each item in adParams by id, and
 * openAD, closeAD, checkAd and triggerAd silently do nothing for ids it has not stored. Native
 * data delivered by load listeners waits in nativeDataCache until an open or an open result
 * removes it. Shown views go into per-activity FrameLayout containers that getContainerLayout
 * creates on first use.
 */
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.ad.nat.NativeBannerView;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.NativePlaqueView;
import com.brilavan.ad.nat.NativeViewManager;
import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.kinetic.assetmap.AssetNameMap;
import com.brilavan.core.kinetic.config.SplashConfig;
import com.brilavan.core.kinetic.log.AdLogFormatter;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.jni.ADNative;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Obtained through getManager or getInstance, which both return the single instance held by
 * SingletonBase.
 */
public final class NativeAdCache extends SingletonBase {
    /**
     * Static and cleared at the start of each asset scan, so it holds only the names found by the
     * latest scan, each once.
     */
    private static final List<String> adapterNames = new ArrayList<String>();
    private Application application = null;
    /**
     * Holds only adapters whose init returned true, in asset-listing order; getAdapterByName
     * returns the first one with a matching name.
     */
    private List<BaseAdapter> adapters = new ArrayList<BaseAdapter>();
    /**
     * Maps item id to the item stored by loadAd; loading the same id again replaces the entry, and
     * removeExpiredParams prunes idle or failed entries.
     */
    private HashMap<Integer, AdItem> adParams = new HashMap<Integer, AdItem>();
    /**
     * Native data per item id, written by the load listener in loadAd and removed once the item is
     * opened, refused, or reported by handleOpenResult.
     */
    private SparseArray<NativeData> nativeDataCache = new SparseArray<NativeData>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Outer key is the current activity's hashCode as a string; inner keys are container names,
     * and several names share one FrameLayout (for example "banner" and "natBanner").
     */
    public HashMap<String, HashMap<String, FrameLayout>> containerLayouts = new HashMap<String, HashMap<String, FrameLayout>>();
    /**
     * One NativeBannerView per item id, created on the first native banner open and reused by
     * later opens and closes of that id.
     */
    public HashMap<Integer, NativeBannerView> bannerViews = new HashMap<Integer, NativeBannerView>();
    /**
     * Non-null while a native plaque is on screen; openAdWithCallback refuses a second plaque
     * until the close listener resets it to null.
     */
    private NativePlaqueView nativePlaqueView;
    private boolean ready = false;
    /**
     * When 1, the show and hide methods resize containers instead of toggling visibility; any
     * other value toggles visibility.
     */
    private int displayMode = 0;

    /**
     * 获取广告字段信息
     *
     * @param id 广告对象 Id
     * @return AdItem
     */

    private AdItem getAdParamById(int id) {
        // A negative id returns null without touching the map.
        if (id < 0) {
            return null;
        }
        return adParams.get(id);
    }

    /**
     * Needs an "id" entry in the map; a non-numeric id makes Integer.parseInt throw
     * NumberFormatException to the caller.
     */
    private AdItem getAdParamFromMap(HashMap<String, String> params) {
        if (params == null) {
            return null;
        }

        String idStr = params.get("id");
        if (idStr == null) {
            return null;
        }

        int id = Integer.parseInt(idStr);
        return adParams.get(id);
    }

    /**
     * 根据广告平台的名字获取广告适配器
     *
     * @param agent 广告平台的名字
     * @return 广告适配
     */
    private BaseAdapter getAdapterByName(String agent) {
        // Case-insensitive linear scan, so an agent of "ABC" matches an adapter named "abc"; a
        // null agent matches nothing and yields null.
        for (BaseAdapter adapter : adapters) {
            if (adapter != null && adapter.getName().equalsIgnoreCase(agent)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * 加载广告平台适配器
     */
    private void loadAdapterNames() {
        // Each name is tried on its own, so one class that fails to load does not stop the rest.
        for (String className : adapterNames) {
            loadAdapter(className);
        }
    }

    /**
     * Only the six listed open types qualify, compared case-sensitively, so "Plaque" does not
     * schedule anything.
     */
    private void scheduleWarmUp(AdItem param) {
        if (param == null) {
            return;
        }
        if (!(param.getOpenType().equals("miniVideo")
                || param.getOpenType().equals("plaque")
                || param.getOpenType().equals("natPlaque")
                || param.getOpenType().equals("plaqueVideo")
                || param.getOpenType().equals("video")
                || param.getOpenType().equals("natVideo"))) {
            return;
        }

        // warmUpDialog runs 2000 ms after the open request, not at once.
        ThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                warmUpDialog();
            }
        }, 2000);
    }


    /**
     * 加载某个广告平台的广告适配
     *
     * @param name 适配器的名字
     */
    private void loadAdapter(String name) {
        if (name == null) {
            return;
        }
        // Adapter classes have to be reachable from the class loader that loaded this class.
        ClassLoader loader = NativeAdCache.class.getClassLoader();
        BaseAdapter adapter;
        try {
            assert loader != null;
            Class<BaseAdapter> BaseClazz = BaseAdapter.class;
            Class<?> clazz = loader.loadClass(name);
            // Classes that do not extend BaseAdapter are skipped without error.
            if (BaseClazz.isAssignableFrom(clazz)) { // 判断BaseClazz是否是clazz的父类
                // newInstance needs an accessible no-argument constructor; otherwise the exception
                // is caught below and the adapter is dropped.
                adapter = (BaseAdapter) clazz.newInstance();
                // An adapter whose init returns false is never registered, so it gets no lifecycle
                // calls and no ad requests.
                if (adapter.init(currentActivity())) {
                    adapters.add(adapter);
                }
            }
        } catch (Exception e) {
            // Any failure, including an unknown class name, is only logged, leaving this adapter
            // out.
            e.printStackTrace();
        }
    }

    /**
     * 获取此类的实例
     */
    public static NativeAdCache getManager() {
        return (NativeAdCache) getInstance(NativeAdCache.class);
    }

    public static NativeAdCache getInstance() {
        return getManager();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public FrameLayout getAdContainer(String containerName) {
        return getContainerLayout(containerName);
    }

    /**
     * Returns a constant false whatever adapters are loaded.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * 加载广告
     *
     * @param adParams Json格式
     */
    public void loadAd(final String adParams) {
        final AdItem item = new AdItem();
        // Malformed JSON is rejected here, so nothing is stored and no adapter is called.
        if (!item.updateFromJson(adParams)) {
            return;
        }
        synchronized (this) {
            // The item is stored at once under the lock, before the posted load runs, so an openAD
            // sent right after can already find it by id.
            this.adParams.put(item.getId(), item);
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    String platform = item.getAgent();
                    BaseAdapter adapter = getAdapterByName(platform);
                    if (adapter != null) {
                        // Only "msg", "yuans" and types containing "nat" get a listener that
                        // caches native data; other types rely on the adapter alone.
                        if (item.getType().equals("msg") || item.getType().equals("yuans")
                                || item.getType().contains("nat")) {
                            item.setLoadListener(new AdItem.LoadListener() {
                                @Override
                                public void onLoadFail3(String errorType, String errorMsg) {
                                    Logger2.info("ad-manager", " onDataLoadFailed  id : " + item.getId());
                                }

                                @Override
                                public void onNativeLoaded3(NativeData nativeData) {
                                    // A second successful load for the same id overwrites the
                                    // cached data.
                                    nativeDataCache.put(item.getId(), nativeData);
                                    Logger2.info("ad-manager", " onDataLoadSuccess  id : " + item.getId());
                                }
                            });
                        }
                        item.accumulatePauseTime();
                        adapter.loadAD(item);
                        AdMonitor.get().monitorReport(item.getType());
                    } else {
                        // With no matching adapter the item is told it failed, with an empty error
                        // type and the platform name in the message.
                        item.onLoadFail2("", "not find this platform : " + platform);
                        Logger2.info("ad-manager", "loadAD   not find this platform : " + platform);
                    }
                }
            });
        }
    }

    /**
     * 加载广告源
     **/
    public boolean loadSource(final AppConfig config) {
        // Returns true as soon as an adapter is found and the load is posted; it does not wait for
        // loadAdSource to finish.
        String platform = config.getName();
        final BaseAdapter adapter = getAdapterByName(platform);
        if (adapter != null) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    adapter.loadAdSource(config);
                }
            });
            return true;
        }
        return false;

    }

    /**
     * 根据不同的广告开屏类型 进行广告的打开
     *
     * @param param 广告字段信息 AdItem
     */
    public boolean openAdWithCallback(AdItem param, AdViewHost callback) {
        // Works on the stored item for this id, not on the one passed in; the passed item's params
        // are copied onto the stored one. Returns false when the id was never loaded.
        AdItem loadedParam = getAdParamById(param.getId());
        if (loadedParam == null) {
            return false;
        }
        AdLogFormatter.format(loadedParam.getParams());
        loadedParam.copyParams(param);

        final String platform = loadedParam.getAgent();
        // Pruning starts only above 30 entries, so with 31 stored items the idle and failed ones
        // are dropped before opening.
        if (adParams.size() > 30) {
            removeExpiredParams();
        }
        // A "msg" open type is shown directly through NativeViewManager from cached data, without
        // going through the adapter.
        if (loadedParam.getOpenType().equalsIgnoreCase("msg")) {
            String positionName = loadedParam.getPositionName();
            NativeData nativeData = getManager().getNativeData(param);
            // 如果已经显示并且有新数据，先关闭之前的广告再用新数据显示
            if (ADNative.isAdOpen(positionName) && nativeData != null) {
                NativeViewManager.getInstance().closeView(positionName);
                ADManager.getInstance().closeAD(positionName);
            }
            if (nativeData != null) {
                // width, height, x and y must each be an integer string in the request; a missing
                // or non-numeric value makes parseInt throw.
                NativeViewManager.getInstance().showView(
                        nativeData,
                        Integer.parseInt(param.getParam("width")),
                        Integer.parseInt(param.getParam("height")),
                        Integer.parseInt(param.getParam("x")),
                        Integer.parseInt(param.getParam("y")));
                return true;
            } else {
                Logger2.debug("SDKManager", "--原生广告打开失败--");
                return false;
            }
        }

        // The warm-up check uses the open type of the item passed in, after its params were copied
        // to the stored item.
        scheduleWarmUp(param);

        final BaseAdapter adapter = getAdapterByName(platform);
        Logger2.debug("SDKManager", "openType:" + loadedParam.getOpenType() + ",type:" + loadedParam.getType());
        if (adapter != null) {
            Logger2.debug("SDKManager", "openAD:   1 ");
            Logger2.debug("SDKManager", "openAD:   getOpenType " + loadedParam.getOpenType());
            Logger2.debug("SDKManager", "openAD:   getId " + loadedParam.getId());
            // A banner open type with a "msg" type is treated as a native banner drawn by
            // NativeBannerView; if the cached data is not a NativeBannerAd the cast throws
            // ClassCastException.
            if (loadedParam.getOpenType().equalsIgnoreCase("banner") && loadedParam.getType().equalsIgnoreCase("msg")) {
                NativeBannerAd nativeBannerAd = (NativeBannerAd) getNativeData(loadedParam);
                if (nativeBannerAd != null) {
                    loadedParam.selfShow();
                    loadedParam.onStartShow();
                    NativeBannerView nativeBannerView;
                    if (bannerViews.containsKey(loadedParam.getId())) {
                        nativeBannerView = bannerViews.get(loadedParam.getId());
                    } else {
                        Context context = CoreManager.getInstance().getContext();
                        Logger2.debug("SDKManager", "context:" + context);
                        nativeBannerView = new NativeBannerView(context);
                        bannerViews.put(loadedParam.getId(), nativeBannerView);
                    }
                    // The default host calls show only for "icon" or "minivideo" types or an
                    // "icon" open type, then puts the view into the container named by viewTag.
                    if (callback == null) {
                        callback = new AdViewHost() {
                            @Override
                            public void onAdAction(android.view.View adView, String viewTag) {
                                if (loadedParam != null && (loadedParam.getType().equals("icon")
                                        || loadedParam.getType().equals("minivideo")
                                        || loadedParam.getOpenType().equals("icon"))) {
                                    loadedParam.show();
                                }
                                NativeAdCache.getManager().addAdView(adView, viewTag);
                            }

                            @Override
                            public Activity getActivity() {
                                return currentActivity();
                            }
                        };
                    }
                    nativeBannerView.show(nativeBannerAd, callback);
                    nativeDataCache.remove(loadedParam.getId());
                }
            } else if (TextUtils.equals(param.getType(), "msg")
                    && TextUtils.equals(loadedParam.getOpenType(), "plaque")) {
                if (nativePlaqueView == null) {
                    loadedParam.selfShow();
                    loadedParam.onStartShow();
                    nativePlaqueView = new NativePlaqueView(CoreManager.getInstance().getActivity(), nativeDataCache.get(loadedParam.getId()),
                            new NativePlaqueView.ClickCloseListener() {
                                @Override
                                public void onClose() {
                                    // Clearing the field here lets the next plaque open.
                                    nativePlaqueView = null;
                                }
                            });
                    nativePlaqueView.show(param);
                } else {
                    // A second plaque request while one is showing fails and drops its cached
                    // data, so it needs a new load.
                    loadedParam.failOpen("", "NewNativePlaqueView is showing");
                    Logger2.info("ad-manager", "NewNativePlaqueView is showing");
                    nativeDataCache.remove(loadedParam.getId());
                }
            } else {
                // Every other combination is opened by the adapter, with the caller's host or with
                // the default host built here.
                loadedParam.selfShow();
                loadedParam.onStartShow();
                if (callback != null) {
                    adapter.openAD(loadedParam, callback);
                } else {
                    adapter.openAD(loadedParam, new AdViewHost() {
                        @Override
                        public void onAdAction(View adView, String viewTag) {
                            if (loadedParam != null && (loadedParam.getType().equals("icon")
                                    || loadedParam.getType().equals("minivideo")
                                    || loadedParam.getOpenType().equals("icon"))) {
                                loadedParam.show();
                            }
                            NativeAdCache.getManager().addAdView(adView, viewTag);
                        }

                        @Override
                        public Activity getActivity() {
                            return currentActivity();
                        }
                    });
                }
            }
            // Cached native data is removed after any adapter-handled open, so opening the same id
            // again needs another onNativeLoaded3.
            nativeDataCache.remove(loadedParam.getId());
            return true;
        } else {
            // An unknown platform fails the open, drops cached data and returns false.
            loadedParam.failOpen("", "not find this platform : " + platform);
            Logger2.info("ad-manager", "openAD  not find this platform : " + platform);

            nativeDataCache.remove(loadedParam.getId());
        }
        return false;
    }

    /**
     * 处理广告打开结果，并移除对应的原生数据缓存
     *
     * @param origData  json格式的数据
     * @param isAdCache 缓存状态
     **/
    public void handleOpenResult(String origData, int isAdCache) {

        // Removes every space and newline, including those inside string values: {"id": "3", "n":
        // "a b"} becomes {"id":"3","n":"ab"}.
        String data = origData.replaceAll(" ", "").replaceAll("\n", "");
        Logger2.info("ad-manager", "openResult --  " + data);
        HashMap<String, String> params = parseParams(data);

        // Builds a new AdItem from the result fields instead of looking up the stored item; only
        // its id is used for the cache removal.
        AdItem adItem = new AdItem(params);

        nativeDataCache.remove(adItem.getId());
        ADManager.getInstance().openResultNative(adItem, isAdCache);
    }

    /**
     * 移除状态过期的广告项
     */
    public void removeExpiredParams() {
        // Uses the same lock as loadAd's insertion; removing through the iterator avoids
        // ConcurrentModificationException while walking the keys.
        synchronized (this) {
            Iterator<Integer> iter = adParams.keySet().iterator();
            while (iter.hasNext()) {
                Integer key = iter.next();
                AdItem adParam = adParams.get(key);
                // Only idle and load-failed items go; items in any other status stay so they can
                // still be opened or closed.
                if (adParam != null && (adParam.getStatus() == AdItem.STATUS_IDLE || adParam.getStatus() == AdItem.STATUS_LOAD_FAILED)) {
                    iter.remove();
                }
            }
        }
    }

    public void showBannerLayout() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("banner");
                if (layout != null) {
                    // In mode 1 the banner container is resized rather than shown: with
                    // orientation 0 and a 1080-pixel-wide screen the width becomes 1080 * 2 / 3 =
                    // 720, and integer division makes 1081 pixels give 720 as well.
                    if (displayMode != 1) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (SplashConfig.getInstance().getOrientation() == 0) {
                            WindowManager windowManager = (WindowManager) layout.getContext().getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics outMetrics = new DisplayMetrics();
                            windowManager.getDefaultDisplay().getMetrics(outMetrics);
                            width = outMetrics.widthPixels * 2 / 3;//取用三分之二
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        } else {
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        params.width = width;
                        layout.setLayoutParams(params);
                    }
                }
            }
        });
    }

    // 隐藏banner容器
    public void hideBannerLayout() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("banner");
                if (layout != null) {
                    // INVISIBLE keeps the container's space; mode 1 shrinks it to 1 by 1 pixel
                    // instead, which showBannerLayout later undoes.
                    if (displayMode != 1) {
                        layout.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.height = 1;
                        params.width = 1;
                        layout.setLayoutParams(params);
                    }
                }
            }
        });
    }

    // 显示msg容器
    public void showMsgLayout() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("msg");
                if (layout != null) {
                    // In mode 1 showing means restoring full MATCH_PARENT size after hideMsgLayout
                    // shrank it to 1 by 1 pixel.
                    if (displayMode != 1) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layout.setLayoutParams(params);
                    }
                }
            }
        });
    }


    // 隐藏msg容器
    public void hideMsgLayout() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("msg");
                if (layout != null) {
                    if (displayMode != 1) {
                        layout.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.height = 1;
                        params.width = 1;
                        layout.setLayoutParams(params);
                    }
                }
            }
        });
    }

    /**
     * Loads a class named by a fixed string, creates it with newInstance and calls its getInstance
     * method by reflection; the returned array is always a new {0, 0}.
     */
    public int[] warmUpDialog() {
        int[] isAdCache = new int[]{0, 0};
        try {
            Class<?> clazz = Class.forName("com.libAD.ADAgents.GDTShowOpenOrInstallAppDialog");
            Method methodSet = clazz.getDeclaredMethod("getInstance");
            methodSet.invoke(clazz.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {

        }
        return isAdCache;
    }

    /**
     * Returns an empty map for null, empty or invalid JSON. Every value is read with getString, so
     * {"id":5} yields "id" mapped to the string "5". A failure mid-loop keeps the keys added so
     * far.
     */
    public HashMap<String, String> parseParams(String paramString) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        JSONObject jsonObj;
        try {
            if(!TextUtils.isEmpty(paramString)) {
                jsonObj = new JSONObject(paramString);
                JSONArray keysArr = jsonObj.names();

                // names() returns null for an empty object, which the loop condition checks before
                // calling length().
                for(int i = 0; keysArr != null && i < keysArr.length(); i++) {
                    paramsMap.put(keysArr.getString(i), jsonObj.getString(keysArr.getString(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramsMap;
    }

    /**
     * application 的 attachBaseContext
     *
     * @param application
     * @param base
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        // The application must be stored first because the asset scan reads
        // application.getAssets(); adapters are then built and receive attachBaseContext in list
        // order.
        this.application = application;
        loadAdapterNamesFromAssets();
        loadAdapterNames();
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationAttachBaseContext(application, base);
            }
        }
    }

    /**
     * application 的 onCreate
     *
     * @param application
     */
    public void applicationOnCreate(Application application) {
        // Forwards to the adapters built during applicationAttachBaseContext; if that never ran
        // the list is empty and nothing is forwarded.
        this.application = application;
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).applicationOnCreate(application);
            }
        }
    }

    /**
     * activity 的 onCreate
     *
     * @param activity
     */
    public void activityOnCreate(Activity activity) {
    }

    /**
     * activity 的 onPause
     *
     * @param activity
     */
    public void activityOnPause(Activity activity) {
        // Forwarded to every registered adapter in list order; null entries are skipped.
        for (BaseAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onPause();
            }
        }
    }

    /**
     * activity 的 onResume
     *
     * @param activity
     */
    public void activityOnResume(Activity activity) {
        Logger2.info("ad-manager", "activityOnResume   ------------   ");
        for (BaseAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }

    /**
     * 关闭广告
     *
     * @param json json格式的数据
     */

    public void closeAD(String json) {

        HashMap<String, String> params = parseParams(json);
        // An unknown or missing id returns quietly; the actual close runs later in closeAdParam
        // through ThreadHelper.post.
        final AdItem loadedParam = getAdParamFromMap(params);

        if (loadedParam == null) {
            return;
        }

        final AdItem adParam = loadedParam;
        synchronized (this) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    closeAdParam(adParam);
                }
            });
        }
    }

    public Application getApplication() {
        return application;
    }

    public void addAdView(View adView, String viewTag) {
        FrameLayout container = getContainerLayout(viewTag);
        if (container != null) {
            // Every tag except "icon" and "miniVideo" clears its container first, so one banner or
            // message view is shown at a time while icons accumulate.
            if (!"icon".equals(viewTag)
                    && !"miniVideo".equals(viewTag)) {//图标可以有多个
                container.removeAllViews();
            }

            // Banner views are centred in their container, with a MATCH_PARENT size when they have
            // no layout params yet.
            if ("banner".equals(viewTag) || "natBanner".equals(viewTag)) {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                    }

                    params.gravity = Gravity.CENTER;
                    adView.setLayoutParams(params);
                } catch (Exception e) {

                }
            }

            container.addView(adView);
        }
    }

    /**
     * The directory name comes from AssetNameMap's translation; every .xml file in it adds the
     * text of its first adaptername element. An IO or parse error stops the scan, leaving the
     * names collected before it.
     */
    void loadAdapterNamesFromAssets() {
        adapterNames.clear();

        try {
            String assetsDir = AssetNameMap.shared().translate("wbADFiles");
            String list[] = application.getAssets().list(assetsDir);
            if (list != null && list.length > 0) {
                for (String file : list) {
                    if (file.endsWith(".xml")) {
                        InputStream inputStream = application.getAssets()
                                .open(assetsDir + "/" + file);

                        DocumentBuilder builder = DocumentBuilderFactory
                                .newInstance().newDocumentBuilder();
                        Document doc = builder.parse(inputStream);

                        Element config = doc.getDocumentElement();
                        if (config != null) {
                            // A file without adaptername yields null here and adds nothing; the
                            // same name in several files is recorded once.
                            Element element = (Element) config.getElementsByTagName("adaptername").item(0);
                            if (element != null && !adapterNames.contains(element.getTextContent())) {
                                adapterNames.add(element.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException | ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查广告配置
     *
     * @param json json格式的数据
     */

    public void checkAd(String json) {

        HashMap<String, String> params = parseParams(json);
        // An unknown id returns quietly; otherwise the matching adapter runs checkAD later through
        // ThreadHelper.post.
        final AdItem loadedParam = getAdParamFromMap(params);

        if (loadedParam == null) {
            return;
        }

        final AdItem adParam = loadedParam;
        synchronized (this) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {

                    String platform = adParam.getAgent();
                    BaseAdapter adapter = getAdapterByName(platform);
                    if (adapter != null) {
                        adapter.checkAD(adParam);
                    } else {
                        Logger2.info("ad-manager", "closeAD  not find this platform : " + platform);
                    }
                }
            });
        }
    }

    /**
     * 关闭某一广告
     *
     * @param loadedParam AdItem
     */
    public void closeAdParam(final AdItem loadedParam) {
        // Merges the request into the stored item, closes any NativeViewManager view at the
        // position whether or not an adapter exists, then closes the native banner, the native
        // plaque or the adapter's ad.
        Logger2.info("ad-manager", "closeAD   adParam = " + loadedParam);
        AdItem adParam = getAdParamById(loadedParam.getId());
        if (adParam == null) {
            return;
        }
        adParam.copyParams(loadedParam);
        final String platform = adParam.getAgent();
        NativeViewManager.getInstance().closeView(loadedParam.getPositionName());
        final BaseAdapter adapter = getAdapterByName(platform);
        Logger2.info("ad-manager", "closeAD   platform : " + platform + "  positionName = " + loadedParam.getPositionName() + " type = " + loadedParam.getType() + " openType = " + loadedParam.getOpenType());

        // 原生banner通过view关闭
        if (adParam.getType().equalsIgnoreCase("msg") &&
                adParam.getType().equalsIgnoreCase("msg") &&
                bannerViews.containsKey(adParam.getId())) {
            NativeBannerView nativeBannerView = bannerViews.get(loadedParam.getId());
            if (nativeBannerView != null) {
                nativeBannerView.close();
            }
        }

        if (adapter != null) {
            // Reached only with a matching adapter; a "msg" plaque is closed through the plaque
            // view, and its close listener clears nativePlaqueView.
            if (TextUtils.equals(loadedParam.getType(), "msg")
                    && TextUtils.equals(adParam.getOpenType(), "plaque")) {
                if (nativePlaqueView != null) {
                    nativePlaqueView.close();
                }
            } else {
                adapter.closeAD(adParam);
            }
        } else {
            Logger2.info("ad-manager", "closeAD  not find this platform : " + platform);
        }
    }

    /**
     * 触发已加载广告项的处理
     *
     * @param json json格式的数据
     */
    public void triggerAd(String json) {
        // Does nothing for JSON whose id was never loaded.
        AdItem adParam = getAdParamFromMap(parseParams(json));
        if (adParam != null) {
            adParam.dispatchAction();
        }
    }

    /**
     * 打开广告
     *
     * @param json json格式的数据
     */
    public void openAD(String json) {
        HashMap<String, String> params = parseParams(json);
        final AdItem adParam = getAdParamFromMap(params);
        if (adParam == null) {
            return;
        }
        // The request fields are merged into the stored item before posting, so openAdWithCallback
        // receives that same object as both the request and the loaded item.
        adParam.putParams(params);
        synchronized (this) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    openAdWithCallback(adParam, new AdViewHost() {
                        @Override
                        public void onAdAction(View adView, String viewTag) {
                            if (adParam != null && (adParam.getType().equals("icon")
                                    || adParam.getType().equals("minivideo")
                                    || adParam.getOpenType().equals("icon"))) {
                                adParam.show();
                            }
                            NativeAdCache.getManager().addAdView(adView, viewTag);
                        }

                        @Override
                        public Activity getActivity() {
                            return currentActivity();
                        }
                    });
                }
            });
        }
    }

    /**
     * 根据json中的id获取已加载的广告项
     *
     * @param json json格式的数据
     * @return AdItem
     */
    public AdItem getAdParamByJson(String json) {
        // Reads adParams without the lock; returns null for empty JSON or a missing id, and throws
        // NumberFormatException for a non-numeric id.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String idStr = parseParams(json).get("id");
        if (idStr == null) {
            return null;
        }
        return adParams.get(Integer.parseInt(idStr));
    }

    public Activity currentActivity() {
        // Prefers CoreManager's activity and falls back to ADManager's; both can be null, which
        // callers such as getContainerLayout check.
        Activity curActivity = CoreManager.getInstance().getActivity();
        if (curActivity == null) {
            curActivity = ADManager.getInstance().getActivity();
        }
        return curActivity;
    }

    /**
     * 广告容器，根据唯一的Activity方案，展示不同的容器
     */
    public FrameLayout getContainerLayout(String containerName) {
        // With no current activity no container is created and null is returned.
        Activity curActivity = currentActivity();
        if (curActivity == null) {
            return null;
        }

        // Containers are kept per activity by hashCode string, so a new activity gets its own set
        // on its first request.
        String activityID = "" + curActivity.hashCode();
        HashMap<String, FrameLayout> containers = containerLayouts.get(activityID);
        FrameLayout container;

        if (containers != null) {
            if (containers.containsKey(containerName)) {
                container = containers.get(containerName);
                return container;
            }
        } else {
            // First request for an activity: builds the preset containers and adds them in this
            // order, so later ones are drawn above earlier ones.
            containers = new HashMap<String, FrameLayout>();
            container = new FrameLayout(curActivity);
            FrameLayout.LayoutParams lParam1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lParam1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            curActivity.addContentView(container, lParam1);

            containers.put("icon", container);
            containers.put("miniVideo", container);

            FrameLayout bannerContainer = new FrameLayout(curActivity);
            FrameLayout.LayoutParams bannerlParams;

            // Orientation 0 gives the banner container two-thirds of the screen width, for example
            // 720 of 1080 pixels; otherwise it spans the full width.
            if (SplashConfig.getInstance().getOrientation() == 0) {
                WindowManager windowManager = (WindowManager) curActivity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels * 2 / 3;//取用三分之二
                bannerlParams = new FrameLayout.LayoutParams(
                        width,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                bannerlParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            bannerlParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            curActivity.addContentView(bannerContainer, bannerlParams);
            containers.put("banner", bannerContainer);
            containers.put("natBanner", bannerContainer);

            FrameLayout msgContainer = new FrameLayout(curActivity);
            FrameLayout.LayoutParams lParams2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            curActivity.addContentView(msgContainer, lParams2);
            containers.put("msg", msgContainer);
            containers.put("yuans", msgContainer);

            FrameLayout splashContainer = new FrameLayout(curActivity);
            FrameLayout.LayoutParams lParams3 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            curActivity.addContentView(splashContainer, lParams3);
            containers.put("splash", splashContainer);
            containers.put("natSplash", splashContainer);


            containerLayouts.put(activityID, containers);

            // A preset name such as "msg" returns its container here; any other name falls through
            // to get its own container below.
            if (containers.get(containerName) != null) {

                return containers.get(containerName);
            }
        }

        // A name outside the presets gets a new full-screen container, remembered so later calls
        // with that name reuse it.
        FrameLayout container1 = new FrameLayout(curActivity);
        FrameLayout.LayoutParams lParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        curActivity.addContentView(container1, lParams1);

        containers.put(containerName, container1);
        containerLayouts.put(activityID, containers);
        return container1;
    }

    /**
     * 通过AdItem对象获取
     *
     * @param param AdItem
     * @return NativeData
     */
    public NativeData getNativeData(AdItem param) {
        // Does not remove the cached entry; it attaches the requesting item to the data's ad info
        // so later callbacks refer to this request.
        if (param != null) {
            Logger2.debug("ad-manager", "get id:" + param.getId() + ",name:" + param.getType());
            Logger2.debug("ad-manager", "nativeDataArray:" + nativeDataCache.toString());
            NativeData nativeData = nativeDataCache.get(param.getId());
            if (nativeData != null) {
                nativeData.getAdInfo().setAdItem(param);
            }
            return nativeData;
        }
        Logger2.info("ad-manager", "getNativeData error :  param is null");
        return null;
    }

    /**
     *  通过广告位获取原生广告数据
     */
    public NativeData getNativeDataByPosition(String positionName) {
        // Zero size and position are passed straight to the native cache query.
        return fetchNativeData(positionName, 0, 0, 0, 0);
    }

    public NativeData fetchNativeData(String position, int width, int height, int x, int y) {
        // The native layer returns JSON for the position; its id picks the cached data, and JSON
        // without an id gives null.
        String cache = ADNative.getADCache(position, width, height, x, y, 0);
        HashMap<String, String> params = parseParams(cache);
        if (params.containsKey("id")) {
            AdItem param = new AdItem(params);
            return getNativeData(param);
        } else {
            Logger2.info("ad-manager", "getNativeData error :  HashMap is null,PositionName is " + position);
            return null;
        }
    }

    /**
     * 返回广告价格
     *
     * @param adId 广告对象 Id
     * @return 广告价格
     */
    public int getAdPrice(int adId) {
        // Returns the stored item's getPauseTime value, or 0 for an unknown or negative id.
        AdItem adParam = getAdParamById(adId);
        if (adParam != null) {
            return adParam.getPauseTime();
        }
        return 0;
    }

    public boolean isReady() {
        return ready;
    }
}
