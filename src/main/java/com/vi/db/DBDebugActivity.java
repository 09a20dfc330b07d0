/*
 * Debug screen whose button opens the db mode dialog. The dialog is built on the first tap and
 * reused afterwards, and every dismissal, by either button or by touching outside, logs the
 * current Utils.getDB value.
 */
package com.vi.db;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.common.param.Utils;

public class DBDebugActivity extends Activity {
    CommonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbdebug);

        findViewById(R.id.videbug_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once, so the dismiss listener is attached once. A Dialog's onCreate runs
                // only on its first show, so later shows keep the checkbox as it was left rather
                // than rereading Utils.getDB.
                if(dialog == null){
                    dialog = new CommonDialog(DBDebugActivity.this);
                    // Touching outside also dismisses; like cancel it saves nothing, but it still
                    // triggers the dismiss listener.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Read after dismissal, so a confirm logs the value it just saved.
                            int b = Utils.getDB();
                            if(b == 1){
                                Logger2.info("DBDebugActivity","db debug:"+b);
                                return;
                            }
                            Logger2.info("DBDebugActivity","db debug:"+b);
                        }
                    });
                }
                dialog.show();
            }
        });
    }
}
