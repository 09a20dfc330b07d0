/*
 * Shows a feed item in a layout with a title, a source line, a date line and one image.
 * `onCreateViewHolder` inflates the layout and builds a `VideoViewHolder`, which finds its views
 * once and installs one click listener. `onBindViewHolder` hands the item to `bindItem`, which
 * stores it on the holder. When the row is clicked, the listener reads that stored item and
 * forwards it to the shared `OnFeedClickListener`.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.kits.d.TextScaleManager;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.R;
import com.tz.gg.newsfeed.ViewAction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFeedBinder extends ItemViewBinder<Feed, VideoFeedBinder.VideoViewHolder> {
    private final OnFeedClickListener onFeedClickedListener;

    public VideoFeedBinder(OnFeedClickListener onFeedClickedListener) {
        super();
        Intrinsics.checkNotNullParameter(onFeedClickedListener, "onFeedClickedListener");
        this.onFeedClickedListener = onFeedClickedListener;
    }

    public final OnFeedClickListener getOnFeedClickedListener() {
        return onFeedClickedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @NonNull Feed item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // An adapter position of -1, `RecyclerView.NO_POSITION`, means the holder has no current
        // position. In that case nothing is bound and the holder keeps whatever it showed before.
        Integer it = holder.getAdapterPosition();
        if (!(it != -1)) {
            it = null;
        }
        if (it != null) {
            holder.bindItem(item, it);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // `attachToRoot` is false because `RecyclerView` adds the item view itself.
        View view = inflater.inflate(R.layout.nf__item_new_feed_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…eed_video, parent, false)");
        return new VideoViewHolder(view);
    }

    /**
     * An inner, non-static class, so the click listener can reach the enclosing binder's listener
     * through `VideoFeedBinder.this`.
     */
    public final class VideoViewHolder extends FeedViewHolder {
        private final TextView titleView;
        private final TextView fromView;
        private final TextView dateView;
        private final ImageView imageView;
        /**
         * Each holder has its own instance. It is attached to the item view in `bindItem` only
         * when the item has at least one image.
         */
        private final TextScaleManager exposureTracker;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView textView = (TextView) itemView.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.title");
            this.titleView = textView;
            TextView textView2 = (TextView) itemView.findViewById(R.id.from);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.from");
            this.fromView = textView2;
            TextView textView3 = (TextView) itemView.findViewById(R.id.date);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.date");
            this.dateView = textView3;
            ImageView imageView2 = (ImageView) itemView.findViewById(R.id.image1);
            Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.image1");
            this.imageView = imageView2;
            this.exposureTracker = new TextScaleManager();
            // Set once per holder. It reads the item at click time, so it always follows the
            // latest bind. A click before any bind, or with a non-`Feed` item, does nothing.
            itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public final void onClick(View view) {
                    Object it = getItem();
                    if (!(it instanceof Feed)) {
                        it = null;
                    }
                    Feed feedItem = (Feed)it;
                    if (feedItem != null) {
                        VideoFeedBinder.this.getOnFeedClickedListener().onFeedClicked(feedItem, view);
                    }
                }
            });
        }

        public final void bindItem(@NonNull Feed item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            item.bindExtra(this.itemView);
            // The item must be stored here so the click listener sees this item and not a recycled
            // one.
            this.setItem(item);
            // The title view shows the item's content, the source view its summary and the date
            // view its title.
            this.titleView.setText(item.getContent());
            this.fromView.setText(item.getSummary());
            this.dateView.setText(item.getTitle());
            List<ViewAction> images = item.getImages();
            ImageView imageView = this.imageView;
            // Visibility is reset on every bind because holders are recycled.
            imageView.setVisibility(View.VISIBLE);
            // With no images, the image view is hidden and the method returns early, so the
            // tracker is not attached for this bind.
            if (images.isEmpty()) {
                imageView.setVisibility(View.GONE);
                return;
            }
            // Only the first image is shown, even when the list holds more.
            images.get(0).handleView(imageView);
            this.exposureTracker.attach(this.itemView);
        }
    }

}
