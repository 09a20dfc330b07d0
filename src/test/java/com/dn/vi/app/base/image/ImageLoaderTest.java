/*
 * Checks that ImageLoader.with(context) decodes a PNG from the cache directory into an ImageView.
 * The test writes a 40 by 30 red bitmap to a file and loads its path with a fixed override size.
 * It then pumps the paused main looper until a drawable appears or ten seconds pass, and Glide is
 * torn down after each test so its global instance does not carry over.
 */
package com.dn.vi.app.base.image;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The typed Glide wrapper, through GeneratedAppGlideModuleImpl, loads a local PNG into an
 * ImageView.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
  @After
  public void tearDown() {
    Glide.tearDown();
  }

  @Test
  public void loadsLocalImageIntoImageView() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    File file = new File(context.getCacheDir(), "image-loader-test.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Quality 100 has no effect on lossless PNG; compress returns false when the bitmap could
      // not be written, which fails the test here before any load starts.
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
    ImageView imageView = new ImageView(context);

    // override() gives the target its size, so Glide does not wait for a layout pass.
    ImageLoader.with(context).load(file.getAbsolutePath()).override(40, 30).into(imageView);

    // Glide decodes on its own executors and posts the result to the (paused) main looper.
    long deadline = System.currentTimeMillis() + 10_000;
    // Each pass sleeps 20 ms and idles the main looper so posted results get delivered; the
    // deadline ends the loop if decoding never finishes, leaving the null check below to fail.
    while (imageView.getDrawable() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }

    Drawable drawable = imageView.getDrawable();
    assertNotNull(drawable);
    assertTrue(drawable instanceof BitmapDrawable);
  }
}
