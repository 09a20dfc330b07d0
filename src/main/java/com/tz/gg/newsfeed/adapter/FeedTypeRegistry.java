/*
 * Registers one `Feed` item type on a `MultiTypeAdapter` with five binders and picks one binder
 * per item each time the adapter links an item. Every binder is built with the same click
 * listener. The linker switches on the item's category. "image", "video" and "ad" go straight to
 * their own binders. "news" and any other category fall through to `selectBinder`, which decides
 * by the number of images and the simple-feed flag.
 */
package com.tz.gg.newsfeed.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.MultiTypeAdapter;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.SimpleFeedFlag;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class FeedTypeRegistry {

    /**
     * Registers the feed binders and links each item to one of them by its category.
     */
    public final void registerTypes(@NonNull MultiTypeAdapter adapter, @NonNull OnFeedClickListener urlOpener) {
        // `Feed` is registered once and split into several binders by the linker below. The class
        // the linker returns has to be one of the binders passed to `to()`.
        adapter.register(kotlin.jvm.JvmClassMappingKt.getKotlinClass(Feed.class))
                .to(
                        new FeedSingleImageBinder(urlOpener),
                        new NewsFeedAdapter(urlOpener),
                        new VideoFeedBinder(urlOpener),
                        new FeedImageBinder(urlOpener),
                        new FeedAdBinder(urlOpener)
                )
                .withKotlinClassLinker((Function2<Integer, Feed, KClass<? extends ItemViewDelegate<Feed, ?>>>) (position, data) -> {
                    String category = data.getCategory();
                    // A switch on a `String` throws `NullPointerException` when `getCategory()`
                    // returns null, so a null category fails here instead of reaching `default`.
                    switch (category) {
                        case "news":
                            return selectBinder(data);
                        case "image":
                            return kotlin.jvm.JvmClassMappingKt.getKotlinClass(FeedImageBinder.class);
                        case "video":
                            return kotlin.jvm.JvmClassMappingKt.getKotlinClass(VideoFeedBinder.class);
                        case "ad":
                            return kotlin.jvm.JvmClassMappingKt.getKotlinClass(FeedAdBinder.class);
                        // Unknown categories use the same choice as "news".
                        default:
                            return selectBinder(data);
                    }
                });
    }

    /**
     * The flag is read on every call, so a change takes effect for items linked afterwards. For
     * example, 3 images pick `NewsFeedAdapter`. One image with the simple-feed flag off picks
     * `FeedSingleImageBinder`. Zero or one image with the flag on picks `FeedImageBinder`.
     */
    private KClass<? extends ItemViewBinder<Feed, ? extends RecyclerView.ViewHolder>> selectBinder(Feed item) {
        return (item.getImages().size() > 1)
                ? kotlin.jvm.JvmClassMappingKt.getKotlinClass(NewsFeedAdapter.class)
                : (!SimpleFeedFlag.INSTANCE.isSimpleFeed())
                ? kotlin.jvm.JvmClassMappingKt.getKotlinClass(FeedSingleImageBinder.class)
                : kotlin.jvm.JvmClassMappingKt.getKotlinClass(FeedImageBinder.class);
    }
}
