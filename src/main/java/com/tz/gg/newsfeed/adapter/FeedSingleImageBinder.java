/*
 * Binds Feed items as single-image rows. The title comes from the item's content, the source line
 * from its summary, the date line from its title, and the first image is drawn by its ViewAction.
 * The image size is computed from the screen width once per holder, at construction. Binding runs
 * only while the holder has an adapter position. A click listener, installed once, reports the
 * Feed stored by the last bind to the constructor's listener. A per-holder TextScaleManager is
 * attached to the row only when the item has an image.
 */
package com.tz.gg.newsfeed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dn.vi.app.base.app.DeviceMetrics;
import com.drakeet.multitype.ItemViewBinder;
import com.tz.gg.kits.d.TextScaleManager;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.R;
import com.tz.gg.newsfeed.ViewAction;

import java.util.List;

public final class FeedSingleImageBinder extends ItemViewBinder<Feed, FeedSingleImageBinder.FeedSingleImageViewHolder> {
    private final OnFeedClickListener listener;

    public FeedSingleImageBinder(OnFeedClickListener onFeedClickedListener) {
        super();

        this.listener = onFeedClickedListener;
    }

    public final OnFeedClickListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(FeedSingleImageViewHolder holder, Feed item) {
        Integer position = holder.getAdapterPosition();
        // NO_POSITION means the holder has no valid adapter position, so the bind is skipped and
        // old content stays.
        Integer integer = position.intValue() != RecyclerView.NO_POSITION ? position : null;
        if (integer != null) {
            holder.bind(item, integer);
        }
    }

    @Override
    public FeedSingleImageViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.nf__item_new_feed_1, parent, false);
        return new FeedSingleImageViewHolder(view);
    }


    public final class FeedSingleImageViewHolder extends FeedViewHolder {
        private final TextView titleView;
        private final TextView fromView;
        private final TextView dateView;
        private final ImageView imageView;
        private final TextScaleManager helper;

        public FeedSingleImageViewHolder(View itemView) {
            super(itemView);

            TextView title = itemView.findViewById(R.id.title);
            this.titleView = title;
            TextView from = itemView.findViewById(R.id.from);
            this.fromView = from;
            TextView date = itemView.findViewById(R.id.date);
            this.dateView = date;
            ImageView image = itemView.findViewById(R.id.image1);
            this.imageView = image;

            this.helper = new TextScaleManager();

            // The listener reads the stored item at click time, so it always reports the Feed of
            // the latest bind. If no Feed is stored, the click is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    Object o = FeedSingleImageViewHolder.this.getItem();
                    if (!(o instanceof Feed)) {
                        o = null;
                    }
                    Feed feed = (Feed) o;
                    if (feed != null) {
                        FeedSingleImageBinder.this.getListener().onFeedClicked(feed, v);
                    }
                }
            });


            // Width is 133/360 of the screen and height is 0.56 of that width. On a 1080 px screen
            // this gives 133*1080/360 = 399 px wide and round(0.56*399) = 223 px high. Multiplying
            // before dividing keeps integer division from truncating early. If the image has no
            // layout params yet, this sizing is skipped.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();

            if (lp != null) {
                //16:9
                lp.width = 133 * DeviceMetrics.instance.getScreenWidth() / 360;
                lp.height = Math.round(0.56f * lp.width);
                imageView.setLayoutParams(lp);
            }

        }

        public final void bind(Feed item, int position) {
            item.bindExtra(this.itemView);
            this.setItem(item);
            titleView.setText(item.getContent());
            fromView.setText(item.getSummary());
            // Unlike the other feed binders, the date line here shows the item's title.
            dateView.setText(item.getTitle());
            List<ViewAction> images = item.getImages();
            ImageView imageView = this.imageView;
            imageView.setVisibility(View.VISIBLE);
            // Only image 0 is drawn, and the scale helper is attached only in this branch. An
            // empty list clears the drawable left by a previous item.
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
