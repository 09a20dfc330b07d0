/*
 * Binds Feed items into list rows with a title, source, date and up to three images, as one
 * ItemViewBinder for a multitype list. onCreateViewHolder inflates the row and builds a holder
 * whose init sizes the image strip from the screen width and routes row clicks to the listener
 * given to the adapter. onBindViewHolder passes the item to bindData, which stores the Feed on the
 * holder so that a later click can hand that Feed back.
 */
package com.tz.gg.newsfeed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dn.vi.app.base.app.DeviceMetrics
import com.drakeet.multitype.ItemViewBinder
import com.tz.gg.kits.d.TextScaleManager
import com.tz.gg.newsfeed.Feed
import com.tz.gg.newsfeed.R
import kotlin.math.roundToInt

class NewsFeedAdapter(
    private val onFeedClickedListener: OnFeedClickListener,
) :
    ItemViewBinder<Feed, NewsFeedAdapter.NewsFeedViewHolder>() {
    fun getListener(): OnFeedClickListener {
        return onFeedClickedListener
    }

    override fun onBindViewHolder(holder: NewsFeedViewHolder, item: Feed) {
        val position = holder.adapterPosition
        // An adapter position of -1 is RecyclerView's NO_POSITION, meaning the holder has no
        // current position, so the row is left unbound.
        if (position == -1) return
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewsFeedViewHolder {
        val view = inflater.inflate(R.layout.nf__item_new_feed_3, parent, false)
        return NewsFeedViewHolder(view)
    }

    inner class NewsFeedViewHolder(itemView: View) : FeedViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.title)!!
        private val fromView: TextView = itemView.findViewById(R.id.from)!!
        private val dateView: TextView = itemView.findViewById(R.id.date)!!
        private val imageViews: Array<ImageView> = arrayOf(
            itemView.findViewById(R.id.image1)!!,
            itemView.findViewById(R.id.image2)!!,
            itemView.findViewById(R.id.image3)!!
        )
        /**
         * Each holder owns its own instance, and every bind attaches it to the row view again.
         */
        private val analytics: TextScaleManager = TextScaleManager()

        init {
            itemView.setOnClickListener {
                // The click is ignored until setItem has stored a Feed.
                val item = getItem() as? Feed ?: return@setOnClickListener
                getListener().onFeedClicked(item, it)
            }

            imageViews.first().let {
                val group = it.parent as ViewGroup
                val layoutParams = group.layoutParams
                // If the parent has no layout params yet, the height from the layout file is kept.
                if (layoutParams != null) {
                    // three image columns across the screen, each 1.4 times wider than high
                    val density = itemView.context.resources.displayMetrics.density
                    // Takes off 12 dp on each side and another 4 dp twice. At density 2 on a 1080
                    // px screen this gives 1080 - 48 - 16 = 1016 px.
                    val w = DeviceMetrics.instance.screenWidth - (12 * density * 2).toInt() - 4 * density * 2

                    // Continuing the example, 1016 / 3 = 338.67 rounds to 339 px per image.
                    val itemW = (w / 3.0f).roundToInt()
                    // 339 / 1.4 = 242.1, which the next line rounds to a strip height of 242 px.
                    val height = itemW / (7f / 5f)
                    layoutParams.height = height.roundToInt()
                    group.layoutParams = layoutParams
                }
            }
        }

        fun bindData(item: Feed, position: Int) {
            item.bindExtra(itemView)
            this.setItem(item)
            // The title view shows the Feed's content, the source view its summary and the date
            // view its title.
            this.titleView.text = item.content
            this.fromView.text = item.summary
            this.dateView.text = item.title
            val actions = item.images
            this.imageViews.forEachIndexed { index, imageView ->

                if (index > actions.lastIndex) {
                    imageView.visibility = View.INVISIBLE
                } else {
                    imageView.visibility = View.VISIBLE
                    actions[index].handleView(imageView)
                }
            }
            analytics.attach(itemView)
        }
    }
}
