/*
 * Contract for native ads to report whether they can handle a given host and view factory.
 */
package com.vellafen.api.ad.host;

import com.vellafen.api.view.factory.ViewFactory;

public interface NativeAd {
    boolean canHandle(AdHost adHost, ViewFactory factory);
}
