/*
 * Callback that ignores every ad status. Its shared INSTANCE is UnlockAdDialogFragment's consumer
 * until the factory assigns one.
 */
package app.ads.game.registry;

import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback;

final class NoopAdConsumer<T> implements  Callback<AdStatusCode>{
    public final static   NoopAdConsumer INSTANCE = new NoopAdConsumer();

    @Override public void accept(AdStatusCode t) {

    }
}
