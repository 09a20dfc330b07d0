/*
 * ARouter provider registered at /dialog/web_dialog_fragment. init does nothing, and
 * createDialogFragment packs url, scripts and title into the arguments under WebDialogFragment's
 * keys, so a dialog that the system restores still has them.
 */
package com.tz.gg.pipe.web;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The web dialog provider that the feed asks (FeedDialogHelper): a new WebDialogFragment for
 * each page.
 */
@Route(path = "/dialog/web_dialog_fragment")
public final class WebDialogFragmentProviderImpl implements WebDialogFragmentProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public DialogFragment createDialogFragment(String url, String scripts, String title) {
        Bundle args = new Bundle();
        args.putString(WebDialogFragment.KEY_URL, url);
        args.putString(WebDialogFragment.KEY_SCRIPTS, scripts);
        args.putString(WebDialogFragment.KEY_TITLE, title);
        WebDialogFragment dialog = new WebDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }
}
