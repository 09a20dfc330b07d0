/*
 * Runs a JavaScript function in a WebView. It builds a javascript: URL from a function expression
 * and the arguments each JsArgument renders, logs it, then loads it.
 */
package com.dravarex.ads.embed.js;

import android.webkit.WebView;

import com.dravarex.ads.embed.EmbedLog;
import com.dravarex.ads.embed.js.arg.JsArgument;

public class WebViewJsCaller {
    WebView webView;

    public WebViewJsCaller(WebView webView) {
        this.webView = webView;
    }

    private void runJs(String js){
        String jsEnv = js;
        EmbedLog.Companion.getInstance().log("jsEnv urls");
        EmbedLog.Companion.getInstance().log(jsEnv);
        webView.loadUrl(jsEnv);
    }

    /**
     * name is placed unescaped inside parentheses, so it can be any expression. For example, name
     * "f" with string arguments a and b yields javascript:( f )('a','b');, and no arguments yields
     * ( f )().
     */
    public void callFunction(String name,JsArgument ... arguments) {
        String argField = "";
        int i = 0;
        for(JsArgument jsArgument : arguments){
            if(i>0){
                argField += ",";
            }
            argField += jsArgument.toJs();
            i++;
        }

        String url = "javascript:" +
                "( " + name + " )" + "(" + argField + ");";

        runJs(url);
    }
}
