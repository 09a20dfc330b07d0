/*
 * Shows a centered, wrap-content dialog with a price, a product description, an optional gift-coin
 * notice, a cancel button and two payment buttons. Layout, color and view ids are resolved by name
 * at runtime in the host app's package, so dialog_payresult and the named ids must exist there.
 * The payment buttons start hidden and appear only once a listener is set; their click handlers
 * forward to whichever listener is current.
 */
package com.brilavan.pay.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class PayResultDialog extends Dialog {
    private View zfbButton;

    private View wxButton;

    private TextView titleView;

    private TextView giftCoinText;

    private ImageView giftCoinImage;

    /**
     * Kept apart from the views so that the button's fixed handler calls the latest listener, or
     * does nothing when there is none.
     */
    private android.view.View.OnClickListener wxClickListener = null;

    private android.view.View.OnClickListener zfbClickListener = null;

    public PayResultDialog(Context context, int price, String productDesc) {
        super(context);
        initViews(context, price, productDesc);
    }

    void initViews(Context context, int price, String productDesc) {
        String packageName = context.getPackageName();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 17 is Gravity.CENTER, and -2 below is WRAP_CONTENT.
        dialogWindow.setGravity(17);
        lp.width = -2;
        lp.height = -2;
        dialogWindow.setAttributes(lp);
        int rId = context.getResources().getIdentifier("dialog_payresult", "layout", context.getPackageName());
        ViewGroup rootWidget = (ViewGroup)LayoutInflater.from(context).inflate(rId, null);
        setContentView(rootWidget);
        int color = context.getResources().getIdentifier("translucent", "color", packageName);
        getWindow().setBackgroundDrawableResource(color);
        // Price is in hundredths, e.g. 650 becomes "6.50元"; zero or a negative price leaves the
        // layout's own text.
        if (price > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            TextView priceView = (TextView)findViewById(context.getResources().getIdentifier("txt_price", "id", context.getPackageName()));
            if (priceView != null)
                priceView.setText(String.valueOf(df.format(price / 100.0D)) + "元");
        }
        // An empty description keeps the layout's default text; productDesc must not be null.
        if (productDesc.length() > 0) {
            TextView descView = (TextView)findViewById(context.getResources().getIdentifier("txt_desc", "id", context.getPackageName()));
            if (descView != null)
                descView.setText(productDesc);
        }
        this.giftCoinText = (TextView)findViewById(context.getResources().getIdentifier("txt_youhui", "id", context.getPackageName()));
        this.giftCoinImage = (ImageView)findViewById(context.getResources().getIdentifier("iv_youhui", "id", context.getPackageName()));
        ImageButton cancelButton = (ImageButton)findViewById(context.getResources().getIdentifier("wb_btn_cancel", "id", context.getPackageName()));
        if (cancelButton != null)
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PayResultDialog.this.dismiss();
                }
            });
        this.wxButton = findViewById(context.getResources().getIdentifier("btnWx", "id", context.getPackageName()));
        if (this.wxButton != null)
            this.wxButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (PayResultDialog.this.wxClickListener != null)
                        PayResultDialog.this.wxClickListener.onClick(v);
                }
            });
        // Hidden until setWxClickListener receives a non-null listener.
        this.wxButton.setVisibility(View.GONE);
        this.zfbButton = findViewById(context.getResources().getIdentifier("btnZfb", "id", context.getPackageName()));
        if (this.zfbButton != null)
            this.zfbButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (PayResultDialog.this.zfbClickListener != null)
                        PayResultDialog.this.zfbClickListener.onClick(v);
                }
            });
        // Hidden until setZfbClickListener receives a non-null listener.
        this.zfbButton.setVisibility(View.GONE);
        this.titleView = (TextView)findViewById(context.getResources().getIdentifier("title", "id", context.getPackageName()));
    }

    /**
     * percent is a fraction truncated to whole percent, e.g. 0.25 shows 25%. A value of zero or
     * less leaves both views as they are.
     */
    public void showGiftCoinPercent(float percent) {
        if (percent > 0.0F) {
            this.giftCoinText.setText("微信,支付宝多送" + (int)(percent * 100.0F) + "%");
            this.giftCoinText.setVisibility(View.VISIBLE);
            this.giftCoinImage.setVisibility(View.VISIBLE);
        }
    }

    public void setWxClickListener(android.view.View.OnClickListener listener) {
        // 8 is View.GONE and 0 is View.VISIBLE, so passing null hides the button again.
        this.wxButton.setVisibility((listener == null) ? 8 : 0);
        this.wxClickListener = listener;
    }

    public void setZfbClickListener(android.view.View.OnClickListener listener) {
        this.zfbButton.setVisibility((listener == null) ? 8 : 0);
        this.zfbClickListener = listener;
    }

    /**
     * Writes into the layout's own title view rather than the window title, and ignores an empty
     * title.
     */
    public void setTitle(CharSequence title) {
        if (title.length() > 0 && this.titleView != null)
            this.titleView.setText(title);
    }
}
