/*
 * Supplies a fixed list of video category tabs, in the same NewsCate form as CateTabsLoader. This
 * loader only serves categories, and every feed request fails.
 */
package com.tz.gg.zz.nfs.baidufeed;

import com.tz.gg.newsfeed.FeedData;
import com.tz.gg.newsfeed.FeedRepository;
import com.tz.gg.newsfeed.NewsCate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

public final class VideoTabsLoader implements FeedRepository.FeedService {

    @Inject
    public VideoTabsLoader() {
    }

    private final void addTab(List<NewsCate> list, int cateId, String name) {
        // The id becomes its decimal string, which BaiduFeedLoader can parse back into a tab id.
        list.add(new NewsCate(name, String.valueOf(cateId), "show"));
    }

    @Override
    public Observable<List<FeedData>> fetchFeeds(int page, int pageSize) {
        // Fails through the Observable instead of throwing, so the error reaches the subscriber.
        Observable<List<FeedData>> failure = Observable.error(new IllegalStateException("this loader can load tabs only"));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(failure, "Observable.error(Illegal\u2026der can load tabs only\"))");
        return failure;
    }

    @Override
    public Observable<List<NewsCate>> fetchCategories() {
        // A fresh list is built and emitted once per call.
        Observable<List<NewsCate>> only = Observable.just(getVideoTabs());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(only, "Observable.just(getCateTabs())");
        return only;
    }

    public final List<NewsCate> getVideoTabs() {
        // Eight tabs in call order, starting with 1057.
        List instance = new ArrayList(25);
        addTab(instance, 1057, "视频");
        addTab(instance, 1064, "观天下");
        addTab(instance, 1060, "影视");
        addTab(instance, 1059, "搞笑");
        addTab(instance, 1063, "社会");
        addTab(instance, 1066, "生活");
        addTab(instance, 1061, "娱乐");
        addTab(instance, 1062, "小品");
        return instance;
    }
}
