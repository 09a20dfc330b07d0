/*
 * Callback that discards every ad status. Its INSTANCE is RedPackPlusFragment's default adConsumer
 * until the factory assigns one.
 */
package unlock.ad.redpack.plus;

import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback;

final  class NoopAdConsumer<T> implements  Callback<AdStatusCode> {

    public static final  NoopAdConsumer INSTANCE = new NoopAdConsumer();



    @Override public void accept(AdStatusCode it) {
    }
}
