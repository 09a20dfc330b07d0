/*
 * Keeps a guide toast on screen until dismissed. show cancels any current toast, puts up a long
 * toast built from the flower layout at the bottom, and schedules a message 2800 ms later;
 * handleMessage turns that message into another show, so the loop repeats. dismiss removes the
 * pending message before cancelling, which ends the loop. The handler runs on the main looper, so
 * each re-show happens on the main thread.
 */
package com.vi.daemon.wallpaper.guide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.vi.daemon.toast.ToastCompat;
import com.vi.daemon.toast.ToastController;

public class GuideToast implements ToastController, Handler.Callback {
    private static final int MSG_TOAST_DELAY = 1;
    public Context context;
    public Toast toast;
    public Handler handler;

    public GuideToast(Context context) {
        super();
        this.context = context;
        handler = new Handler(Looper.getMainLooper(), this);
    }


    @Override
    public void dismiss() {
        handler.removeMessages(MSG_TOAST_DELAY);
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if(message.what == MSG_TOAST_DELAY){
            show();
        }
        return true;
    }

    @Override
    public void show() {
        if (!ToastCompat.canShowToast()) {
            return;
        }
        // Clearing any pending message first keeps at most one re-show scheduled, even when show
        // is called repeatedly.
        handler.removeMessages(MSG_TOAST_DELAY);
        if (null != toast) {
            toast.cancel();
        }
        // A null context, like a refused canShowToast, returns before anything is rescheduled, so
        // the loop stops.
        if(context==null){
            return;
        }
        toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.flower,null);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        //设置Toast显示位置
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
        // The next show comes 2800 ms later and replaces this toast with a fresh one, so the guide
        // stays up until dismiss.
        handler.sendEmptyMessageDelayed(MSG_TOAST_DELAY, 2800);
    }
}
