/*
 * Binds Feed items as image-gallery rows. The title comes from the item's content, the source line
 * from its summary, the date line is a fixed label, and the first image is drawn by its
 * ViewAction. onBindViewHolder forwards to the holder only while it has an adapter position. The
 * holder keeps the bound item so the click listener, installed once at creation, can report the
 * current Feed and the clicked view to the constructor's listener. Each holder owns a
 * TextScaleManager that is attached to the row only when an image is present.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.kits.d.TextScaleManager;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.R;
import com.tz.gg.newsfeed.ViewAction;

import java.util.List;

public final class FeedImageBinder extends ItemViewBinder<Feed, FeedImageBinder.FeedImageViewHolder> {



    private final OnFeedClickListener listener;

    public FeedImageBinder(OnFeedClickListener onFeedClickedListener) {
        super();

        this.listener = onFeedClickedListener;
    }

    public final OnFeedClickListener getListener() {
        return this.listener;
    }

    public void onBindViewHolder(FeedImageViewHolder holder, Feed item) {
        // A holder with no adapter position (RecyclerView.NO_POSITION) is not rebound and keeps
        // its previous content.
        Integer position = holder.getAdapterPosition();
        Integer integer = position.intValue() != RecyclerView.NO_POSITION ? position : null;
        if (integer != null) {
            holder.bind(item, integer);
        }

    }

    public FeedImageBinder.FeedImageViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.nf__item_new_feed_image, parent, false);
        return new FeedImageBinder.FeedImageViewHolder(view);
    }

    public final class FeedImageViewHolder extends FeedViewHolder {
        private final TextView titleView;
        private final TextView fromView;
        private final TextView dateView;
        private final ImageView imageView;
        private final TextScaleManager helper;



        public FeedImageViewHolder(View itemView) {
            super(itemView);
            TextView view = (TextView) itemView.findViewById(R.id.title);
            this.titleView = view;
            view = (TextView) itemView.findViewById(R.id.from);
            this.fromView = view;
            view = (TextView) itemView.findViewById(R.id.date);
            this.dateView = view;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image1);
            this.imageView = imageView;
            this.helper = new TextScaleManager();

            // The click reads the item stored by bind, not the item from creation time. If no Feed
            // is stored yet, nothing is reported.
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    Object o = getItem();
                    Feed feed = (Feed) (o instanceof Feed ? o : null);
                    if (feed != null) {
                        listener.onFeedClicked(feed, it);
                    }
                }
            });
        }

        public final void bind(Feed item, int position) {
            item.bindExtra(itemView);
            this.setItem(item);
            titleView.setText(item.getContent());
            fromView.setText(item.getSummary());
            dateView.setText("\u56fe\u96c6");
            List<ViewAction> images = item.getImages();
            ImageView imageView = this.imageView;
            imageView.setVisibility(View.VISIBLE);
            // With a non-empty list, the first image is drawn and the scale helper is attached to
            // the whole row. With an empty list, the previous drawable is cleared so a recycled
            // holder does not keep the old item's image, and the helper is not attached.
            if (!images.isEmpty()) {
                images.get(0).handleView(this.imageView);

                TextScaleManager scaleManager = helper;
                View itemView = this.itemView;
                scaleManager.attach(itemView);

            } else {
                imageView.setImageDrawable(null);
            }
        }
    }
}
