/*
 * Hands out Glide's request manager for a context or view, cast to ImageRequestManager; the cast
 * fails unless Glide produced that subclass.
 */
package com.dn.vi.app.base.image;

import android.content.Context;
import android.view.View;

public final class ImageLoader {
  public static ImageRequestManager with(Context context) {
    return (ImageRequestManager) com.bumptech.glide.Glide.with(context);
  }

  public static ImageRequestManager withView(View view) {
    return (ImageRequestManager) com.bumptech.glide.Glide.with(view);
  }
}
