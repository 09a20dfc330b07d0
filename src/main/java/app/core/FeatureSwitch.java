package app.core;

/**
 * How the host reads its SDK's result codes.
 */
public interface FeatureSwitch {
    boolean isExpired(int code);

    boolean isRequestFailure(int code);

    boolean isSuccess(int code);

    /**
     * A task of the SDK is still running.
     */
    boolean isBusy(int code);
}
