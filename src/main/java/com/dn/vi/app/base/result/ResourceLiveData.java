/*
 * Observable holder of Resource values, adding nothing to MutableLiveData.
 */
package com.dn.vi.app.base.result;

import androidx.lifecycle.MutableLiveData;

public class ResourceLiveData<T> extends MutableLiveData<Resource<T>> {
}
