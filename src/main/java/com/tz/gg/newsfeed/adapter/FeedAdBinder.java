/*
 * Binds Feed items as ad-styled rows in a multi-type list. It inflates the ad row layout and fills
 * the title, fixed source and date labels, and the first image. Binding happens only while the
 * holder has an adapter position. The holder stores the bound item, so its click listener, set
 * once at creation, can hand the current Feed and the clicked view to the listener passed to the
 * constructor.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.R;
import com.tz.gg.newsfeed.ViewAction;

import java.util.List;

public final class FeedAdBinder extends ItemViewBinder<Feed, FeedAdBinder.FeedAdViewHolder> {
    private final OnFeedClickListener listener;

    public FeedAdBinder(OnFeedClickListener onFeedClickedListener) {
        super();

        this.listener = onFeedClickedListener;
    }

    public final OnFeedClickListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(FeedAdViewHolder holder, Feed item) {
        // A holder whose adapter position is RecyclerView.NO_POSITION is skipped, so it keeps
        // whatever content it showed before.
        Integer position = holder.getAdapterPosition();
        Integer integer = position.intValue() != RecyclerView.NO_POSITION ? position : null;
        if (integer != null) {
            holder.bind(item, integer);
        }
    }


    @Override
    public FeedAdViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.nf__item_new_feed_ad, parent, false);
        return new FeedAdViewHolder(view);
    }


    public final class FeedAdViewHolder extends FeedViewHolder {
        private final TextView titleView;
        private final TextView fromView;
        private final TextView dateView;
        private final ImageView imageView;

        public FeedAdViewHolder(View itemView) {
            super(itemView);

            TextView title = itemView.findViewById(R.id.title);
            this.titleView = title;
            TextView from = itemView.findViewById(R.id.from);
            this.fromView = from;
            TextView date = itemView.findViewById(R.id.date);
            this.dateView = date;
            ImageView image = itemView.findViewById(R.id.image1);
            this.imageView = image;

            // The listener is set once per holder and reads the item stored by bind at click time,
            // so a recycled holder reports what it currently shows. A missing or non-Feed item
            // makes the click do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Object o = FeedAdViewHolder.this.getItem();
                    if (!(o instanceof Feed)) {
                        o = null;
                    }
                    Feed feed = (Feed) o;
                    if (feed != null) {
                        FeedAdBinder.this.getListener().onFeedClicked(feed, v);
                    }
                }
            });
        }

        public final void bind(Feed item, int position) {
            item.bindExtra(itemView);
            setItem(item);
            titleView.setText(item.getContent());
            // The source and date labels are constant strings, not taken from the item; only the
            // title comes from the item's content.
            fromView.setText("\u7cbe\u9009\u63a8\u8350");
            dateView.setText("\u5e7f\u544a");
            List<ViewAction> image = item.getImages();
            ImageView imageView = FeedAdBinder.FeedAdViewHolder.this.imageView;
            // The image stays visible even when the item has no images; with an empty list it is
            // cleared.
            imageView.setVisibility(View.VISIBLE);
            // Only the first ViewAction is applied. With three images, for example, only image 0
            // is drawn into imageView, and an empty list clears the previous drawable so no old
            // image remains.
            if (image.isEmpty()) {
                imageView.setImageDrawable(null);
                return;
            }
            image.get(0).handleView(imageView);
        }
    }
}
