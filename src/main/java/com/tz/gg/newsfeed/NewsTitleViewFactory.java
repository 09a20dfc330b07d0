/*
 * Singleton factory for news title views: each call creates a new TextScaleTextView holding the
 * given text, sized through applyTextSize and coloured with lsc__news_title_color resolved against
 * the passed Context.
 */
package com.tz.gg.newsfeed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tz.gg.kits.textscale.TextScaleTextView;

public final class NewsTitleViewFactory {
    public static final NewsTitleViewFactory INSTANCE = new NewsTitleViewFactory();

    private NewsTitleViewFactory() {
    }

    public final View createTitleView(Context context, CharSequence content) {
        TextScaleTextView view = new TextScaleTextView(context, null);
        view.applyTextSize(1, 18.0F);
        view.setText(content);
        view.setTextColor(ContextCompat.getColor(context, R.color.lsc__news_title_color));
        return view;
    }

}
