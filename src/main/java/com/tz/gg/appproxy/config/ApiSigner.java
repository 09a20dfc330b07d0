/*
 * Builds the signed query string for API requests. commonParams gathers app, device and user ids
 * plus a millisecond timestamp. commonParamsWithDebug adds an isDebug flag to that list. signQuery
 * sorts the caller's list by key and MD5-hashes its non-empty pairs plus "&key=" and the
 * delegate's region. It then appends the hex digest as a sign pair and Base64-encodes the whole
 * joined list. The list passed in must be mutable, and the caller sees it sorted and extended.
 */
package com.tz.gg.appproxy.config;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.appproxy.DebugFlag;
import com.tz.gg.appproxy.AppSdk;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okio.ByteString;

public final class ApiSigner {
    public static final ApiSigner INSTANCE = new ApiSigner();

    private ApiSigner() {
    }

    private LogManager.TaggedLogger getLogger() {
        return LogManager.getLogger("apis");
    }

    /**
     * With filterEmpty false, every pair is joined as key=value. With true, pairs with a null or
     * empty value and the isDebug pair are dropped first. A limit of -1 never truncates, so "..."
     * is never emitted.
     */
    private String joinParams(List<Pair<String, String>> pairs, boolean filterEmpty) {
        Iterable<Pair<String, String>> data = !filterEmpty ? pairs : pairs.stream()
                .filter(pair -> !TextUtils.isEmpty(pair.getSecond()))
                .filter(pair -> !"isDebug".equals(pair.getFirst()))
                .collect(Collectors.toList());
        return CollectionsKt.joinToString(data, "&", "", "", -1, "...", ParamFormatter.INSTANCE);
    }


    public List<Pair<String, String>> commonParams() {
        return CollectionsKt.mutableListOf(
                TuplesKt.to("appid", AppSdk.INSTANCE.appId()),
                TuplesKt.to("prjid", AppSdk.INSTANCE.sdkKey()),
                TuplesKt.to("platform", "android"),
                TuplesKt.to("timestamp", String.valueOf(System.currentTimeMillis())),
                TuplesKt.to("cha", AppSdk.INSTANCE.delegate().getSdkName()),
                TuplesKt.to("imei", AppSdk.INSTANCE.deviceId()),
                TuplesKt.to("oaid", AppSdk.INSTANCE.oaid()),
                TuplesKt.to("lsn", AppSdk.INSTANCE.userId())
        );
    }

    /**
     * Adds isDebug as "1" or "0" to a fresh commonParams list. The flag reaches the final query,
     * but joinParams leaves it out of the signature.
     */
    public List<Pair<String, String>> commonParamsWithDebug() {
        // need isDebug
        final String debug = DebugFlag.isDebug() ? "1" : "0";
        final List<Pair<String, String>> pairs = commonParams();
        pairs.add(TuplesKt.to("isDebug", debug));

        return pairs;
    }

    public String joinQuery(List<Pair<String, String>> pairs) {
        return joinParams(pairs, true);
    }

    /**
     * For [(b,2),(a,1),(c,"")] and region R, sorting gives a,b,c. The signed source is
     * "a=1&b=2&key=R", and the text before Base64 is "a=1&b=2&c=&sign=<md5 hex>".
     */
    public String signQuery(List<Pair<String, String>> pairs) {

        // sort
        CollectionsKt.sortWith(pairs, new ParamComparator());

        String srcSign = joinParams(pairs, true) +
                "&key=" + AppSdk.INSTANCE.delegate().getRegion();

        getLogger().debug( "signSrc: " + srcSign);

        // add sign
        String sign = ByteString.Companion.encodeUtf8(srcSign).md5().hex();
        // The sign pair is added after hashing, so it is not part of its own input and comes last.
        pairs.add(TuplesKt.to("sign", sign));


        final String query = joinParams(pairs, false);
        getLogger().debug( "final: " + query);

        return ByteString.Companion.encodeUtf8(query).base64();
    }


    /**
     * Adapts key=value formatting to the Function1 that joinToString takes; 1 is the lambda's
     * arity.
     */
    static final class ParamFormatter extends Lambda<CharSequence> implements Function1<Pair<String, String>, CharSequence> {
        public static final ParamFormatter INSTANCE = new ParamFormatter();

        ParamFormatter() {
            super(1);
        }

        public final CharSequence formatPair(Pair pair) {
            StringBuilder builder = new StringBuilder();
            builder.append((String) pair.getFirst());
            builder.append('=');
            builder.append((String) pair.getSecond());
            return builder.toString();
        }

        @Override
        public CharSequence invoke(Pair<String, String> pair) {
            return this.formatPair(pair);
        }
    }

    /**
     * Orders by key alone with String.compareTo, so "Z" sorts before "a", and null pairs go last.
     */
    public static final class ParamComparator implements Comparator<Pair<String, String>> {

        ParamComparator() {
        }

        @Override
        public int compare(Pair<String, String> o1, Pair<String, String> o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            return o1.getFirst().compareTo(o2.getFirst());
        }
    }
}
