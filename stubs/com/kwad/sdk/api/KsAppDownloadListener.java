// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: the app-download events of an ad
// (the stand-in's ads open pages and download nothing, so none are sent).
package com.kwad.sdk.api;

public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
