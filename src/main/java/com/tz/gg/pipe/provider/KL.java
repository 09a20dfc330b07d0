/*
 * ARouter provider contract exposing a Releasable pipe config, an enabled switch and an integer
 * mode setter.
 */
package com.tz.gg.pipe.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.tz.gg.pipe.Releasable;

public interface KL extends IProvider {

    Releasable getPipeConfig();

    boolean isEnabled();

    void setEnabled(boolean enable);

    void setMode(int mode);
}
