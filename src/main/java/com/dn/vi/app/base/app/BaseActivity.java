/*
 * Base activity that gates content creation on a prerequisite check and runs onRelease at most
 * once as it goes away. onCreate runs onPreCreate, then checkPrerequisites; on failure it calls
 * abort and skips initContent. Release fires in onPause when the activity is finishing, or else in
 * onDestroy.
 */
package com.dn.vi.app.base.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.qq.e.base.IBase;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseActivity extends AppCompatActivity implements IBase {

    /**
     * Starts true and is overwritten in onCreate by the result of checkPrerequisites; subclasses
     * read it through isContentValid.
     */
    private boolean contentValid = true;

    private boolean released;

    private AtomicReference<Object> extra = new AtomicReference<>();

    /**
     * The released flag limits onRelease to one call, since both onPause (when finishing) and
     * onDestroy reach this method.
     */
    private final void release() {
        if (!released) {
            released = true;
            onRelease();
        }
    }

    public final AtomicReference<Object> getExtra() {
        return this.extra;
    }

    public final CoroutineScope getLifecycleScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    protected final boolean isContentValid() {
        return contentValid;
    }

    public void exit() {
        finish();
    }

    protected abstract void initContent();

    protected void abort() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate(savedInstanceState);

        contentValid = checkPrerequisites();
        if (!contentValid) {
            abort();
            return;
        }

        initContent();
    }

    protected void onRelease() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.isFinishing()) release();
    }

    protected boolean checkPrerequisites() {
        return true;
    }

    protected void onPreCreate(Bundle savedInstanceState) {

    }

}
