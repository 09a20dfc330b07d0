/*
 * Shows a web page in a dialog-styled activity and hands its outcomes back to the caller as
 * activity results. onCreate inflates a layout found by resource name, configures the WebView, and
 * loads the "linkUrl" extra. It then attaches four helpers that share the activity's state.
 * PageClient hides the loading view and sends non-web schemes to other apps. WebChromeHandler
 * handles alerts, titles and file picking through filePathCallback and onActivityResult.
 * DownloadHandler asks before enqueueing a download, and JsBridge lets page script set result
 * codes 2 or 3 or close the activity.
 */
package com.qq.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilavan.core.common.download.DownloadManager;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.notice.DownloadConfig;

import java.math.BigDecimal;

public class WebViewActivity extends Activity {
	/**
	 * Shown until the first page finishes or fails; PageClient then hides it and sets it to null,
	 * so it is hidden only once.
	 */
	View loadingView = null;

	private void openFileChooser() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		// The request code here must match the one checked in onActivityResult, or the pending
		// filePathCallback is never answered.
		WebViewActivity.this.startActivityForResult(Intent.createChooser(i, "Choose"), 36865);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent i )
	{
		Log.d("AppWebView", "requestCode===" + requestCode +"====" );

		if (resultCode == RESULT_OK) {
			// On RESULT_OK with another request code, this returns early and a pending callback
			// stays set.
			if (requestCode != 36865 || filePathCallback == null) {
				return;
			}
			Uri uri = i == null ? null : i.getData();
			// When no data comes back, the array still has one element, and that element is null.
			Uri[] result = new Uri[]{ uri };
			filePathCallback.onReceiveValue(result);
		} else if (resultCode == RESULT_CANCELED) {
			if (filePathCallback == null) {
				return;
			}
			// Passing null tells the WebView that nothing was picked, which closes the page's file
			// request.
			filePathCallback.onReceiveValue(null);

		} else {
			return;
		}
		// Cleared so each chooser callback gets exactly one answer; a result code other than OK or
		// CANCELED leaves it pending.
		filePathCallback = null;

	}

	//obj. for webview open file chooser
	private ValueCallback<Uri[]> filePathCallback;

	@Override
	public void onBackPressed() {
		// Finishes at once and never steps back through WebView history; the close button, the
		// hardware back key and the script goback all end here.
		this.finish();
	}

	public void onFreegetButtonClick(View view) {
		// Result code 2 with no data; JsBridge.giveReward uses the same code but attaches a
		// "rewards" extra.
		this.setResult(2);
		this.finish();
	}

	public void onCloseButtonClick(View view) {
		onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.onBackPressed();
			return true;
		}else{
			return super.onKeyDown(keyCode,event);
		}
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			String pkgName = this.getPackageName();

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			// Views are looked up by name in the app's own package, so these names must exist in
			// the host resources; getIdentifier returns 0 when a name is missing.
			int dialog_layout_id = this.getResources().getIdentifier("layout_dialog", "layout", pkgName);
			ViewGroup dlg_layout = (ViewGroup) inflater.inflate(dialog_layout_id, null);
			this.setContentView(dlg_layout);

			int loading_dialog_id = this.getResources().getIdentifier("dialog_loading", "id", pkgName);
			loadingView = findViewById(loading_dialog_id);
			int loading_text_id = this.getResources().getIdentifier("loading_text_id", "id", pkgName);
			TextView textView = (TextView) findViewById(loading_text_id);
			// Non-Chinese locales replace the layout's loading text with English.
			if (textView != null && !this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("zh")) {
				textView.setText("loading...");
			}

			int freeGetBtn_id = this.getResources().getIdentifier("dialog_webview", "id", pkgName);
			WebView webview = (WebView)findViewById(freeGetBtn_id);
			WebSettings settings = webview.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setAllowContentAccess(true);
			settings.setAllowFileAccess(true);
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setUseWideViewPort(true);
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setLoadWithOverviewMode(true);
			settings.setDisplayZoomControls(false);

			if (Build.VERSION.SDK_INT >= 21) {
				settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
			}
			if (Build.VERSION.SDK_INT >= 26) {
				settings.setSafeBrowsingEnabled(true);
			}

			Intent intent = this.getIntent();

			String titleUrl = intent.getStringExtra("linkUrl");
			String flag = intent.getStringExtra("flag");
			String title = intent.getStringExtra("title");

		Configuration mConfiguration = this.getResources().getConfiguration();
		int ori = mConfiguration.orientation;

		// Built-in zoom is on only for the two agreement titles.
		if(!TextUtils.isEmpty(title) && (title.equals("《隐私政策》") || title.equals("《用户协议》"))){
			settings.setBuiltInZoomControls(true);
		}else{
			settings.setBuiltInZoomControls(false);
		}

		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
		//横屏
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			//竖屏
			if (!TextUtils.isEmpty(title) && title.equals("《用户协议》")) {
				DisplayMetrics dm = getResources().getDisplayMetrics();
				float width = dm.widthPixels;
				// Text is scaled to screen width against an 860-pixel baseline. For example, 1080
				// px gives 1.2558, which rounds to 1.26 and then 1.26 × 250 = 315% text zoom. 720
				// px gives 0.84, so the zoom is 210%.
				float scaleValue = width / 860.0f;

				BigDecimal b = new BigDecimal(scaleValue);
				double scale = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				int zoom = (int)( scale * 250.0);
				settings.setTextZoom(zoom);
			}
		}

			if(titleUrl != null){
				webview.loadUrl(titleUrl);
			}else{
				// Zero is Toast.LENGTH_SHORT. finish does not stop onCreate, so the clients below
				// are still attached.
				Toast.makeText(this,(this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("zh") ? "地址不存在" : "the URL doesn't exist " ), 0).show();
				this.finish();
			}
			Logger2.debug("AppWebView", "url:" + titleUrl);
			webview.setWebViewClient(new PageClient());
			webview.setWebChromeClient(new WebChromeHandler());
			webview.setDownloadListener(new DownloadHandler());
		//en bridging js and java
			webview.addJavascriptInterface(new JsBridge(),"wb_js_object");

			if (title != null) {
				int title_id = this.getResources().getIdentifier("dialog_title", "id", pkgName);
				TextView txt_title = (TextView)findViewById(title_id);
				txt_title.setText(title);
			}

			// Any non-null flag removes the free-get button and stretches the WebView to fill the
			// area under the header; nothing changes if the button isn't in the layout.
			if(flag != null){
				int freeGetBtn_id2 = this.getResources().getIdentifier("dialog_btn_freeget", "id", pkgName);
				ImageButton freeGetBtn = (ImageButton) findViewById(freeGetBtn_id2);
				if(freeGetBtn != null) {
					dlg_layout.removeView(freeGetBtn);
					RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					int rl_head_id = this.getResources().getIdentifier("rl_head_tittle", "id", pkgName);
					layoutParameters.addRule(RelativeLayout.BELOW, rl_head_id);
					layoutParameters.setMargins(0, 0, 0, 0);
					webview.setLayoutParams(layoutParameters);
				}
			}
	}

	private  class WebChromeHandler extends WebChromeClient
	{
		@Override
	    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	    {
	    	// Shows a native dialog in place of the browser alert; the OK button has no listener
	    	// and only dismisses it.
	    	Log.d("AppWebView", "onJsAlert:message=" + message );

			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());
			String title, btnText;
			if (!WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("zh")) {
				title = "Tips";
				btnText = "confirm";
			}else{
				title = "提示";
				btnText = "确定";
			}
			dialogBuilder.setTitle(title).setMessage(message).setPositiveButton(btnText, null);
	        dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                        KeyEvent event) {
	                Log.v("onJsAlert", "keyCode==" + keyCode+"event="+event);
	                // Consuming every key means back cannot close the dialog; together with
	                // setCancelable(false), only the button dismisses it.
	                return true;
                }
            });

	        dialogBuilder.setCancelable(false);
	        dialogBuilder.create().show();
	        // The alert is confirmed right away, so page script continues without waiting for the
	        // user to press the button.
	        result.confirm();
	        return true;
	    }

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			Log.d("AppWebView", "onReceivedTitle:title=" + title);
			//for normal
			Intent intent = WebViewActivity.this.getIntent();
			String title_val = intent.getStringExtra("title");
			int title_id = WebViewActivity.this.getResources().getIdentifier("dialog_title", "id", view.getContext().getPackageName());
			TextView txt_title = (TextView) WebViewActivity.this.findViewById(title_id);
			// The page's own title is shown only when the intent gave none; an explicit title
			// always wins.
			if (title_val == null || title_val.length() == 0) {
				txt_title.setText(title);
			}

		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			Log.d("AppWebView","onShowFileChooser");
			// Returning true makes the activity responsible for answering this callback, which
			// onActivityResult does after the picker returns.
			WebViewActivity.this.filePathCallback = filePathCallback;
			WebViewActivity.this.openFileChooser();

			return true;
		}

	}
	private class PageClient extends WebViewClient
	{
		/**
		 * Set to 1 by a load error and reset to 0 when a new navigation starts; it stops a page
		 * that later finishes from re-hiding the loading view.
		 */
		private int hasError = 0;
		@Override
		public void onPageFinished(WebView view, String url)
		{
			if (hasError == 0) {
				if (WebViewActivity.this.loadingView != null) {
					WebViewActivity.this.loadingView.setVisibility(View.GONE);
					WebViewActivity.this.loadingView = null;
				}
			}
		}

		@Override  
	    	public void onReceivedError(WebView view, int errorCode,  
                String description, String failingUrl) {
			this.hasError = 1;
			// The loading view is hidden on an error as well, so a failed load never leaves the
			// spinner showing.
			if (WebViewActivity.this.loadingView != null) {

				WebViewActivity.this.loadingView.setVisibility(View.GONE);
				WebViewActivity.this.loadingView = null;
			}
		}
		
		@Override  
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			this.hasError = 0; //reset hasError
			// http/https
			if(url.startsWith("http:")||url.startsWith("https:") ) {
			    return false;
			}
		
			try{
				Uri uri = Uri.parse(url);
			 
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					// Other schemes are handed to whatever app handles them, and the WebView does
					// not load them.
					WebViewActivity.this.startActivity(intent);
				
			    
				return true;
			} catch (Exception e){
				
			}

			// Reached when parsing or startActivity threw, for example when no app handles the
			// scheme; the WebView then tries the URL itself.
			return false;
		}
	}
	private class DownloadHandler implements DownloadListener
	{
		
		/**
		 * Non-null while a confirmation dialog is open; each button and cancel path sets it back
		 * to null so the next download can ask again.
		 */
		Dialog confirmDialog;
		/**
		 * Read only when the user confirms, so a second download that starts while the dialog is
		 * open replaces the URL that gets downloaded.
		 */
		String downloadUrl;
		
		private void startDownload(String url)
		{

			DownloadConfig downloadConfigItem = new DownloadConfig();
			downloadConfigItem.type = 0;
			downloadConfigItem.state = 0;
			downloadConfigItem.action = 1;
			downloadConfigItem.title = WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("zh") ? "应用下载" : "Downloading";
			downloadConfigItem.url = url;
			downloadConfigItem.flags = 0;
			
			DownloadManager downloader = DownloadManager.getInstance(WebViewActivity.this);
			// Only the URL and title from the config reach the request.
			DownloadManager.Request task = new DownloadManager.Request(downloadConfigItem.url);
			task.setTitle(downloadConfigItem.title);
			// Timestamp-based names keep repeated downloads from sharing a file name unless they
			// start in the same millisecond.
			String fileName = "fileName" + System.currentTimeMillis();
			task.setFileName(fileName);
			
			downloader.enqueue(task);
		}
		
		private void confirmDownload(String url)
		{
			this.downloadUrl = url;
			
			// Only one dialog is shown at a time; later calls while it is open just update
			// downloadUrl.
			if (this.confirmDialog == null) {
				String title, message, btnConfirm, btnCancel;
				if (!WebViewActivity.this.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("zh")) {
					title = "Tips";
					message = "Confirm the download?";
					btnConfirm = "confirm";
					btnCancel = "cancle";
				}else{
					title = "提示";
					message = "确认下载吗？";
					btnConfirm = "确定";
					btnCancel = "取消";
				}

				this.confirmDialog = new AlertDialog.Builder(WebViewActivity.this).setTitle(title)
						.setMessage(message)
						.setPositiveButton(btnConfirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								startDownload(downloadUrl);

								confirmDialog = null;
							}
						})
						.setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								confirmDialog = null;
							}
						})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								confirmDialog = null;
							}
						})
						.show();

				this.confirmDialog.setCanceledOnTouchOutside(false);
			}
		}

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength)
		{
			confirmDownload(url);
		}

	}




	final class JsBridge {
		@JavascriptInterface
		public void goback(){
			WebViewActivity.this.onBackPressed();
		}

		@JavascriptInterface
		public void giveReward(String rewards) {
			Intent newIntent = new Intent();
			newIntent.putExtra("rewards", rewards);
			// Sets the result without finishing the activity; whichever setResult runs last before
			// the activity closes decides what the caller gets.
			WebViewActivity.this.setResult(2, newIntent);

		}
		@JavascriptInterface
		public void jumpTo(String val){
			Intent newIntent = new Intent();
			newIntent.putExtra("jumpTo", val);
			// Result code 3 carries the page's target in the "jumpTo" extra, and a later
			// giveReward or free-get click overwrites it.
			WebViewActivity.this.setResult(3, newIntent);

		}
	}
	

}
