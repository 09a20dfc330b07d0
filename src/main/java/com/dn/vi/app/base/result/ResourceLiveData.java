package com.dn.vi.app.base.result;

import androidx.lifecycle.z_2;

/**
 * Each value is a Resource<T>, so it carries its own state and data.
 */
public class ResourceLiveData<T> extends z_2<Resource<T>> {
}
