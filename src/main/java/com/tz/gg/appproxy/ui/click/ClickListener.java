/*
 * Binds a fixed list position to a click callback, so one handler can serve many views and still
 * learn which item was clicked.
 */
package com.tz.gg.appproxy.ui.click;

import android.view.View;

/**
 * 通用点击事件监听
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(position, view);
    }
}
