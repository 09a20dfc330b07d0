/*
 * Callback that ignores every ad status. Its INSTANCE is RedPackPlusFragment's default xyxConsumer
 * until the factory sets one.
 */
package unlock.ad.redpack.plus;

import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback;

final  class EmptyAdConsumer<T> implements  Callback<AdStatusCode>{

public static final EmptyAdConsumer INSTANCE = new EmptyAdConsumer();
    @Override public void accept(AdStatusCode it) {
    }
}
