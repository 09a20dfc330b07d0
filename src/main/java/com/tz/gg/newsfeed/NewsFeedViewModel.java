/*
 * Holds a paged news feed as ResourceLiveData, fetching pages through FeedRepository.FeedService
 * and mixing native ad items into each page. loadFeed either replaces the list (refresh, index
 * minIndex) or appends the next page, and the disposable field keeps at most one load in flight. A
 * separate path lets the view read adsInsertPosition and call insertPendingAd, which loads an ad
 * through NativeAdLoadPolicy and splices it in; after each ad load, the next position queued in
 * positionQueue is published. Results are observed on the main thread, and every subscription
 * joins disposables, which onCleared disposes.
 */
package com.tz.gg.newsfeed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dn.vi.app.base.app.ContextProvider;
import com.dn.vi.app.base.result.Resource;
import com.dn.vi.app.base.result.ResourceLiveData;
import com.tz.gg.zz.lock.LockLog;
import com.tz.gg.zz.nfs.adtemplate.AdTemplateSelector;

import app.strings.EncodedStrings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class NewsFeedViewModel extends ViewModel {

    private final FeedRepository.FeedService loaderFactory;
    private final NewsAnalytics.Reporter analyse;
    /**
     * Holds Resource.Success with the whole displayed list, feeds and ad items mixed as Objects,
     * or Resource.Error when a load fails with nothing to show.
     */
    private final ResourceLiveData<List<Object>> feedList = new ResourceLiveData<>();
    /**
     * Ad slot waiting for the view; null means none. insertPendingAd consumes it, and
     * publishPendingAdPosition refills it.
     */
    private final MutableLiveData<Integer> adsInsertPosition = new MutableLiveData<>();
    /**
     * Index of the last page loaded with success. It starts at 0, so a first plain load without a
     * refresh asks for index 1.
     */
    private int feedIndex;

    public NewsFeedViewModel(@NotNull FeedRepository.FeedService loaderFactory,
                      @NotNull NewsAnalytics.Reporter analyse,
                      @NotNull ContextProvider activityProvider) {
        this.loaderFactory = loaderFactory;
        this.analyse = analyse;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    private Disposable disposable;
    private final PositionQueue positionQueue = new PositionQueue();
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Hands the next queued ad slot, if any, to observers.
    private void publishPendingAdPosition() {
        // pollPosition gives -1 for an empty queue; that becomes null, so nothing is published and
        // the current value stays.
        Integer pos = positionQueue.pollPosition();
        pos = pos >= 0 ? pos : null;
        if (pos != null) {
            adsInsertPosition.setValue(pos);
        }
    }

    /**
     * Resets the slot to null before loading, so a repeated call cannot insert the same ad twice;
     * with no slot, nothing happens.
     */
    public final void insertPendingAd() {
        Integer pos = adsInsertPosition.getValue();
        if (pos != null) {
            adsInsertPosition.setValue(null);
            insertAdAt(pos);
        }
    }

    public final MutableLiveData<Integer> getAdsInsertPosition() {
        return adsInsertPosition;
    }

    public final void loadFeed(boolean refresh) {
        // A refresh drops queued ad positions and cancels a running load. Once disposed,
        // isDisposed is true, so the check below lets the refresh start.
        if (refresh) {
            positionQueue.clear();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        boolean loading = this.disposable != null && !this.disposable.isDisposed();
        if (loading) {
            return;
        }

        // A refresh fetches index 0; a plain load the index after the last one loaded.
        int curIdx = refresh ? NewsFeedConstants.minIndex : computeNextIndex();

        // Both doOnSubscribe hooks run at subscription: the start message is logged, then
        // analyse.onStart is called for a refresh. The returned handle is kept in disposable as
        // the in-flight flag and in disposables for onCleared.
        Disposable loadDisposable = disposable = loaderFactory.fetchFeeds(curIdx, 10)
                .doOnSubscribe(LoadStartConsumer.INSTANCE)
                .map(FeedToRepositoryMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    disposable = null;
                })
                .doOnSubscribe(subscription -> {
                    if (refresh) {
                        analyse.onStart();
                    }
                })
                .subscribe(new Consumer<List<? extends Feed>>() {
                    @Override
                    public void accept(List<? extends Feed> list) {
                        // Set only on success, so after a failed plain load the next call asks for
                        // the same index again.
                        feedIndex = curIdx;
                        List<Object> items = new ArrayList<>(list);
                        String adCode = EncodedStrings.INSTANCE.feedAdCode();
                        // With 10 feeds, the first ad goes to index 2 (11 items), and the second
                        // to index 6 (12 items), leaving feeds at 0-1, 3-5 and 7-11.
                        insertAd(items, NewsFeedConstants.defaultAdGap, adCode);
                        insertAd(items, NewsFeedConstants.defaultAdGap * 3, adCode);
                        if (refresh) {
                            feedList.setValue(new Resource.Success<>(items));
                            if (refresh) {
                                analyse.onRefreshSuccess();
                            }
                        } else {
                            // Appends: copies the current list, or an empty one when there is no
                            // value or data, then adds this page with its ads already placed at
                            // page-relative indices.
                            Resource<List<Object>> old = feedList.getValue();
                            List<Object> oldData = old != null ? old.getData() : null;
                            if (oldData == null) {
                                oldData = Collections.emptyList();
                            }
                            List<Object> newData = new ArrayList<>(oldData);
                            newData.addAll(items);
                            feedList.setValue(new Resource.Success<>(newData));
                        }
                        LockLog.INSTANCE.getLogger().info(EncodedStrings.INSTANCE.feedLoadedLogPrefix() + " current " + items.size() + ", total " + (feedList.getValue() != null && feedList.getValue().getData() != null ? feedList.getValue().getData().size() : 0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LockLog.INSTANCE.getLogger().error("ns fd error");
                        LockLog.INSTANCE.getLogger().errorStackTrace(throwable, "fd error");
                        MutableLiveData<Resource<List<Object>>> newData = feedList;
                        Resource<List<Object>> old = feedList.getValue();
                        List<Object> oldData = old != null ? old.getData() : null;
                        // A failure keeps the old resource when it still has items, so the shown
                        // list survives; only with no items does it become Resource.Error.
                        Resource<List<Object>> errorData = oldData != null && !oldData.isEmpty() ? old : new Resource.Error<>("error load ns", null);
                        newData.setValue(errorData);
                        Resource<List<Object>> latestResource = feedList.getValue();
                        // A refresh that ends with nothing to show (no value, or an error value)
                        // is reported as analyse.onResume.
                        boolean load = latestResource == null || latestResource.isError();
                        if (load && refresh) {
                            analyse.onResume();
                        }
                    }
                });
        disposables.add(loadDisposable);
    }

    private int computeNextIndex() {
        return feedIndex + 1;
    }

    /**
     * 在列表指定位置插入广告
     *
     * @param position 插入位置
     */
    public final void insertAd(List<Object> feedList, int position, String adCode) {
        // Past-the-end positions turn into an append: with 1 item, position 2 becomes 1 and the ad
        // lands last; an empty list gets the ad at 0.
        int startPosition = position;
        if (position > feedList.size()) {
            startPosition = feedList.size();
        }
        NativeAdItem item = new NativeAdItem(adCode);
        // setPosition receives AdTemplateSelector.pickRandom's result, not the list index.
        item.setPosition(AdTemplateSelector.INSTANCE.pickRandom());
        feedList.add(startPosition, item);
    }

    /**
     * Loads one ad and splices it into feedList at position on the main thread; ErrorLogConsumer
     * only logs a failure. Either way, doFinally then publishes the next queued position, if there
     * is one.
     */
    public final void insertAdAt(int position) {
        Disposable disposable = NativeAdLoadPolicy.INSTANCE.loadPolicy()
                .doOnSubscribe(PreloadStartConsumer.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> publishPendingAdPosition())
                .subscribe(new Consumer<Feed>() {
                    @Override
                    public void accept(Feed ad) {
                        LockLog.INSTANCE.getLogger().info(EncodedStrings.INSTANCE.adLoadedMessage());
                        Resource<List<Object>> old = feedList.getValue();
                        // Expects feedList to hold a value already; old.getData() is read right
                        // after.
                        assert old != null;
                        List<Object> oldData = old.getData();
                        if (oldData == null) {
                            oldData = Collections.emptyList();
                        }
                        List<Object> newData = new ArrayList<>(oldData);
                        // An index at or past the end drops the ad: with 8 items, position 8 is
                        // skipped, but a new Success holding the same items is still posted.
                        if (position < newData.size()) {
                            newData.add(position, ad);
                        }
                        feedList.setValue(new Resource.Success<>(newData));
                    }
                }, ErrorLogConsumer.INSTANCE);
        disposables.add(disposable);
    }

    @NotNull
    public final ResourceLiveData<List<Object>> getFeedList() {
        return this.feedList;
    }

    @NotNull
    public final NewsAnalytics.Reporter getAnalyse() {
        return this.analyse;
    }

    /**
     * Moves the paging cursor: after setFeedIndex(4), the next plain loadFeed asks for index 5.
     */
    public final void setFeedIndex(int feedIndex) {
        this.feedIndex = feedIndex;
    }

}
