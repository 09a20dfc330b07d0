/*
 * OkHttp interceptor that rewrites each response body. When the JSON has a non-empty "data"
 * string, that string is decrypted with AesCrypto, parsed as JSON and put back as a nested object.
 * Any failure keeps the original text and is reported, at most once every five seconds.
 */
package com.tz.gg.appproxy.network;

import app.strings.EncodedStrings;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.appproxy.config.AesCrypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class DecryptingInterceptor implements Interceptor {
    /**
     * Epoch milliseconds of the last sent report. Starting at zero lets the first error through.
     */
    private long lastReportTime;

    private final void reportError(Exception error) {
        long now = System.currentTimeMillis();
        // Errors inside the window are dropped without moving it. For example, an error at T is
        // sent, one at T+3000 ms is dropped, and one at T+6000 ms is sent.
        if (now - this.lastReportTime < TimeUnit.SECONDS.toMillis(5L)) {
            return;
        }
        this.lastReportTime = now;
        String name = error.getClass().getSimpleName();
        // The event carries a fixed src of "9" and the exception's simple class name, such as
        // JSONException.
        EventDispatcher.report(EncodedStrings.Companion.getErrorEvent(), MapsKt.mapOf(TuplesKt.to("src", "9"), TuplesKt.to("err", name)));
    }

    private final String decryptDataField(String responseBody) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = new JSONObject(responseBody);
        if (jsonObject.has("data")) {
            String dataString = jsonObject.getString("data");
            boolean hasData = true;
            // An empty data string skips decryption, and the body is returned unchanged.
            if (dataString.length() == 0) {
                hasData = false;
            }
            if (hasData) {
                String decryptedData = AesCrypto.decrypt(dataString);
                JSONObject decryptedJson = new JSONObject(decryptedData);
                jsonObject.put("data", decryptedJson);
                responseBody = jsonObject.toString();
            }
        }
        return responseBody;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody != null ? responseBody.contentType() : null;
        // string() reads and closes the body, so a new body has to be attached below for later
        // readers.
        String responseString = responseBody != null ? responseBody.string() : null;
        if (responseString == null) {
            responseString = "";
        }
        // A non-JSON body throws here and is caught, so it passes through with its text intact.
        try {
            responseString = decryptDataField(responseString);
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e);
        }
        String str = responseString;
        // The new body keeps the original content type.
        return response.newBuilder().body(ResponseBody.Companion.create(str, contentType)).build();
    }
}
