/*
 * Loads one native ad for a placement through AdLoader, accepts it only if its type is
 * "plaqueVideo", and shows it full screen by inflating a layout around the ad's media view,
 * handing that root to AdUtils and starting AdOverlayActivity. loadAd must report success before
 * showInterstitial is called, because showInterstitial reads nativeAd straight away. The video
 * callbacks set during loading keep running while the ad is on screen and drive the countdown and
 * close button. A broadcast receiver pauses the video when the screen turns off and resumes it on
 * unlock. Closing calls release, which destroys the ad, stops the video, unregisters the receiver
 * and drops the view references.
 */
package com.fenvirix.appunion.sdk.newapi.plaque;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvirix.appunion.sdk.AdUtils;
import com.fenvirix.appunion.sdk.ImageLoader;
import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdLoader;
import com.fenvirix.appunion.sdk.newapi.IJKVideoView;
import com.fenvirix.appunion.sdk.newapi.NativeAd;
import com.fenvirix.appunion.sdk.newapi.VigameCountDownView;
import com.fenvirix.appunion.sdk.newapi.reward.RewardVideoAd;
import com.qq.ad.overlay.AdOverlayActivity;

import java.util.List;

/**
 * 插屏广告(视频)
 */
public class InterstitialVideoAd {
    private Context context;
    private FrameLayout root;
    private FrameLayout mediaContainer;
    private String placementId;
    private NativeAd nativeAd;
    private String tag = "InterstitialVideo";
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView buttonView;
    private ImageView logoView;
    private IJKVideoView videoView;
    private VigameCountDownView countDownView;
    private ImageView closeView;
    private ImageView voiceView;
    private RewardVideoAd.RewardVideoListener2 stateListener;
    /**
     * Static, so a mute choice made in one ad carries over to every later instance in the same
     * process.
     */
    private static boolean soundOn = true;
    private ScreenStateReceiver receiver;
    /**
     * Custom action the receiver treats like an unlock, so a broadcast of it resumes a paused
     * video.
     */
    private String restartAction = "action_restart";
    /**
     * Tracks registration so registerReceiver2 can unregister first instead of registering the
     * same receiver twice.
     */
    private boolean receiverRegistered;


    private InterstitialVideoAd() {
    }

    public InterstitialVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public interface InterstitialLoadListener {
        void onAdLoaded();

        void onError(String error);
    }

    public interface InterstitialAdListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

    }

    /**
     * Runs from the close click. The receiver is unregistered while videoView is still set,
     * because unregisterReceiver2 needs videoView's context and does nothing once videoView is
     * null.
     */
    private void release() {
        tag = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (videoView != null) {
            videoView.stop();
        }
        unregisterReceiver2();
        receiverRegistered = false;
        nativeAd = null;
        root = null;
        mediaContainer = null;
        stateListener = null;
        iconView = null;
        titleView = null;
        descView = null;
        buttonView = null;
        logoView = null;
        videoView = null;
        countDownView = null;
    }

    /**
     * Requests one ad. loadListener.onAdLoaded is not called from AdLoader's onLoaded but later,
     * when the ad's own video callback reports onAdLoaded.
     */
    public void loadAd(final InterstitialLoadListener loadListener) {
        Log.e(tag, "--loadAd--");
        AdLoader adLoader = new AdLoader(context, placementId);
        adLoader.requestAds(1, new AdLoader.AdLoadCallback() {
            @Override
            public void onLoaded(List<NativeAd> adList) {
                // A null list, an empty list and a null first entry are all reported as the same
                // empty error.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    loadListener.onError("InterstitialVideo return empty");
                    return;
                }
                nativeAd = adList.get(0);
                // nativeAd is already assigned when a wrong type is rejected here.
                if (!nativeAd.getAdType().equals("plaqueVideo")) {
                    loadListener.onError("PlacementId is not plaque type");
                    return;
                }
                // These callbacks can fire before show or after release, when the views are null,
                // so each UI step checks for null first.
                nativeAd.setVideoPlayCallback(new AdLoader.VideoPlayCallback() {
                    @Override
                    public void onVideoPlayStart() {
                        if (stateListener != null) {
                            stateListener.onVideoStart();
                        }
                        if (countDownView != null && videoView != null) {
                            // The countdown continues from the video's current progress rather
                            // than from zero, so a resume after a pause keeps its place.
                            countDownView.start(videoView.getCurrentProgress());
                        }

                    }

                    @Override
                    public void onVideoPause() {
                        if (countDownView != null) {
                            countDownView.stop();
                        }
                        if (stateListener != null) {
                            stateListener.onVideoPause();
                        }
                    }

                    @Override
                    public void onPlayFinish() {
                        if (countDownView != null) {
                            countDownView.stop();
                            countDownView.setEndText("0");
                            countDownView.setVisibility(View.GONE);
                            closeView.setVisibility(View.VISIBLE);
                        }
                        Bitmap bt = videoView.decodeFrame();
                        // If no frame can be decoded, the video view stays in place, paused at its
                        // end.
                        if (bt != null) {
                            Log.e(tag, "--onVideoPlayFinish--");
                            ImageView imageView = new ImageView(context);
                            imageView.setImageBitmap(bt);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            videoView.pause();
                            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            mediaContainer.removeView(videoView);
                        }
                    }

                    @Override
                    public void onPlayFailed(String error) {
                    }

                    @Override
                    public void onAdLoaded() {
                        loadListener.onAdLoaded();
                    }

                    @Override
                    public void onError(String error) {
                        loadListener.onError(error);
                        if (countDownView != null) {
                            countDownView.stop();
                            countDownView.setEndText("0");
                            countDownView.setVisibility(View.GONE);
                            closeView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                loadListener.onError(error);
            }
        });
    }

    /**
     * Does nothing unless both the receiver and videoView exist. It registers on videoView's
     * context, so it must run after showInterstitial sets videoView.
     */
    public void registerReceiver2() {
        if (receiver != null && videoView != null) {
            if (receiverRegistered) {
                unregisterReceiver2();
                receiverRegistered = false;
            }
            IntentFilter filter = new IntentFilter();
            //打开屏幕
            filter.addAction(Intent.ACTION_SCREEN_ON);
            //关闭屏幕
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            //用户解锁
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Lets the app send restartAction to resume playback the same way a user unlock does.
            filter.addAction(restartAction);
            // From Android 13 a receiver for an app's own action must say it is not exported.
            if (Build.VERSION.SDK_INT >= 33) {
                videoView.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                videoView.getContext().registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
        }
    }

    /**
     * Requires nativeAd from a successful loadAd. It builds and wires the views, starts the
     * overlay activity, then fills in the icon, text and button.
     */
    public void showInterstitial(final InterstitialAdListener listener) {
        Log.e(tag, "--showInterstitial--");
        root = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.vigame_native_plaque_video_layout, null);
        mediaContainer = (FrameLayout) root.findViewById(R.id.media_container);
        countDownView = (VigameCountDownView) root.findViewById(R.id.countDownView);
        closeView = root.findViewById(R.id.img_close);
        iconView = root.findViewById(R.id.img_icon);
        logoView = root.findViewById(R.id.img_log);
        titleView = root.findViewById(R.id.tv_tittle);
        descView = root.findViewById(R.id.tv_desc);
        buttonView = root.findViewById(R.id.tv_btn);
        voiceView = root.findViewById(R.id.voice_selector);


        // The media view fills the container, and the shared soundOn value sets both the voice
        // icon and the player volume before playback.
        mediaContainer.addView(nativeAd.getMediaView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (soundOn) {
            voiceView.setImageResource(R.drawable.vigame_volume_on);
            nativeAd.getMediaView().setVoiceOpen(true);
        } else {
            voiceView.setImageResource(R.drawable.vigame_volume_off);
            nativeAd.getMediaView().setVoiceOpen(false);
        }
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared flag, so the new choice also applies to later interstitials.
                soundOn = !soundOn;
                if (soundOn) {
                    voiceView.setImageResource(R.drawable.vigame_volume_on);
                    nativeAd.getMediaView().setVoiceOpen(true);
                } else {
                    voiceView.setImageResource(R.drawable.vigame_volume_off);
                    nativeAd.getMediaView().setVoiceOpen(false);
                }
            }
        });
        // The player is taken as the first child of the media view and cast to IJKVideoView.
        videoView = (IJKVideoView) nativeAd.getMediaView().getChildAt(0);
        // The receiver is created once per instance and registered again on each show, as the
        // close releases it.
        if (receiver == null) {
            // The receiver is only registered here, after videoView is set, because
            // registerReceiver2 returns early without it.
            receiver = new ScreenStateReceiver();
        }
        registerReceiver2();
        // The close button's click is set here, as a play error or an early end shows the button
        // before the countdown's onFinish.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.closeOverlay(context);
                listener.onAdClose();
                release();
            }
        });
        // A 5000 time-length countdown starts at 0. Its listener is attached right after start,
        // and its onFinish swaps the countdown for the close button.
        countDownView.setTimeLength(5000);
        countDownView.start(0);
        countDownView.setCountDownTimerListener(new VigameCountDownView.CountDownTimerListener() {
            @Override
            public void onTick() {
            }

            @Override
            public void onFinish() {
                if (countDownView != null) {
                    countDownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each show plays the video from its beginning.
        videoView.seekTo(0);
        nativeAd.registerView(root, new AdLoader.AdInteractionListener() {
            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }
        });
        AdUtils.setOverlayView(root);
        Intent intent = new Intent(context, AdOverlayActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The icon falls back to the ad logo both when there is no icon URL and when loading the
        // icon fails.
        if (nativeAd.getIconUrl() != null) {
            ImageLoader imageLoader = new ImageLoader(context);
            imageLoader.loadImage(nativeAd.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    iconView.setImageBitmap(bitmap);
                }

                @Override
                public void onFailure() {
                    iconView.setImageBitmap(nativeAd.getAdLogo());
                }
            });
        } else {
            iconView.setImageBitmap(nativeAd.getAdLogo());
        }
        logoView.setImageBitmap(nativeAd.getAdLogo());
        if (nativeAd.getTitle() != null) {
            titleView.setText(nativeAd.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (nativeAd.getDesc() != null) {
            descView.setText(nativeAd.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }
        //按钮文字取末尾两个字
        buttonView.setText(nativeAd.getButtonText() != null ? nativeAd.getButtonText().substring(Math.max(0, nativeAd.getButtonText().length() - 2)) : "下载");
        // COMPLEX_UNIT_PX is used because dip2px has already converted 20dp to pixels.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.dip2px(context, 20));
        // The button text follows download state. For example, a progress of 42 shows "42%", a
        // failure shows the default label again, and install start and installed each show their
        // own label.
        nativeAd.setDownloadListener(new AdLoader.AdDownloadListener() {
            @Override
            public void onInstallStart() {
                buttonView.setText("安装");
            }

            @Override
            public void onInstalled(String dlUrl) {
                buttonView.setText("打开");
            }

            @Override
            public void onDownloadFailed(String error) {
                buttonView.setText("下载");
            }

            @Override
            public void onDownloadComplete() {
            }

            @Override
            public void onDownloadProgress(int percent) {
                buttonView.setText(percent + "%");
            }
        });

    }


    /**
     * 解除广播
     */
    public void unregisterReceiver2() {
        // Checks neither receiverRegistered nor whether a registration is active.
        if (receiver != null && videoView != null) {
            videoView.getContext().unregisterReceiver(receiver);
        }
    }

    /**
     * An inner class, so it reads the outer videoView and countDownView, which become null after
     * release.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            //开屏
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                Log.e(tag, "--开屏--");
            }
            //锁屏
            else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                Log.e(tag, "--锁屏--");
                // Only a playing video is paused, and the countdown stops with it so the close
                // timer does not run while the screen is off.
                if (videoView != null) {
                    if (videoView.isStart()) {
                        videoView.pause();
                        if (countDownView != null) {
                            countDownView.stop();
                        }
                    }
                }
            }
            //解锁
            else if (Intent.ACTION_USER_PRESENT.equals(lastAction)|| restartAction.equals(lastAction)) {
                Log.e(tag, "--解锁--");
                // Only a paused video is resumed, and the countdown restarts from the video's
                // current progress.
                if (videoView != null) {
                    if (videoView.isPause()) {
                        videoView.start();
                        if (countDownView != null) {
                            countDownView.start(videoView.getCurrentProgress());
                        }
                    }
                }
            }

        }

    }

}
