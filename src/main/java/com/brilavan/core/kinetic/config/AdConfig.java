/*
 * Loads and holds the ad setup parsed from one JSON text: ad sources with their placements, named
 * ad positions, and named strategies. load reads a bundled ConfigAD.json asset and, unless that
 * asset turns on debug, prefers the text stored under ConfigAD2 in VigamePrefs.xml. parse builds a
 * fresh instance through parseConfig, which fills the three lists through each nested type's own
 * parse method. It yields an instance only when all three arrays are present and non-empty.
 * Callers then look up positions and strategies by name, and placements by source name and code.
 */
package com.brilavan.core.kinetic.config;

import android.content.Context;
import android.text.TextUtils;

import com.brilavan.core.common.utils.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdConfig {
    public static class AdSourceList extends ArrayList<AdSource> {}
    /**
     * Not static, so each list belongs to an enclosing AdConfig instance. Lookup is
     * case-insensitive and returns the first match, or null when nothing matches, including a null
     * name.
     */
    public class AdPositionList extends ArrayList<AdPosition> {
        public AdPosition getByName(String name) {
            for (int i = 0; i < this.size(); i++) {
                AdPosition pos = this.get(i);
                if (pos.name.equalsIgnoreCase(name)) {
                    return pos;
                }
            }
            return null;
        }
    }
    /**
     * Same lookup rule as AdPositionList: first case-insensitive match, else null.
     */
    public static class StrategyList extends ArrayList<Strategy> {
        public Strategy getByName(String name) {
            for (int i = 0; i < this.size(); i++) {
                Strategy v = this.get(i);
                if (v.name.equalsIgnoreCase(name)) {
                    return v;
                }
            }
            return null;
        }
    }
    /**
     * One ad network entry from the adSources array; its placements list is filled only through
     * parse and is never replaced.
     */
    public static class AdSource {
        private String name;
        private String appId;
        private String appKey;
        private final ArrayList<AdPlacement> placements = new ArrayList<>();

        public String getName() {
            return this.name;
        }
        public String getAppId() {return this.appId;}
        public String getAppKey() {return this.appKey;}
        /**
         * Linear scan for the first placement whose code matches ignoring case; an empty list or a
         * null code gives null. getPlacementBySid applies the same rule to sid.
         */
        public AdPlacement getPlacementByCode(String code) {
            if (0 < this.placements.size()) {
                for (int i = 0; i < this.placements.size(); i++) {
                    AdPlacement p = this.placements.get(i);
                    if (p.code.equalsIgnoreCase(code)) {
                        return p;
                    }
                }
            }
            return null;
        }
        public AdPlacement getPlacementBySid(String sid) {
            if (0 < this.placements.size()) {
                for (int i = 0; i < this.placements.size(); i++) {
                    AdPlacement p = this.placements.get(i);
                    if (p.sid.equalsIgnoreCase(sid)) {
                        return p;
                    }
                }
            }
            return null;
        }
        /**
         * Each placement records this source's name, so name must already be set, which parse does
         * first. An entry that is not an object throws, is logged and skipped, and the loop
         * continues.
         */
        void parsePlacements(JSONArray a) {
            for (int i = 0; i < a.length(); i++) {
                try {
                    AdPlacement placement = new AdPlacement();
                    placement.sourceName = this.name;
                    if (placement.parse(a.getJSONObject(i))) {
                        this.placements.add(placement);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Returns false only when the placements key is absent, which makes parseAdSources drop
         * the source. A placements value that is not an array is logged, and the method still
         * returns true with no placements.
         */
        public boolean parse(JSONObject o) {
            this.name = JsonUtils.getString(o, "name", "");
            this.appId = JsonUtils.getString(o, "appid", "");
            this.appKey = JsonUtils.getString(o, "appkey", "");
            if (o.has("placements")) {
                try {
                    this.parsePlacements(o.getJSONArray("placements"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A single ad unit of a source; parse passes empty-string defaults for the text fields and -1
     * for ecpm.
     */
    public static class AdPlacement {
        private String sourceName;
        private String type;
        private String code;
        private String sid;
        private int ecpm;

        public String getType() {
            return this.type;
        }

        public String getCode() {
            return code;
        }

        public int getEcpm() {
            return ecpm;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getSid() {
            return sid;
        }

        /**
         * Returns true whenever it finishes, so parsePlacements keeps any entry that parses
         * without an exception.
         */
        public boolean parse(JSONObject o) {
            this.code = JsonUtils.getString(o, "code", "");
            this.type = JsonUtils.getString(o, "type", "");
            String unitid = JsonUtils.getString(o, "unitid", "");
            this.sid = JsonUtils.getString(o, "sid", "");
            int priority = JsonUtils.getInt(o, "priority", -1);
            this.ecpm = JsonUtils.getInt(o, "ecpm", -1);
            return true;
        }
    }

    /**
     * A named slot for showing ads. params mirrors the fixed fields as strings plus every
     * extraparam entry, so getParam reads both through one map.
     */
    public static class AdPosition {
        private String name;
        private String type;
        private String strategy;
        private int rate;
        private final HashMap<String, String> params = new HashMap<>();
        private HashMap<String, String> extraParams = null;

        public String getName() {
            return this.name;
        }
        public int getRate() {return this.rate;}
        public String getStrategy() {
            return this.strategy;
        }
        public String getType() {
            return this.type;
        }

        public String getParam(String key) {
            return this.params.get(key);
        }

        /**
         * Rate defaults to 100 and is stored in params as text, so rate 30 becomes "30". Extra
         * pairs are written after the fixed fields, so an extraparam key such as "type" replaces
         * that value in params while getType keeps the original. A JSONException partway through
         * keeps the pairs copied before it.
         */
        boolean parse(JSONObject o) {
            this.name = JsonUtils.getString(o, "name", "");
            this.type = JsonUtils.getString(o, "type", "");
            this.strategy = JsonUtils.getString(o, "strategy", "");
            this.rate = JsonUtils.getInt(o, "rate", 100);
            this.params.put("name", this.name);
            this.params.put("type", this.type);
            this.params.put("strategy", this.strategy);
            this.params.put("rate", "" + this.rate);
            if (o.has("extraparam")) {
                try {
                    this.extraParams = new HashMap<>();
                    JSONObject ep = o.getJSONObject("extraparam");
                    JSONArray ex_params_keys = ep.names();
                    if (null != ex_params_keys) {
                        for (int i_ep = 0; i_ep < ex_params_keys.length(); i_ep++) {
                            this.extraParams.put(ex_params_keys.getString(i_ep), ep.getString(ex_params_keys.getString(i_ep)));
                            this.params.put(ex_params_keys.getString(i_ep), ep.getString(ex_params_keys.getString(i_ep)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * A named list of sids, with an optional list of integer rates read from the same object.
     */
    public static class Strategy {
        private final ArrayList<Integer> rates = new ArrayList<>();
        private final ArrayList<String> sids = new ArrayList<>();
        private String name;

        public ArrayList<Integer> getRates() {
            return rates;
        }
        public ArrayList<String> getSids() {
            return sids;
        }

        /**
         * sids is required: without it the exception is caught after name is set, both lists stay
         * empty, and the strategy is still kept. rates is read only when present, after all sids.
         */
        public boolean parse(JSONObject o) {
            this.name = JsonUtils.getString(o, "name", "");
            try {
                JSONArray a = o.getJSONArray("sids");
                for (int i = 0; i < a.length(); i++) {
                    this.sids.add(a.getString(i));
                }
                if (o.has("rates")) {
                    a = o.getJSONArray("rates");
                    for (int i = 0; i < a.length(); i++) {
                        this.rates.add(a.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Set only from a debug value equal to 1; load uses it to keep the asset configuration over
     * the stored one.
     */
    private boolean debug = false;
    /**
     * Stays "all" unless the JSON carries userLabel.
     */
    private String userLabel = "all";
    private final AdSourceList adSources = new AdSourceList();
    private final AdPositionList positions = new AdPositionList();
    private final StrategyList strategies = new StrategyList();

    /**
     * Lists the asset root first, so a missing ConfigAD.json returns null without attempting an
     * open. The stream is read in one call into a buffer sized by available() and decoded as
     * UTF-8, and I/O errors are logged and give null.
     */
    private static String readAssetConfig(Context context) {
        try {
            String[] files = context.getAssets().list("");
            boolean find = false;
            if (null != files) {
                for (String f: files) {
                    if (f.equals("ConfigAD.json")) {
                        find = true;
                        break;
                    }
                }
            }
            if (find) {
                InputStream is = context.getAssets().open("ConfigAD.json");
                int length = is.available();
                byte[] buffer = new byte[length];
                is.read(buffer);
                is.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the text of the first ConfigAD2 element anywhere under the root of VigamePrefs.xml
     * in the app's internal files directory. A missing file, bad XML or no such element all return
     * null without logging.
     */
    private static String readPrefsConfig(Context context) {
        String prefsPath = context.getFilesDir().getAbsolutePath() + File.separator + "VigamePrefs.xml";
        File prefsFile = new File(prefsPath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            InputStream fis = new FileInputStream(prefsFile);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(fis);
            Element root = document.getDocumentElement();
            NodeList nodelist = root.getElementsByTagName("ConfigAD2");
            Element node = (Element) nodelist.item(0);
            if (null != node) {
                return node.getTextContent();
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Each list is parsed only if its key exists, and a JSONException, such as from invalid text,
     * stops the remaining steps. The result is true only when all three arrays are present and
     * non-empty by array length. An adSources array whose entries all lack placements therefore
     * still counts.
     */
    private boolean parseConfig(String config) {
        boolean hasAdSources = false;
        boolean hasPositions = false;
        boolean hasStrategies = false;
        try {
            JSONObject o = new JSONObject(config);
            if (o.has("adSources")) {
                hasAdSources = this.parseAdSources(o.getJSONArray("adSources"));
            }
            if (o.has("adPositions")) {
                hasPositions = this.parsePositions(o.getJSONArray("adPositions"));
            }
            if (o.has("strategys")) {
                hasStrategies = this.parseStrategies(o.getJSONArray("strategys"));
            }

            if (o.has("debug")) {
                this.debug = o.getInt("debug") == 1;
            }
            if (o.has("userLabel")) {
                this.userLabel = o.getString("userLabel");
            }
            if (o.has("md5")) {
                o.getString("md5");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasAdSources && hasPositions && hasStrategies;
    }
    /**
     * Clears before filling, so a second call replaces the list instead of appending to it.
     * Returns whether the array had entries, not whether any were kept.
     */
    private boolean parseAdSources(JSONArray a) {
        this.adSources.clear();
        for (int i = 0; i < a.length(); i++) {
            try {
                AdSource as = new AdSource();
                if (as.parse(a.getJSONObject(i))) {
                    this.adSources.add(as);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return a.length() > 0;
    }
    /**
     * Same clear-then-fill rule and length-based result as parseAdSources.
     */
    private boolean parsePositions(JSONArray a) {
        this.positions.clear();
        for (int i = 0; i < a.length(); i++) {
            try {
                AdPosition ap = new AdPosition();
                if (ap.parse(a.getJSONObject(i))) {
                    this.positions.add(ap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return a.length() > 0;
    }
    /**
     * Same clear-then-fill rule and length-based result as parseAdSources.
     */
    private boolean parseStrategies(JSONArray a) {
        this.strategies.clear();
        for (int i = 0; i < a.length(); i++) {
            try {
                Strategy se = new Strategy();
                if (se.parse(a.getJSONObject(i))) {
                    this.strategies.add(se);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return a.length() > 0;
    }

    /**
     * Null or empty text gives null without parsing; otherwise the instance is returned only when
     * parseConfig reports all three sections.
     */
    public static AdConfig parse(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        } else {
            AdConfig cfg = new AdConfig();
            if (cfg.parseConfig(config)) {
                return cfg;
            } else {
                return null;
            }
        }
    }
    /**
     * Example: an asset with debug 1 is returned without reading the prefs file. With debug 0 or a
     * failed asset, a valid stored ConfigAD2 wins, and if that also fails the asset result,
     * possibly null, is returned.
     */
    public static AdConfig load(Context context) {
        AdConfig cfgAsset = parse(readAssetConfig(context));
        if (null != cfgAsset && cfgAsset.debug) {
            return cfgAsset;
        } else {
            AdConfig cfgPrefs = parse(readPrefsConfig(context));
            if (null != cfgPrefs) {
                return cfgPrefs;
            } else {
                return cfgAsset;
            }
        }
    }

    /**
     * Both names are lower-cased before comparing, and only the first matching source is searched,
     * so a later source with the same name is never reached. Empty arguments or no sources give
     * null.
     */
    public AdPlacement getPlacement(String sourceName, String code) {
        if (0 < this.adSources.size() && !TextUtils.isEmpty(sourceName) && !TextUtils.isEmpty(code)) {
            for (int i = 0; i < this.adSources.size(); i++) {
                if (null != this.adSources.get(i) && this.adSources.get(i).name.toLowerCase().equals(sourceName.toLowerCase())) {
                    return this.adSources.get(i).getPlacementByCode(code);
                }
            }
        }
        return null;
    }
    /**
     * Returns the live list, so caller changes are visible to this instance; the same holds for
     * the other two getters.
     */
    public AdPositionList getPositions() {
        return this.positions;
    }
    public AdSourceList getAdSources() {
        return this.adSources;
    }
    public StrategyList getStrategies() {
        return this.strategies;
    }

    public String getUserLabel() {
        return this.userLabel;
    }
}
