/*
 * Singleton data layer for the feed API. api() builds a Retrofit client lazily and rebuilds it
 * whenever the BASE_URL_KEY setting changes. fetchFeedsByCategory and fetchCategories wrap their
 * calls in Observable.defer, so the URL and the common parameters are read at subscribe time, and
 * they turn failure answers into errors. prefetchFeeds fills a per-category cache that page 0 of
 * that category consumes once.
 */
package com.tz.gg.newsfeed;

import com.brilavan.core.kinetic.common.param.Utils;
import com.dn.vi.app.repo.kv.KvPreferences;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The feed's data: news pages and categories from the feed API (FeedApi), asked with the app's
 * common parameters. The API's base URL is the setting BASE_URL_KEY.
 */
public final class FeedRepository {
    public static final FeedRepository INSTANCE = new FeedRepository();

    /**
     * KvPreferences key of the feed API's base URL; without it the reserved name below is used.
     */
    public static final String BASE_URL_KEY = "feed_api_base_url";
    private static final String DEFAULT_BASE_URL = "https://feed.example/";

    /**
     * A source of feed pages and categories.
     */
    public interface FeedService {
        Observable<List<FeedData>> fetchFeeds(int page, int pageSize);

        Observable<List<NewsCate>> fetchCategories();
    }

    /**
     * The cached client and the base URL it was built for; both are read and written only inside
     * the synchronized api().
     */
    private FeedApi api;
    private String apiUrl;
    /**
     * First pages fetched ahead by prefetchFeeds, by category; each is handed out once.
     */
    private final Map<String, List<FeedData>> prefetched = new ConcurrentHashMap<>();

    private FeedRepository() {
    }

    /**
     * Synchronized so concurrent subscribers cannot build two clients or see api and apiUrl out of
     * step. Example: the setting changes to a new URL; the next call finds url different from
     * apiUrl, builds a new client and records the URL, and later calls reuse that client.
     */
    private synchronized FeedApi api() {
        String url = KvPreferences.INSTANCE.getString2(BASE_URL_KEY);
        // An empty setting falls back to the built-in base URL.
        if (url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        if (api == null || !url.equals(apiUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(FeedApi.class);
            apiUrl = url;
        }
        return api;
    }

    /**
     * One page of the category's feed. An answer without a list, or with an errno other than 0, is an
     * error.
     */
    public Observable<List<FeedData>> fetchFeedsByCategory(String category, int page) {
        // Only page 0 checks the cache, and remove() hands a prefetched page out at most once; any
        // later page-0 request goes to the network.
        List<FeedData> ahead = page == 0 ? prefetched.remove(category) : null;
        if (ahead != null) {
            return Observable.just(ahead);
        }
        // defer delays api() and the Utils parameters until subscription. The
        // IllegalStateException thrown in map reaches subscribers through onError.
        return Observable.defer(() -> api().getMessages(Utils.get_lsn(), Utils.get_app_ver(), category,
                        Utils.get_prjid(), Utils.getChannel(), Utils.get_appid(), page))
                .map(response -> {
                    ResponseWrapper<List<FeedData>> data = response.getData();
                    List<FeedData> list = data != null ? data.getList() : null;
                    if (list == null || response.getErrorCode() != 0) {
                        throw new IllegalStateException("an error answer, or no feed list in it");
                    }
                    return list;
                });
    }

    public Observable<List<NewsCate>> fetchCategories() {
        return Observable.defer(() -> api().getTabs(Utils.get_lsn(), Utils.get_app_ver(),
                        Utils.get_prjid(), Utils.getChannel(), Utils.get_appid()))
                .map(response -> {
                    // Unlike the feed call, this answer carries its list directly in data, and no
                    // error code is checked.
                    List<NewsCate> list = response.getData();
                    if (list == null) {
                        throw new IllegalStateException("no category list in the answer");
                    }
                    return list;
                });
    }

    /**
     * Fetches the first page of the default category ahead, for the next feed to show at once.
     */
    public void prefetchFeeds() {
        // Errors are ignored and leave no cache entry, so the next page-0 request for "" simply
        // fetches. If a prefetched list is still stored, this call takes it through
        // fetchFeedsByCategory and puts the same list back.
        fetchFeedsByCategory("", 0).subscribe(list -> prefetched.put("", list), error -> {
        });
    }
}
