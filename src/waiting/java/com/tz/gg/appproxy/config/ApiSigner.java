package com.tz.gg.appproxy.config;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.appproxy.ProxyEnv;
import com.tz.gg.appproxy.AppSdk;
import n.b0.d.m_2;
import n.l_2;
import n.q_2;
import n.w.j_2;
import o.i_2;

/**
 * Sole instance; builds the common parameters and signs queries from them.
 */
public final class ApiSigner {
    public static final ApiSigner INSTANCE = new ApiSigner();

    private ApiSigner() {
    }

    private LogManager.TaggedLogger getLogger() {
        return LogManager.getLogger("apis");
    }

    /**
     * With filterEmpty, pairs with a null or empty d() and the "isDebug" pair are dropped, e.g.
     * (a,1),(b,"") gives "a=1".
     */
    private String joinParams(List<l_2<String, String>> pairs, boolean filterEmpty) {
        Iterable<l_2<String, String>> data = !filterEmpty ? pairs : pairs.stream()
                .filter(pair -> !TextUtils.isEmpty(pair.d()))
                .filter(pair -> !"isDebug".equals(pair.c()))
                .collect(Collectors.toList());
        return j_2.F(data, "&", null, null, 0, null, ParamFormatter.INSTANCE, 30, null);
    }


    /**
     * timestamp is read at each call, so each call may give a new value.
     */
    public List<l_2<String, String>> commonParams() {
        return j_2.k(
                q_2.a("appid", AppSdk.getAppId()),
                q_2.a("prjid", AppSdk.getProjectId()),
                q_2.a("platform", "android"),
                q_2.a("timestamp", String.valueOf(System.currentTimeMillis())),
                q_2.a("cha", AppSdk.getChannel()),
                q_2.a("imei", AppSdk.getImei()),
                q_2.a("oaid", AppSdk.getOaid()),
                q_2.a("lsn", AppSdk.getLsn())
        );
    }

    public List<l_2<String, String>> commonParamsWithDebug() {
        // need isDebug
        final String debug = ProxyEnv.current.isDebug() ? "1" : "0";
        final List<l_2<String, String>> pairs = commonParams();
        // Appends to the list from commonParams, so that list must accept additions.
        pairs.add(q_2.a("isDebug", debug));

        return pairs;
    }

    public String joinQuery(List<l_2<String, String>> pairs) {
        return joinParams(pairs, true);
    }

    /**
     * Appends a "sign" pair to the given list, so the list must accept additions and a second call
     * adds a second sign.
     */
    public String signQuery(List<l_2<String, String>> pairs) {

        // sort
        j_2.r(pairs, new ParamComparator());

        // Only non-empty pairs other than isDebug are signed, and the key comes after them.
        String srcSign = joinParams(pairs, true) +
                "&key=" + AppSdk.getSignKey();

        getLogger().debug( "signSrc: " + srcSign);

        // add sign
        String sign = i_2.e.d(srcSign).n().k();
        pairs.add(q_2.a("sign", sign));


        // Unfiltered, so isDebug, empty values and the sign, which is last, all appear.
        final String query = joinParams(pairs, false);
        getLogger().debug( "final: " + query);

        return i_2.e.d(query).b();
    }


    static final class ParamFormatter extends m_2 implements n.b0.c.l_2 {
        public static final ParamFormatter INSTANCE = new ParamFormatter();

        ParamFormatter() {
            super(1);
        }

        public final CharSequence formatPair(n.l_2 pair) {
            StringBuilder builder = new StringBuilder();
            builder.append((String) pair.c());
            builder.append('=');
            // StringBuilder writes a null d() as "null".
            builder.append((String) pair.d());
            return builder.toString();
        }

        @Override
        public Object e(Object pair) {
            return this.formatPair((n.l_2) pair);
        }
    }

    public static final class ParamComparator implements Comparator<l_2<String, String>> {

        ParamComparator() {
        }

        @Override
        public int compare(l_2<String, String> o1, l_2<String, String> o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o1 == null) {
                return 1;
            }
            if (o2 == null) {
                return -1;
            }
            return o1.c().compareTo(o2.c());
        }
    }
}
