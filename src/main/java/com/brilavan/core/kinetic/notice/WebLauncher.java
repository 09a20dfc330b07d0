/*
 * Opens web content in two ways. openDialog starts WebViewActivity at once with link, title and
 * flag extras, and does so only for Activity contexts. openUrl and openUrlAsync post to
 * ThreadHelper and start WebDownloadActivity with an AdInfo that carries the URL and an optional
 * extra. shared() obtains the instance through SingletonBase.getInstance.
 */
package com.brilavan.core.kinetic.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qq.webview.via.WebDownloadActivity;
import com.qq.webview.WebViewActivity;
import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.common.utils.Logger2;

public class WebLauncher extends SingletonBase {
    public static WebLauncher shared(){
        return (WebLauncher) SingletonBase.getInstance(WebLauncher.class);
    }

    public void openDialog(final Context context,String url,String title,String flag){
        // A null context fails the instanceof test as well, so both a null and a non-Activity
        // context are only logged and nothing is started.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("linkUrl", url);
            intent.putExtra("title", title);
            intent.putExtra("flag", flag);
            context.startActivity(intent);
        }else{
            Logger2.error("webUtil", "openDialogWebView fail, context is null or context can't instanceof Activity! url is " + url);
        }
    }
    public void openUrl(final Context context,String url){
        // Same as openUrlAsync with no extra, so AdInfo.extra stays null.
        this.openUrlAsync(context,url,null);
    }
    public void openUrlAsync(final Context context,final String url,final String extra){
        // The activity starts later, from the posted Runnable, using the captured context and
        // arguments. Unlike openDialog, the context type is not checked here.
        ThreadHelper.post(new Runnable(){
            @Override
            public void run() {
                Intent intent = new Intent(context,WebDownloadActivity.class);
                AdInfo info = new AdInfo();

                info.url = url;
                info.extra = extra;

                // The URL and extra travel together in the single "info" extra rather than as
                // separate keys.
                intent.putExtra("info",info);
                context.startActivity(intent);

            }
        });
    }
}
