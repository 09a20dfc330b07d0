/*
 * Supplies a fixed list of news category tabs. This loader only serves categories, and every feed
 * request fails. Each tab carries a display name, its numeric id as a string, and "show" as its
 * third value.
 */
package com.tz.gg.zz.nfs.baidufeed;

import com.tz.gg.newsfeed.FeedData;
import com.tz.gg.newsfeed.FeedRepository;
import com.tz.gg.newsfeed.NewsCate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

public final class CateTabsLoader implements FeedRepository.FeedService {

    @Inject
    public CateTabsLoader() {
    }

    private final void addTab(List<NewsCate> list, int cateId, String name) {
        // The id becomes its decimal string, so 1022 becomes "1022"; BaiduFeedLoader parses such a
        // string back into a tab id.
        list.add(new NewsCate(name, String.valueOf(cateId), "show"));
    }

    @Override
    public Observable<List<FeedData>> fetchFeeds(int page, int pageSize) {
        // Returns an error Observable instead of throwing, so the failure reaches the subscriber
        // when it subscribes.
        Observable<List<FeedData>> failure = Observable.error(new IllegalStateException("this loader can load tabs only"));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(failure, "Observable.error(Illegal\u2026der can load tabs only\"))");
        return failure;
    }

    @Override
    public Observable<List<NewsCate>> fetchCategories() {
        // Builds a fresh list on each call and emits it once, then completes.
        Observable<List<NewsCate>> only = Observable.just(getCateTabs2());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(only, "Observable.just(getCateTabs())");
        return only;
    }

    public final List<NewsCate> getCateTabs2() {
        // 25 is only the initial capacity. Twelve tabs are added, in call order, starting with
        // 1022, which is also BaiduFeedLoader's fallback id.
        List instance = new ArrayList(25);
        addTab(instance, 1022, "推荐");
        addTab(instance, 1081, "热讯");
        addTab(instance, 1043, "健康");
        addTab(instance, 1025, "搞笑");
        addTab(instance, 1042, "母婴");
        addTab(instance, 1080, "本地");
        addTab(instance, 1035, "生活");
        addTab(instance, 1007, "汽车");
        addTab(instance, 1012, "军事");
        addTab(instance, 1034, "美女");
        addTab(instance, 1006, "财经");
        addTab(instance, 1068, "图集");
        return instance;
    }
}
