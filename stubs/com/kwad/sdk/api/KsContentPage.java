// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: the content feed page of one
// position, a plain fragment naming it (no videos, no network).
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    final long posId;

    KsContentPage(long posId) {
        this.posId = posId;
    }

    public Fragment getFragment() {
        Page page = new Page();
        Bundle args = new Bundle();
        args.putLong("posId", posId);
        page.setArguments(args);
        return page;
    }

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("Kuaishou content " + requireArguments().getLong("posId"));
            return text;
        }
    }
}
