// Stand-in for the Pangle ad SDK, which no reachable registry serves: the plain view its ads render, plus
// the main-looper and image helpers the stand-in ads share (the Kuaishou stand-in uses them too); the
// ads' images are plain PNGs served over HTTP on loopback, as an ad server serves an ad's images.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlainAdView extends FrameLayout {

    public PlainAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a small button (close or skip) in the top-right corner. */
    public void addButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Answers arrive later on the main looper, as a real SDK's do. */
    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void onMainLater(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    /** Runs r once, through the main looper, when v is first on a window (an ad's impression). */
    public static void whenAttached(View v, Runnable r) {
        if (v.isAttachedToWindow()) {
            onMain(r);
            return;
        }
        v.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                onMain(r);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /** The stand-in's image server on loopback, started on first use, and the files it serves by name. */
    private static HttpServer imageServer;
    private static final Map<String, File> images = new ConcurrentHashMap<>();

    /** Writes a plain width x height PNG into the cache dir (once) and gives its loopback URL, or null. */
    public static String imageUrl(Context context, int width, int height) {
        File file = new File(context.getCacheDir(), "ad_" + width + "x" + height + ".png");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        images.put(file.getName(), file);
        synchronized (images) {
            if (imageServer == null) {
                try {
                    imageServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                } catch (IOException e) {
                    return null;
                }
                imageServer.createContext("/", exchange -> {
                    File image = images.get(new File(exchange.getRequestURI().getPath()).getName());
                    byte[] body = image == null ? new byte[0] : Files.readAllBytes(image.toPath());
                    exchange.sendResponseHeaders(image == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                });
                imageServer.start();
            }
        }
        return "http://127.0.0.1:" + imageServer.getAddress().getPort() + "/" + file.getName();
    }
}
