/*
 * Debug dialog for the db mode flag kept by Utils. On creation the checkbox reflects Utils.getDB,
 * and its label follows the box as it is toggled. Cancel closes without saving, while confirm
 * writes 1 for checked or 0 for unchecked through Utils.setDB and then closes. Both buttons play a
 * short fade on the tapped view.
 */
package com.vi.db;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brilavan.core.kinetic.common.param.Utils;

public class CommonDialog extends Dialog {
    CheckBox checkBox;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dbdebug);
        checkBox = (CheckBox) findViewById(R.id.dialog_dbdebug_radio);

        // Only the value 1 counts as on; any other value shows the box unchecked.
        if(Utils.getDB() == 1){
            checkBox.setChecked(true);
            checkBox.setText("db模式打开");
        }else {
            checkBox.setChecked(false);
            checkBox.setText("db模式关闭");
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the label changes here; the flag is saved only by the confirm button.
                checkBox.setText(b?"db模式打开":"db模式关闭");
            }
        });

        //初始化dialog的按钮
        findViewById(R.id.dialog_dbdebug_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the tapped button from transparent to opaque over 300 ms as touch feedback
                // while the dialog closes.
                ObjectAnimator.ofFloat(v, View.ALPHA,0f,1f).setDuration(300).start();
                dismiss();
            }
        });

        findViewById(R.id.dialog_dbdebug_true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(v, View.ALPHA,0f,1f).setDuration(300).start();
                Utils.setDB(checkBox.isChecked()?1:0);
                dismiss();
            }
        });


    }
}
