/*
 * Loads feed pages and category tabs for one tab. fetchFeeds asks a lazily built BaiduCpuAdLoader
 * for the resolved tab id, drops ad items, and wraps the rest as BaiduCpuFeedItem. Each wrapped
 * item gets a click hook that pushes the current text scale level to the loader. fetchCategories
 * is delegated to tabLoader, which subclasses supply. The tab id is worked out from tabCate on
 * first use and cached.
 */
package com.tz.gg.zz.nfs.baidufeed;

import android.content.Context;
import android.view.View;

import androidx.core.util.Consumer;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.tz.gg.pipe.settings.TextScaleSettings;
import com.tz.gg.newsfeed.FeedData;
import com.tz.gg.newsfeed.FeedRepository;
import com.tz.gg.newsfeed.NewsCate;
import com.tz.gg.zz.nfs.baidu.BaiduCpuAdLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaiduFeedLoader implements FeedRepository.FeedService {

    private final String tabCate;
    private final Context activity;
    private final String appId;

    /**
     * The loader is built on the first getFeedModel call, not at construction. Kotlin's default
     * lazy mode is synchronized, so a single instance is shared.
     */
    private final Lazy feedModel = LazyKt.lazy(new Function0<BaiduCpuAdLoader>() {
        @Override
        public final BaiduCpuAdLoader invoke() {
            return new BaiduCpuAdLoader(BaiduFeedLoader.this.activity, BaiduFeedLoader.this.getAppId());
        }
    });

    /**
     * -1 marks the tab id as not yet resolved.
     */
    private int tabId = -1;

    public BaiduFeedLoader(String tabCate, Context activity, @Named("baiduId") String appId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabCate, "tabCate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");
        this.tabCate = tabCate;
        this.activity = activity;
        this.appId = appId;
    }

    /**
     * Parses tabCate as an int and falls back to 1022 when it is not numeric: "1043" gives 1043
     * and "abc" gives 1022. An empty tabCate leaves -1, so each call retries and -1 is passed on.
     */
    private final int resolveTabId() {
        if (tabId == -1) {
            CharSequence tabCate = this.tabCate;
            if (!(tabCate == null || tabCate.length() == 0)) {
                Integer i = kotlin.text.StringsKt.toIntOrNull(this.tabCate);
                tabId = i != null ? i : 1022;
            }
        }
        return tabId;
    }

    @Override
    public Observable<List<FeedData>> fetchFeeds(int page, int pageSize) {
        Observable<List<FeedData>> loadOb = getFeedModel().loadAds(resolveTabId())
                .map(new Function<List<? extends IBasicCPUData>, List<FeedData>>() {
                    @Override
                    public final List<FeedData> apply(List<? extends IBasicCPUData> list) {
                        // A null list from the loader throws here and fails the stream.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "baiduRaw");
                        // ad entries are left out of the feed
                        ArrayList destination = new ArrayList();
                        for (Object element : list) {
                            IBasicCPUData it = (IBasicCPUData) element;
                            // Keeps every item whose type is not "ad", including items with a null
                            // type.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(it.getType(), "ad")) {
                                destination.add(element);
                            }
                        }
                        Iterable filtered = destination;
                        Object feeds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) filtered, 10));
                        for (Object item : filtered) {
                            IBasicCPUData baiduRaw1 = (IBasicCPUData) item;
                            BaiduCpuFeedItem sub = BaiduCpuFeedItem.Companion.create(baiduRaw1);

                            // Runs on each click, before the SDK click. It reads the text scale
                            // level at click time, so a setting changed after loading is still
                            // picked up.
                            sub.setClickListener(new Consumer<View>() {
                                @Override
                                public final void accept(View view) {
                                    getFeedModel().setFontSize(TextScaleSettings.companion.getInstance().getTextScaleLevel());
                                }
                            });
                            ((ArrayList) feeds).add(sub);
                        }
                        return (List) feeds;
                    }
                });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadOb, "loadOb.map { baiduRaw ->\u2026              }\n        }");
        return loadOb;
    }

    @Override
    public Observable<List<NewsCate>> fetchCategories() {
        return tabLoader().fetchCategories();
    }

    public final String getAppId() {
        return appId;
    }

    private final BaiduCpuAdLoader getFeedModel() {
        // The first call builds the loader; later calls return that same instance.
        return (BaiduCpuAdLoader) feedModel.getValue();
    }

    /**
     * Source of the categories that fetchCategories returns.
     */
    public abstract FeedRepository.FeedService tabLoader();
}
