/*
 * Fetches images by URL with OkHttp, decodes them with optional downsampling, saves each result as
 * a PNG in a private app directory and remembers the URL-to-file path in an in-memory LRU. A later
 * request for a cached URL decodes that file in a FileLoadTask on TaskExecutor instead of
 * downloading it again. Decoded bitmaps from both paths reach the listener through
 * ThreadHelper.post, and network results are also written to disk there. The path cache lives only
 * in memory, and the first save of a process empties the directory, so files from earlier runs are
 * not reused.
 */
package com.brilavan.core.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.thread.Task;
import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.utils.ThreadHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片获取
 */

public class BitmapLoader extends SingletonBase {

    private float maxMemoryMb = 0;

    /**
     * Tier bounds in MB for computeCacheSize; minCacheSize is package-private because
     * ResponseCallback compares the returned tier with it to pick a lower-memory decode format.
     */
    int minCacheSize = 128;//内存大小
    private int smallCacheSize = 256;//内存大小
    private int mediumCacheSize = 512;//内存大小
    private int largeCacheSize = 1024;//内存大小
    private int maxCacheSize = 2048;//内存大小

    //每次加入值会++
    private static int saveCount;

    /**
     * Maps a URL to the absolute path of its saved PNG, at most 500 entries; evicting an entry
     * drops only the path, not the file.
     */
    LruCache<String, String> pathCache = new LruCache<>(500);

    /**
     * Rounds the heap limit up to the next tier, so 100 MB gives 128, 192 MB gives 256 and 3000 MB
     * gives 2048; onResponse uses the tier only to choose the decode format.
     */
    final int computeCacheSize() {
        if (maxMemoryMb == 0) {
            maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        }
        if (maxMemoryMb <= minCacheSize) {
            return minCacheSize;
        } else if (maxMemoryMb <= smallCacheSize) {
            return smallCacheSize;
        } else if (maxMemoryMb <= mediumCacheSize) {
            return mediumCacheSize;
        } else if (maxMemoryMb <= largeCacheSize) {
            return largeCacheSize;
        } else {
            return maxCacheSize;
        }
    }

    /**
     * Each save writes a new file, so a repeated key gets a fresh PNG and its cache entry points
     * at the newest one.
     */
    final void saveToDisk(Context context, String key, Bitmap map) {
        saveCount++;
        File fileDir = context.getDir("VigameBitmaps", Context.MODE_PRIVATE);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        } else {
            // Only the first save in the process empties an existing directory, removing files
            // left by an earlier run whose paths the in-memory cache no longer knows.
            if (saveCount == 1) {
                File[] files = fileDir.listFiles();
                if (files != null) {
                    if (files.length > 0) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            }
        }

        try {

            File file = new File(fileDir.getAbsolutePath(), "abc" + saveCount);

            FileOutputStream out = new FileOutputStream(file);
            map.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // The path is recorded only after the write completes; on an IOException the URL stays
            // uncached and the next request downloads again.
            pathCache.put(key, file.getAbsolutePath());
        } catch (IOException e) {

            e.printStackTrace();
        }
    }


    /**
     * Result listener; successes from either path arrive through ThreadHelper.post, while some
     * failures are reported on the thread that detected them.
     */
    public interface LoadCallback {
        void onBitmapLoaded(String url, Bitmap map);

        void onLoadFail(String url, String reason);
    }


    /**
     * A cache hit hands decoding to a FileLoadTask on TaskExecutor, which looks the path up again;
     * a miss fails at once on the caller's thread.
     */
    private void loadFromCache(String url, LoadCallback callback) {
        if (pathCache != null) {
            String path = pathCache.get(url);
            if (path != null) {
                TaskExecutor.getInstance().execute(new FileLoadTask(this, url, callback));
                return;
            }
        }
        callback.onLoadFail(url, "查无缓存");
    }

    /**
     * 查看图片是否已经缓存
     *
     * @return true 已缓存
     */
    private boolean isCached(String url) {
        String cachePath = pathCache.get(url);
        return cachePath != null;
    }


    /**
     * 获取单例
     */
    public static BitmapLoader shared() {
        return (BitmapLoader) SingletonBase.getInstance(BitmapLoader.class);
    }


    /**
     * A cached URL is read from disk and sampleSize is ignored, since the saved PNG holds the
     * bitmap as first decoded; otherwise OkHttp fetches asynchronously.
     */
    public void loadBitmapSampled(Context context, String url, int sampleSize, final LoadCallback callback) {
        boolean isCached = isCached(url);
        if (isCached) {
            loadFromCache(url, callback);
        } else {
            try {
                Request request = new Request.Builder().get().url(url).build();
                OkHttpClient client = new OkHttpClient();
                Call call = client.newCall(request);
                call.enqueue(new ResponseCallback(this, callback, url, sampleSize, context));
            } catch (Exception e) {
                e.printStackTrace();
                String string = "Get bitmap exception2:=" + e.getMessage();
                callback.onLoadFail(url, string);
            } finally {
            }
        }

    }

    static class ResponseCallback implements Callback {


        final BitmapLoader loader;
        final LoadCallback callback;
        final String url;
        final int sampleSize;
        final Context context;

        ResponseCallback(BitmapLoader loader, LoadCallback callback, String url, int sampleSize, Context context) {
            this.loader = loader;
            this.callback = callback;
            this.url = url;
            this.sampleSize = sampleSize;
            this.context = context;
        }


        static class FailureRunnable implements Runnable {

            final ResponseCallback owner;
            final IOException e;

            FailureRunnable(ResponseCallback owner, IOException e) {
                this.owner = owner;
                this.e = e;
            }

            @Override
            public void run() {
                String string = "Get PictureBitmap exception1:=" + e.getMessage();
                owner.callback.onLoadFail(owner.url, string);
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ThreadHelper.post(new FailureRunnable(this, e));
        }

        /**
         * A null result means decoding failed; otherwise the bitmap is saved to disk before the
         * listener is told, both on the posted thread.
         */
        static class SuccessRunnable implements Runnable {
            final ResponseCallback owner;
            final Bitmap result;

            SuccessRunnable(ResponseCallback owner, Bitmap result) {
                this.owner = owner;
                this.result = result;
            }

            @Override
            public void run() {
                if (result != null) {
                    owner.loader.saveToDisk(owner.context, owner.url, result);
                    owner.callback.onBitmapLoaded(owner.url, result);
                } else {
                    owner.callback.onLoadFail(owner.url, "Bitmap is null");
                }
            }
        }


        @Override
        public void onResponse(Call call, Response response) {
            Bitmap result = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 halves width and height, keeping a quarter of the pixels; zero or
            // negative values leave the decoder default of 1.
            if (sampleSize > 0) {
                options.inSampleSize = sampleSize;
            }
            int maxSize = loader.computeCacheSize();
            // Only when the heap limit is at most 128 MB is RGB_565 used, storing 2 bytes per
            // pixel instead of 4.
            if (maxSize == loader.minCacheSize) {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            try {
                InputStream stream = response.body().byteStream();
                // The status code is not checked; a body that is not an image decodes to null and
                // ends as a Bitmap is null failure.
                result = BitmapFactory.decodeStream(stream, null, options);
            } finally {
                response.body().close();
            }
            ThreadHelper.post(new SuccessRunnable(this, result));
        }
    }

    static class FileLoadTask extends Task {
        final BitmapLoader loader;
        final LoadCallback callback;
        final String key;

        FileLoadTask(BitmapLoader loader, String key, LoadCallback callback) {
            this.loader = loader;
            this.key = key;
            this.callback = callback;
        }

        private static class DeliverBitmapRunnable implements Runnable {

            private final FileLoadTask owner;
            private final Bitmap bitmap;

            DeliverBitmapRunnable(FileLoadTask task, Bitmap bitmap) {
                owner = task;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                owner.callback.onBitmapLoaded(owner.key, bitmap);
            }
        }

        @Override
        public void doWork() {
            File file = new File(loader.pathCache.get(key));
            // A file removed from disk is reported as a failure on the worker thread.
            if (!file.exists()) {
                callback.onLoadFail(key, "图片不存在");
                return;
            }
            try {
                FileInputStream fis = new FileInputStream(file);
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                // Only the decoded bitmap goes through ThreadHelper.post; the failures in this
                // method call the listener directly.
                ThreadHelper.post(new DeliverBitmapRunnable(this, bitmap));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                callback.onLoadFail(key, "没有找到缓存的图片");
            } catch (IOException e) {
                callback.onLoadFail(key, "图片读写异常");
                e.printStackTrace();
            }
        }
    }

    public void loadBitmap(Context context, String url, final LoadCallback callback) {
        loadBitmapSampled(context, url, 2, callback);
    }

}
