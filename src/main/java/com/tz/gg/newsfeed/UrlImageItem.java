/*
 * ViewAction that loads one image URL into a view: handleView does nothing unless the view is an
 * ImageView, and otherwise starts a Glide-backed request through ImageLoader with a cross-fade
 * transition and a solid ColorDrawable placeholder shown until the image arrives.
 */
package com.tz.gg.newsfeed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dn.vi.app.base.image.CrossFadeFactories;
import com.dn.vi.app.base.image.ImageLoader;
import com.dn.vi.app.base.image.ImageRequestBuilder;

public final class UrlImageItem extends ViewAction {
    private String url;

    public UrlImageItem(String url) {
        // Passes null to the ViewAction base; only the url drives this item.
        super(null);
        this.url = url;
    }

    @Override
    public void handleView(View view) {
        ImageView image = (ImageView) (view instanceof ImageView ? view : null);
        if (image != null) {
            ImageRequestBuilder<Drawable> withGlide = ImageLoader.withView(image).load(url);
            ImageRequestBuilder<Drawable> casted = withGlide.transition(DrawableTransitionOptions.withCrossFade(CrossFadeFactories.getCrossFadeFactory()));
            casted.placeholder(new ColorDrawable(0xFFF2F2F2)).into(image);

        }
    }
}
