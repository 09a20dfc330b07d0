/*
 * Chooses a splash ad source and launches its adapter. loadAdapterMap runs once and builds, from
 * XML files in the "wbADFiles" assets folder, a map from lowercased agent names to adapter class
 * names. showSplash takes the "splash" position from the loaded AdConfig, or from the config text
 * that requestSplashConfig last stored in preferences. It then applies the position's rate and a
 * global flag, picks a sid by the strategy's weights and finds the source holding that sid. That
 * source's credentials go to openAdapter, which instantiates the mapped class by reflection.
 */
package com.brilavan.ad.common;

import android.content.Context;
import android.text.TextUtils;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.http.HttpClient;
import com.brilavan.core.common.http.HttpResponse;
import com.brilavan.core.common.thread.Task;
import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.utils.CodecUtil;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.AdConfig;
import com.brilavan.core.kinetic.model.ReportManager;
import com.brilavan.tj.umeng.UMengCommonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Singleton that picks one splash ad source from the ad config and starts its adapter class by
 * reflection. Every failure path reports -1 through ADManagerNative.openResult.
 */
public class SplashManager extends SingletonBase {
    /**
     * Keys are agent names in lower case; values are fully qualified adapter class names read from
     * the assets XML.
     */
    private HashMap<String, String> adapterClasses = new HashMap<>();
    private AdConfig config = null;
    private boolean assetsLoaded = false;

    public static SplashManager getSplashManager(){
        return (SplashManager) getInstance(SplashManager.class);
    }

    public AdConfig loadConfig(Context context){
        // Loaded lazily; if AdConfig.load returns null the field stays null and the next call
        // tries again.
        if (this.config == null){
            this.config = AdConfig.load(context);
        }
        return this.config;
    }

    public void requestSplashConfig(Context context){
        ReportManager.reportEventId("sdk_splash_cfg_req_new");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appid", Utils.get_appid());
            jsonObject.put("pid", Utils.get_prjid());
            jsonObject.put("cha_id", Utils.getChannel());
        }catch (JSONException e){

        }
        // The request JSON is encoded by CodecUtil and carried in the query string; the POST body
        // itself is empty.
        String sval = CodecUtil.encode(jsonObject.toString());
        final String url = "https://cfg.adsdk.example/v1/splash"+"?value="+sval;
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void doWork() {
                HttpClient client = new HttpClient();
                HttpResponse response = client.postText(url,"");
                ReportManager.reportEventId("sdk_splash_cfg_resp_new");
                // The raw response body is stored in preferences under "vigame_adCfg2" and
                // "config", which showSplash parses when no config could be loaded from the
                // context.
                PrefsUtil.putString("vigame_adCfg2", "config", response.getBody());
            }
        });
    }

    public String getAdapterName(String agentName) {
        String adapterName = adapterClasses.get(agentName.toLowerCase());
        return adapterName;
    }

    public void loadAdapterMap(Context appContext) {
        if (this.assetsLoaded) {
            return;
        }
        // Set before scanning, so a scan that fails or finds nothing is not repeated for the life
        // of the singleton.
        this.assetsLoaded = true;
        this.adapterClasses.clear();
        try {
            String[] files = appContext.getAssets().list("wbADFiles");
            if (null == files || files.length <= 0) {
                return;
            }
            // Each XML file contributes its first agent element and first adaptername element; a
            // file lacking either adds nothing. An IO or parse exception ends the whole scan,
            // keeping the entries added so far.
            for (String str : files) {
                if (str.endsWith(".xml")) {
                    InputStream is = appContext.getAssets().open("wbADFiles" + "/" + str);
                    DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                    Document doc = documentBuilder.parse(is);
                    Element root = doc.getDocumentElement();
                    if (null == root) {
                        continue;
                    } else {
                        Element agentNameElement = (Element) root.getElementsByTagName("agent").item(0);
                        String agent = null;
                        if (null != agentNameElement) {
                            agent = agentNameElement.getTextContent();
                        }
                        if (agent == null || this.adapterClasses.containsKey(agent)) {
                            continue;
                        }
                        Element adapterNameElement = (Element) root.getElementsByTagName("adaptername").item(0);

                        if (null != adapterNameElement) {
                            this.adapterClasses.put(agent.toLowerCase(), adapterNameElement.getTextContent());
                        }
                    }
                }
            }
        } catch (IOException e) {
        } catch (ParserConfigurationException e) {
        } catch (SAXException e) {
        }
    }

    public boolean showSplash(){
        if (!this.assetsLoaded) {
            this.loadAdapterMap(NativeAdCache.getManager().getApplication());
        }
        this.loadConfig(NativeAdCache.getManager().getApplication());
        String from = "";
        String userLable = "all";
        boolean requireSource = false;
        AdConfig.AdPosition position = null;
        ArrayList<AdConfig.AdSource> sources = null;
        AdConfig.StrategyList strategyList = null;
        if (config == null){
            String cfgVal = PrefsUtil.getString("vigame_adCfg2", "config", "");
            if (!TextUtils.isEmpty(cfgVal)){
                // Parsed into a local that shadows the field, so the field stays null and each
                // call re-parses the stored text; from is set to that text and passed along with
                // any -1 result.
                AdConfig config = AdConfig.parse(cfgVal);
                if (config != null && config.getPositions().size() > 0){
                    position = config.getPositions().getByName("splash");
                    sources = config.getAdSources();
                    strategyList = config.getStrategies();
                    requireSource = true;
                    from = cfgVal;
                }
            }

        }else{
            // Only a context-loaded config supplies the user label; the preference fallback keeps
            // "all".
            userLable = this.config.getUserLabel();
            position = this.config.getPositions().getByName("splash");
            sources = this.config.getAdSources();
            strategyList = this.config.getStrategies();
        }
        if (position == null || sources == null || strategyList == null) {
            ADManagerNative.openResult(from, -1);
            return false;
        }

        // The position's rate acts as a percentage: with rate 30 the check fails whenever the
        // random draw in [0,100) exceeds 30, so the splash goes ahead about 30% of the time. A
        // type other than "splash" or an AFlag of 0 also aborts.
        if (!position.getType().equals("splash")
                || position.getRate() < Math.random() * 100
                || Utils.getAFlag() == 0) {
            ADManagerNative.openResult(from, -1);
            return false;
        }
        String adAgentName = "";
        String adAppId = "";
        String adAppKey = "";
        String rate = "";
        String adType = "";

        AdConfig.Strategy stra = strategyList.getByName(position.getStrategy());
        if (stra == null){
            ADManagerNative.openResult(from, -1);
            return false;
        }
        int tempIndex = 0;
        // Weighted pick, used only for strategies whose name contains "rate"; otherwise index 0 is
        // used. With rates 20, 30, 50 the total is 100, and a draw of 45 passes 20, then reaches
        // 50 at index 1, so the second sid is chosen.
        if (position.getStrategy().contains("rate") && stra.getRates().size() > 0){
            int total = 0;
            for (int i = 0; i < stra.getRates().size(); i++){
                total += stra.getRates().get(i);
            }
            double rand = Math.random() * total;
            int c = 0;
            for (int i = 0 ; i < stra.getRates().size(); i++){
                c += stra.getRates().get(i);
                if (c >= rand){
                    tempIndex = i;
                    break;
                }
            }
            // The value logged as total is the running sum where the loop stopped, which equals
            // the full total only when the last index is chosen.
            Logger2.log("SplashADManager", "splashmanager   rand = "+rand+"   tempIndex = "+tempIndex+"  total = "+c);
        }

        // the last source holding the sid wins
        if (stra.getSids().size() > tempIndex) {
            // If no source holds this sid, the agent name and code stay empty and openAdapter
            // reports -1 with an empty agent name.
            String adSid = stra.getSids().get(tempIndex);
            for (int j = 0; j < sources.size(); j++) {
                if (sources.get(j) == null) { continue; }
                AdConfig.AdPlacement placement = sources.get(j).getPlacementBySid(adSid);
                if (placement != null) {
                    adAgentName = sources.get(j).getName();
                    adAppId = sources.get(j).getAppId();
                    adAppKey = sources.get(j).getAppKey();
                    rate = sources.get(j).getPlacementBySid(adSid).getCode();
                    adType = sources.get(j).getPlacementBySid(adSid).getType();
                }
            }
        } else {
            ADManagerNative.openResult(from, -1);
            return false;
        }
        // The label is static in ADReporter, so it applies only to reporters created from now on.
        ADReporter.setUserLabel(userLable);
        return openAdapter(adAgentName, adAppId, adAppKey, rate, adType, requireSource);
    }

    public boolean openAdapter(String adAgentName, String adAppId, String adAppKey,
                               String rate, String adType, boolean loadCfg) {
        Logger2.log("SplashManager", "splashmanager   adAgentName = "+adAgentName);
        // A missing agent name or placement code, or an agent without an entry in the assets map,
        // falls through to the -1 result below.
        if (adAgentName.length() > 0 && rate.length() > 0) {
            String adapterName = getAdapterName(adAgentName);
            if (adapterName != null && adapterName.length() > 0) {
                Class cls = null;
                try {
                    // The adapter class needs a public no-arg constructor and public
                    // openSplash(String, String, String), taking the placement code, appId and
                    // appKey in that order.
                    cls = Class.forName(adapterName);
                    Object adapterInstance = cls.newInstance();
                    // Tracked after instantiation but before invoking openSplash, so the tracked
                    // event is already recorded even if the invoke then throws.
                    AdItem.trackEvent(adAgentName, AdItem.AdStatus.DEFAULT, rate);
                    Method open = cls.getMethod("openSplash", String.class, String.class, String.class);
                    open.invoke(adapterInstance, rate, adAppId, adAppKey);
                    UMengCommonUtil.event("app_splash_start");
                } catch (Throwable th) {
                    ADManagerNative.openResult(adAgentName, -1);
                    return false;
                }
                return true;
            }
        }
        ADManagerNative.openResult(adAgentName, -1);
        return false;
    }
}
