/*
 * Reacts to the banner's dislike dialog: showing it counts as an ad show, picking a reason closes
 * the banner through the manager, and cancelling leaves the banner on screen.
 */
package headline.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final BannerFeedListener feedListener;

    DislikeCallback(BannerFeedListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void onShow() {
        this.feedListener.item.show();
    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        this.feedListener.manager.closeBanner(this.feedListener.item);
    }

    @Override
    public void onCancel() {
    }
}
