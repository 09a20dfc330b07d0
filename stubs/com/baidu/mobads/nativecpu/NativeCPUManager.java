// Stand-in for the Baidu CPU content SDK's loader (com.baidu.mobads.nativecpu), which no registry
// serves. A load answers on the main looper through the listener with local records of the
// channel (news, image, video and one ad), no network; an empty app id or a channel id below 1
// answers onAdError. Records report their impression and click back through the listener.
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativeCPUManager {
    public static final int ERROR_BAD_REQUEST = 1001;
    private static final String[] TYPES = {"news", "image", "video", "ad"};

    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) {
        this.lpFontSize = size;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    /**
     * Only appId and channelId decide the outcome here, and pageIndex only labels the records.
     * isRefresh, the context, the request parameters and the timeout are never read, while the SDK
     * uses them for its network request.
     */
    public void loadAd(final int pageIndex, final int channelId, boolean isRefresh) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty() || channelId < 1) {
                    listener.onAdError("bad request: app " + appId + ", channel " + channelId, ERROR_BAD_REQUEST);
                    return;
                }
                List<IBasicCPUData> list = new ArrayList<>();
                for (int i = 0; i < TYPES.length; i++) {
                    list.add(new Record(TYPES[i], channelId + "-" + pageIndex + "-" + i));
                }
                listener.onAdLoaded(list);
            }
        });
    }

    public interface CPUAdListener {
        void onAdClick();

        void onAdError(String message, int errorCode);

        void onAdImpression();

        void onAdLoaded(List<IBasicCPUData> list);

        void onAdStatusChanged(String status);

        void onContentClick();

        void onContentImpression();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    private final class Record implements IBasicCPUData {
        private final String type;
        private final String key;

        Record(String type, String key) {
            this.type = type;
            this.key = key;
        }

        private boolean isAd() {
            return "ad".equals(type);
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getTitle() {
            return type + " " + key;
        }

        @Override
        public String getAuthor() {
            return isAd() ? "" : "author " + key;
        }

        @Override
        public String getUpdateTime() {
            return isAd() ? "" : "2026-01-01 00:00";
        }

        @Override
        public String getBrandName() {
            return isAd() ? "brand " + key : "";
        }

        @Override
        public String getThumbUrl() {
            return "local://thumb/" + key;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.singletonList("local://image/" + key);
        }

        @Override
        public List<String> getSmallImageUrls() {
            return "image".equals(type)
                    ? Arrays.asList("local://small/" + key + "/0", "local://small/" + key + "/1", "local://small/" + key + "/2")
                    : Collections.<String>emptyList();
        }

        @Override
        public void onImpression(View view) {
            if (isAd()) {
                listener.onAdImpression();
            } else {
                listener.onContentImpression();
            }
        }

        @Override
        public void handleClick(View view) {
            if (isAd()) {
                listener.onAdClick();
            } else {
                listener.onContentClick();
            }
        }
    }
}
