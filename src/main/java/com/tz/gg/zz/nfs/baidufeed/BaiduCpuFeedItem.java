/*
 * Wraps one item from the Baidu native content SDK as a FeedData for the news feed. Factory.create
 * builds a new item from the SDK object, copying over its images, its title, and the provider,
 * time and category fields that depend on the item's type. The item keeps the SDK object, so
 * performClick can run an optional click listener and then pass the click to the SDK. The SDK
 * object must be set before getBaiduCpu or performClick is called; otherwise both throw.
 */
package com.tz.gg.zz.nfs.baidufeed;

import android.view.View;

import androidx.core.util.Consumer;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.tz.gg.newsfeed.FeedData;

import java.util.List;

public final class BaiduCpuFeedItem extends FeedData {

    /**
     * SDK object behind this item, set by Factory.create through setBaiduCpu. The field is public
     * and stays null until then, but the getter throws rather than return null.
     */
    public IBasicCPUData baiduCpu;

    /**
     * Optional hook that runs before the SDK's own click handling; null means there is no hook.
     */
    private Consumer<View> clickListener;

    /**
     * Single shared factory instance; the factory's constructor is private, so this is the only
     * one.
     */
    public static final Factory Companion = new Factory();

    public final static class Factory {
        private Factory() {
        }

        /**
         * Builds a fully filled item from one SDK object; fields that a given type does not set
         * keep whatever defaults FeedData gives them.
         */
        public final BaiduCpuFeedItem create(IBasicCPUData baiduCpu) {
            // Throws on a null argument before anything is built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baiduCpu, "baiduCpu");
            BaiduCpuFeedItem ret = new BaiduCpuFeedItem();
            ret.setBaiduCpu(baiduCpu);
            String url;
            String[] cover;
            List<String> images = baiduCpu.getImageUrls();
            List<String> smallImage = baiduCpu.getSmallImageUrls();
            // Picks the cover. Three or more small images give a three-image cover from the first
            // three, so five small images give tags [s0, s1, s2]. With fewer small images the
            // first large image is used, and with neither, the thumbnail URL is used, whatever
            // getThumbUrl returns.
            if (!(smallImage == null || smallImage.isEmpty()) && smallImage.size() > 2) {
                cover = new String[] {
                     smallImage.get(0),
                     smallImage.get(1),
                     smallImage.get(2)
                };
                ret.setTags(kotlin.collections.CollectionsKt.listOf(cover));
            } else if (!(images == null || images.isEmpty())) {
                url = images.get(0);
                ret.setTags(kotlin.collections.CollectionsKt.listOf(url));
            } else {
                url = baiduCpu.getThumbUrl();
                ret.setTags(kotlin.collections.CollectionsKt.listOf(url));
            }
            String cpuTitle = baiduCpu.getTitle();
            // A null title from the SDK throws here, so the item is never built.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cpuTitle, "cpuTitle");
            ret.setTitle(cpuTitle);

            String type = baiduCpu.getType();
            if (type != null) {
                // Switches on hashCode; each case label is the hash of the string its equals check
                // tests, and equals rules out other types with the same hash. A non-null type
                // other than these four leaves feed type, time and category unset.
                switch (type.hashCode()) {
                    case 3107:
                        if (type.equals("ad")) {
                            // For ads, an empty brand name counts as missing and is replaced by a
                            // fixed fallback label, and the time slot gets a fixed label instead
                            // of a time.
                            CharSequence provider = baiduCpu.getBrandName();
                            if (provider == null || provider.length() == 0) {
                                provider = null;
                            }
                            ret.setFeedType(String.valueOf(provider == null ? "\u7cbe\u9009\u63a8\u8350" : provider));
                            ret.setFormattedTime("\u5e7f\u544a");
                            ret.setCategory("ad");
                        }
                        break;
                    case 3377875:
                        if (type.equals("news")) {
                            // For news, image and video items, the author and update time must be
                            // non-null; a null from the SDK throws here.
                            String provider = baiduCpu.getAuthor();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(provider, "baiduCpu.author");
                            ret.setFeedType(provider);
                            String timeSt = baiduCpu.getUpdateTime();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeSt, "baiduCpu.updateTime");
                            ret.setFormattedTime(timeSt);
                            ret.setCategory("news");
                        }
                        break;
                    case 100313435:
                        if (type.equals("image")) {
                            String provider = baiduCpu.getAuthor();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(provider, "baiduCpu.author");
                            ret.setFeedType(provider);
                            String timeSt = baiduCpu.getUpdateTime();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeSt, "baiduCpu.updateTime");
                            ret.setFormattedTime(timeSt);
                            ret.setCategory("image");
                        }
                        break;
                    case 112202875:
                        if (type.equals("video")) {
                            String provider = baiduCpu.getAuthor();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(provider, "baiduCpu.author");
                            ret.setFeedType(provider);
                            String timeSt = baiduCpu.getUpdateTime();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeSt, "baiduCpu.updateTime");
                            ret.setFormattedTime(timeSt);
                            ret.setCategory("video");
                        }
                        break;
                }
            } else {
                // A null type only sets an empty time; feed type and category stay unset.
                ret.setFormattedTime("");
            }
            return ret;
        }

    }

    /**
     * Throws an uninitialized-property exception instead of returning null when no SDK object has
     * been set.
     */
    public final IBasicCPUData getBaiduCpu() {
        IBasicCPUData cpu = this.baiduCpu;
        if (cpu == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baiduCpu");
            throw null;
        }
        return cpu;
    }

    /**
     * The listener runs first, so it sees the click before the SDK handles it. The SDK call
     * happens even when there is no listener, and it throws if no SDK object is set.
     */
    public final void performClick(View view) {
        Consumer<View> listener = this.clickListener;
        if (listener != null) {
            listener.accept(view);
        }
        IBasicCPUData iBasicCPUData = this.baiduCpu;
        if (iBasicCPUData != null) {
            iBasicCPUData.handleClick(view);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baiduCpu");
            throw null;
        }
    }

    public final void setBaiduCpu(IBasicCPUData iBasicCPUData) {
        // Rejects null, so once set the field cannot be cleared through this setter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iBasicCPUData, "<set-?>");
        this.baiduCpu = iBasicCPUData;
    }

    public final void setClickListener(Consumer<View> listener) {
        // Passing null removes the hook.
        this.clickListener = listener;
    }
}
