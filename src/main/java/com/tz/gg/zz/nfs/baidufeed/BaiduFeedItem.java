/*
 * Adapts a BaiduCpuFeedItem to the Feed interface the feed UI reads. The constructor turns the
 * item's tags into image entries once. The getters then map fields onto Feed slots by role, not by
 * name: getTitle returns the formatted time, getSummary the feed type, and getContent the title.
 * bindExtra reports an impression to the SDK when it receives a View.
 */
package com.tz.gg.zz.nfs.baidufeed;

import android.view.View;

import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.UrlImageItem;
import com.tz.gg.newsfeed.ViewAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaiduFeedItem extends Feed {

    private final List<ViewAction> imageItems;

    private final BaiduCpuFeedItem cpuData;

    public BaiduFeedItem(String id, BaiduCpuFeedItem raw) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.cpuData = raw;
        // Tags are read once into a new list of UrlImageItem, one per tag; null tags give an empty
        // list.
        Iterable tags = raw.getTags();
        List list2;
        if (tags != null) {
            // Presized to the tag count, or 10 when the iterable has no known size.
            ArrayList images = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tags, 10));

            for (Object item : tags) {
                images.add(new UrlImageItem((String) item));
            }
            list2 = images;
        } else {
            list2 = kotlin.collections.CollectionsKt.emptyList();
        }

        this.imageItems = list2;
    }

    @Override
    public CharSequence getContent() {
        return this.cpuData.getTitle();
    }

    @Override
    public String getSourceName() {
        // Null fields of the wrapped item become empty strings here and in getCategory and
        // getSubtitle, so these getters never return null.
        String url = this.cpuData.getUrl();
        return url != null ? url : "";
    }

    @Override
    public List<ViewAction> getImages() {
        return this.imageItems;
    }

    @Override
    public CharSequence getSummary() {
        return this.cpuData.getFeedType();
    }

    @Override
    public String getCategory() {
        String category = this.cpuData.getCategory();
        return category != null ? category : "";
    }

    @Override
    public String getSubtitle() {
        String display = this.cpuData.getDisplay();
        return display != null ? display : "";
    }

    @Override
    public CharSequence getTitle() {
        // The title slot shows the formatted time, which is a fixed label for ads and the update
        // time for other types.
        return this.cpuData.getFormattedTime();
    }

    @Override
    public void bindExtra(Object extra) {
        super.bindExtra(extra);
        // Any extra that is not a View, including null, only reaches super. getBaiduCpu throws if
        // the item has no SDK object.
        Object candidate = extra instanceof View ? extra : null;
        View view = (View) candidate;
        if (view != null) {
            this.cpuData.getBaiduCpu().onImpression(view);
            LogManager.getTaggedLogger("baidu").debug("baidu sdk feed impression");
        }
    }

    public final BaiduCpuFeedItem getCpuData() {
        return this.cpuData;
    }
}
