/*
 * Declares two callbacks that take no arguments and return nothing; an implementer supplies both.
 */
package app.loadingstate;

public interface LoadingStateListener {
    void onRetry();

    void onShowContent();
}
