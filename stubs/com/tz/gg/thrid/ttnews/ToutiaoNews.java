/*
 * Serves news pages as fragments, but launchNews must run first: getFragmentObservable re-checks
 * at each subscription, through defer, and emits an error until launchNews has run, and nothing
 * once its lifecycle owner is destroyed. Each page gets a copy of the six ad slot ids under the
 * key "ids", in the order createFragmentSource takes them.
 */
package com.tz.gg.thrid.ttnews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for the Toutiao news SDK at the route "/toutiaonews/news", which no reachable registry
 * serves. launchNews records the partner's keys; a fragment source then hands out one plain news
 * page (its ad slot ids as arguments) while its lifecycle owner lives; wrapFragment puts a page
 * below the status bar. No network.
 */
public class ToutiaoNews implements IProvider {

    private String partnerId;

    @Override
    public void init(Context context) {
    }

    public void launchNews(Context context, String partnerId, String secretKey, String appId, Boolean personalized) {
        this.partnerId = partnerId;
    }

    public boolean isLaunched() {
        return partnerId != null;
    }

    public FragmentSource createFragmentSource(String loadId, String feedId, String splashId,
                                               String videoFullId, String videoStreamId, String rewardId) {
        Bundle ids = new Bundle();
        ids.putStringArray("ids", new String[]{loadId, feedId, splashId, videoFullId, videoStreamId, rewardId});
        return new FragmentSource(this, ids);
    }

    public Fragment wrapFragment(Fragment page) {
        InsetFragment wrapper = new InsetFragment();
        wrapper.page = page;
        return wrapper;
    }

    /**
     * Hands out news pages while its lifecycle owner is not destroyed.
     */
    public static class FragmentSource {
        private final ToutiaoNews news;
        private final Bundle ids;
        private LifecycleOwner owner;

        FragmentSource(ToutiaoNews news, Bundle ids) {
            this.news = news;
            this.ids = ids;
        }

        public void observeLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        public Observable<Fragment> getFragmentObservable() {
            return Observable.defer(() -> {
                if (!news.isLaunched()) {
                    return Observable.error(new IllegalStateException("news not launched"));
                }
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return Observable.empty();
                }
                NewsFragment page = new NewsFragment();
                page.setArguments(new Bundle(ids));
                return Observable.just(page);
            });
        }
    }

    /**
     * The plain news page.
     */
    public static class NewsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("Toutiao news");
            return text;
        }
    }

    /**
     * Shows a page below the status bar.
     */
    public static class InsetFragment extends Fragment {
        Fragment page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(View.generateViewId());
            frame.setFitsSystemWindows(true);
            return frame;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (page != null && savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().replace(view.getId(), page).commit();
            }
        }
    }
}
