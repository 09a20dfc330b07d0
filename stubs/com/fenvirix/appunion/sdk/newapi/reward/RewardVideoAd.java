// Stand-in for the AppUnion ad SDK's reward video, which no registry serves: only the state listener type
// that InterstitialVideoAd declares a field of.
package com.fenvirix.appunion.sdk.newapi.reward;

public class RewardVideoAd {
    public interface RewardVideoListener2 {
        void onVideoStart();

        void onVideoPause();
    }
}
