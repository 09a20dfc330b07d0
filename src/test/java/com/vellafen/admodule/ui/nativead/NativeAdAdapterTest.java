/*
 * Binds one list entry twice, through two separately created view holders, and checks that the
 * native ad stored on the entry after the first bind is still the one there after the second. A
 * config with a native position named feed is announced first, so the adapter has a position to
 * load.
 */
package com.vellafen.admodule.ui.nativead;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.vellafen.admodule.entity.NativeAdEntity;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad row in lists: the first bind of a row shows its ad, a later bind reuses that ad.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    @Test
    public void theFirstBindShowsAndLaterBindsReuse() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"feed\",\"type\":\"native\",\"strategy\":\"st\"}]");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The status callback ignores every status; only the entry's stored ad is checked.
        NativeAdAdapter adapter = new NativeAdAdapter(activity, status -> { });
        FrameLayout list = new FrameLayout(activity);
        NativeAdEntity row = new NativeAdEntity("feed");

        NativeAdAdapter.NativeAdViewHolder first = adapter.onCreateViewHolder(LayoutInflater.from(activity), list);
        adapter.onBindViewHolder(first, row);
        NativeAd shown = row.getNativeAd();
        // A fresh holder bound to the same entry must keep the entry's ad, not replace it.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(LayoutInflater.from(activity), list), row);

        assertNotNull(shown);
        assertSame(shown, row.getNativeAd());
    }
}
