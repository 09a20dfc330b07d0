/*
 * One listener that implements the banner, interstitial, plaque and video callbacks, appending a
 * short word for each event to heard and keeping the last View passed to onAdLoaded or onAdReady.
 * Tests compare heard with an expected list, so callbacks that mean the same event record the same
 * word.
 */
package com.fenvirix.appunion.sdk.newapi;

import android.view.View;

import com.fenvirix.appunion.sdk.newapi.banner.BannerAdView;
import com.fenvirix.appunion.sdk.newapi.interstitial.InterstitialAd;
import com.fenvirix.appunion.sdk.newapi.plaque.InterstitialVideoAd;
import com.fenvirix.appunion.sdk.newapi.plaque.PlaqueAd;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the four formats' listeners in one, writing down what they hear and the view handed over. */
public class AdEvents implements BannerAdView.BannerListener, InterstitialAd.InterstitialShowListener,
        PlaqueAd.PlaqueLoadListener, PlaqueAd.PlaqueAdListener,
        InterstitialVideoAd.InterstitialLoadListener, InterstitialVideoAd.InterstitialAdListener {
    public final List<String> heard = new ArrayList<>();
    /**
     * Stays null until a load callback that carries a view arrives; tests read it after idling the
     * main looper.
     */
    public View view;

    @Override
    public void onAdLoaded(View view) {
        heard.add("loaded");
        this.view = view;
    }

    @Override
    public void onAdReady(View view) {
        heard.add("ready");
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        heard.add("loaded");
    }

    @Override
    public void onAdFailed(String error) {
        heard.add("failed: " + error);
    }

    @Override
    public void onError(String error) {
        heard.add("error: " + error);
    }

    @Override
    public void onAdShow() {
        heard.add("show");
    }

    @Override
    public void onAdClick() {
        heard.add("click");
    }

    /**
     * onAdClick and onAdClicked both record "click", so an expected list does not depend on which
     * interface reported the click.
     */
    @Override
    public void onAdClicked() {
        heard.add("click");
    }

    @Override
    public void onAdClose() {
        heard.add("close");
    }
}
