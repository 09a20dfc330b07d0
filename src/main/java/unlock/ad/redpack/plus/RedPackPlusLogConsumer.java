/*
 * Ad-status callback that sends one message through EventDispatcher.INSTANCE.onMessage for CLICK
 * and another for SHOW_SUCCESS. CLOSE and every other status send nothing. RedPackPlusProvider
 * passes its INSTANCE as RedPackPlusFragment's container-ad consumer.
 */
package unlock.ad.redpack.plus;

import app.strings.EncodedStrings;

import com.vellafen.api.ad.model.config.AdStatusCode;
import com.vellafen.api.util.Callback;
import com.tz.gg.appproxy.EventDispatcher;

final   class RedPackPlusLogConsumer<T> implements Callback<AdStatusCode> {

    public static final RedPackPlusLogConsumer INSTANCE  = new RedPackPlusLogConsumer();


    @Override public void accept(AdStatusCode adStatus) {
        switch (adStatus) {
            case CLICK:
                EventDispatcher.INSTANCE.onMessage(EncodedStrings.redPackPlusAdClickMessage());
                break;
            case SHOW_SUCCESS:

                EventDispatcher.INSTANCE.onMessage(EncodedStrings.redPackPlusAdShowMessage());
                break;
            case CLOSE:
                break;

            default:

                break;

        }
    }
}
