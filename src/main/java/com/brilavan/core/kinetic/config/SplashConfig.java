package com.brilavan.core.kinetic.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vi.db.DBUtil;
import com.brilavan.core.common.toast.DensityUtil;
import com.brilavan.core.common.utils.CodecUtil;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.MetaDataUtil;
import com.brilavan.core.kinetic.R;
import com.brilavan.core.kinetic.assetmap.AssetNameMap;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.fittext.AutoFitTextView;
import com.brilavan.core.kinetic.model.CoreManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 游戏配置类
 */
public class SplashConfig {

	private String gameOpenActivity;
	/**
	 * 0 when ScreenOrientation is "landscape" in any case; 1 for any other or absent value, as set
	 * by loadConfig.
	 */
	private int orientation = 0;
	private boolean debug = false;

	private boolean sdk = true;
	private boolean withSplashAD = true;
	private boolean noSplash = false;
	private boolean blackFirst = false;
	private boolean fixSpecialScreen = true;
	private boolean copyright = false;
	private boolean autoFullScreen = true;
	private boolean healthEnable = false;
	private boolean healthMsgEnable = true;
	private String copyrightPerson;
	private String copyrightNum;
	private String registeredNum;
	private String publicationPerson;
	private String publicationNum;
	/**是否是BC包*/
	private boolean bc = false;

	private boolean adTest = false;
	/**
	 * Asset path of the splash image; when it is empty, createSplashView falls back to the
	 * bg_splash_vigame drawable.
	 */
	private String splashFile;

	/**
	 * Bottom margin in pixels for the health-notice block; loadConfig stores -1 when HealthBottom
	 * is absent, and createSplashView then uses a 50 dp margin.
	 */
	private int healthBottom;
	/**
	 * ARGB colour applied to every health-notice row; it is parsed from hex by parseHex and is
	 * black when absent.
	 */
	private int healthColor;

	/**
	 * Set to -1 by loadConfig when AutoProtocol is absent.
	 */
	private int autoProtocol;
	//配置文件声明权限申请
	private String[] permissions;

	private String policyUrl = "";
	private String agreementUrl = "";

	private int appDelayTime;
	/**
	 * Set at the start of loadConfig, so every later call returns at once, even when the first
	 * load threw.
	 */
	private boolean configLoaded = false;
	private boolean ignorePermissionActivity;
	private int companyIndex;

	/**
	 * Milliseconds; loadConfig uses 3000 when SplashTime is absent.
	 */
	private int splashTime;
	private int delaySplashAD;
	
	/**
	 * Tag-name to text pairs from the config XML, filled by loadConfig and exposed through
	 * getConfigMap.
	 */
	private ArrayMap<String, String> configMap = new ArrayMap<String, String>();
	
	/**
	 * Parses hexadecimal text as a long and keeps the low 32 bits, so an eight-digit ARGB value
	 * keeps its alpha. For example, "FF000000" gives 4278190080, which casts to -16777216, the
	 * same as Color.BLACK. Empty or null input returns defvalue, and non-hex text throws
	 * NumberFormatException.
	 */
	private int parseHex(String str, int defvalue){
		if(!TextUtils.isEmpty(str)){
			return (int) Long.parseLong(str, 16);
		}
		return defvalue;
	}

	/**
	 * Returns the mapped value when the key is present with a non-null value, otherwise defvalue;
	 * below API 19 it returns defvalue without reading the map.
	 */
	private String getConfigString(String key,String defvalue) {
		String s;
		if(Build.VERSION.SDK_INT >= 19){
			if(getConfigMap().containsKey(key) && getConfigMap().get(key) != null){
				s = getConfigMap().get(key);
			}else{
				s = defvalue;
			}
		}else{
			s = defvalue;
		}
		return s;
	}
	
	/**
	 * The first argument is the value string, not a key. Empty or null gives defvalue; otherwise
	 * Boolean.parseBoolean returns true only for "true" in any case, so "yes" or "1" give false.
	 */
	private boolean getConfigBoolean(String key, boolean defvalue) {
		if (TextUtils.isEmpty(key)) {
			return defvalue;
		} else {
			return Boolean.parseBoolean(key);
		}
	}
	
	/**
	 * As in getConfigBoolean, the first argument is the value string. Empty gives defvalue, and
	 * text that is not a decimal int throws NumberFormatException.
	 */
	private int getConfigInt(String key, int defvalue) {
		if (TextUtils.isEmpty(key)) {
			return defvalue;
		} else {
			return Integer.parseInt(key);
		}
	}

	private SplashConfig() {
	}

	// 单例
	public static SplashConfig getInstance() {
		if (instance == null) {
			instance = new SplashConfig();
		}
		return instance;
	}

	private static SplashConfig instance;

	/**
	 * 沉浸式全屏模式
	 */
	public void setImmersiveMode(Activity activity) {
		// These flags hide the status and navigation bars and let the layout extend beneath them;
		// sticky immersion keeps the bars hidden and shows them only briefly after a swipe.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN;

			// SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			flags |= 0x00001000;
			activity.getWindow().getDecorView().setSystemUiVisibility(flags);
		}
	}

	/**
	 * Fills configMap and the typed fields from the config XML. Any exception, including one from
	 * a bad number or hex value, is caught here and ends the load, so every setting after the
	 * failing key keeps its earlier value.
	 */
	public void loadConfig(Context context){
		if(configLoaded){
			return;
		}
		configLoaded = true;
		try {
			// When the asset name map translates the name to a different file, that file holds the
			// config as encoded text; otherwise the plain ConfigVigame.xml asset is parsed
			// directly.
			String configXmlFileName = AssetNameMap.shared().translate("ConfigVigame.xml");
			InputStream is = null;
			if (!TextUtils.isEmpty(configXmlFileName) && !configXmlFileName.equals("ConfigVigame.xml")){
				InputStreamReader inputReader = new InputStreamReader(context.getAssets().open(configXmlFileName));
				BufferedReader bufReader = new BufferedReader(inputReader);
				String line = "";
				StringBuffer Result = new StringBuffer();
				// readLine drops the line breaks, so the encoded lines are joined into one string
				// before decoding.
				while((line = bufReader.readLine()) != null) {
					Result.append(line);
				}
				bufReader.close();
				//对文件内容做两次解码
				String enc_ret = new String(CodecUtil.decode(Result.toString()));
				Result.delete(0,Result.length());
				Result.append(enc_ret);

				enc_ret = new String(CodecUtil.decode(Result.toString()));
				Result.delete(0,Result.length());
				Result.append(enc_ret);
				Logger2.info("ConfigVigame","config data->"+Result.toString());
				is = new ByteArrayInputStream(Result.toString().getBytes("UTF-8"));
			}else{
				is = context.getAssets().open("ConfigVigame.xml");
			}
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 开始解析器
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(is);
			// Only direct children of the root are read. Each element's full text content is
			// stored under its tag name, and a repeated tag overwrites the earlier entry.
			NodeList rootElement = document.getDocumentElement().getChildNodes();
			if(rootElement != null){
				for(int i = 0; i < rootElement.getLength(); i++){
					if(rootElement.item(i).getNodeType() == Node.ELEMENT_NODE){
						getConfigMap().put(rootElement.item(i).getNodeName(),rootElement.item(i).getTextContent());
					}
				}
			}

			// Most settings pass the field's current value as the fallback, so an absent key keeps
			// the initial value; for example, WithSplashAD stays true and NoSplash stays false.
			setOrientation(getConfigString("ScreenOrientation", "").equalsIgnoreCase("landscape") ? 0 :1 );
			setDebug(getConfigBoolean(getConfigString("Debug", ""),debug));
			setGameOpenActivity(getConfigString("GameOpenActivity", ""));
			setSplashFile(getConfigString("SplashFile", ""));

			setCompany(getConfigString("Company", ""));
			setSDK(getConfigBoolean(getConfigString("IsSDK", ""),sdk));
			setWithSplashAD(getConfigBoolean(getConfigString( "WithSplashAD", ""),withSplashAD));
			setNoSplash(getConfigBoolean(getConfigString( "NoSplash", ""),noSplash));
			setBlackFirst(getConfigBoolean(getConfigString( "BlackFirst", ""),blackFirst));
			setFixSpecialScreen(getConfigBoolean(getConfigString( "FixSpecialScreen", ""),fixSpecialScreen));

			setCopyright(getConfigBoolean(getConfigString( "Copyright", ""),copyright));
			setAutoFullScreen(getConfigBoolean(getConfigString( "AutoFullScreen", ""),autoFullScreen));
			setSplashTime(getConfigInt(getConfigString( "SplashTime", ""),3000));
			// An absent APPDelayTime keeps whatever delay was set before loading, or 0 if none was
			// set.
			setAppDelayTime(getConfigInt(getConfigString( "APPDelayTime", ""),getInstance().getAppDelayTime()));
			setDelaySplashAD(getConfigInt(getConfigString( "DelaySplashAD", ""),0));
			setCompanyIndex(getConfigInt(getConfigString( "CompanyIndex", ""),0));
			setAutoProtocol(getConfigInt(getConfigString("AutoProtocol", ""), -1));
			setIgnorePermissionActivity(getConfigBoolean(getConfigString("IgnorePermissionActivity", ""), false));
			setHealthEnable(getConfigBoolean(getConfigString("HealthEnable", ""), healthEnable));
			setHealthMsgEnable(getConfigBoolean(getConfigString("HealthMsgEnable", ""), healthMsgEnable));
			setCopyrightPerson(getConfigString("CopyrightPerson", ""));
			setCopyrightNum(getConfigString("CopyrightNum", ""));
			setPublicationNum(getConfigString("PublicationNum", ""));
			setPublicationPerson(getConfigString("PublicationPerson", ""));
			setRegisteredNum(getConfigString("RegisteredNum", ""));
			setHealthColor(parseHex(getConfigString("HealthColor", ""),Color.BLACK));
			setHealthBottom(getConfigInt(getConfigString("HealthBottom", ""),-1));
			
			setBC(getConfigBoolean(getConfigString("IsBC", ""),bc));
			setADTest(getConfigBoolean(getConfigString("ADTest", ""), adTest));
			
			setPolicyUrl(getConfigString("PolicyUrl", ""));
			setAgreementUrl(getConfigString("AgreementUrl", ""));
			//获取配置文件声明权限
			if(getConfigString("Permissions",null) != null){
				String permStr = (getConfigString("Permissions", ""));
				if(!TextUtils.isEmpty(permStr)){
					String[] perms = permStr.split(",");
					setPermissions(perms);
				}
			}else{
				setPermissions(new String[]{"READ_PHONE_STATE", "WRITE_EXTERNAL_STORAGE"});
			}
		} catch (Exception e) {
		}  
	}
	  
	public boolean isADTest() {
		return adTest;
	}

	public boolean isAutoFullScreen() {
		return autoFullScreen;
	}
	
	public boolean isBC() {
		return bc;
	}

	public boolean isBlackFirst() {
		return blackFirst;
	}

	public boolean isCopyright() {
		return copyright;
	}

	public boolean isFixSpecialScreen() {
		return fixSpecialScreen;
	}

	public boolean isHealthEnable() {
		return healthEnable;
	}

	public boolean isHealthMsgEnable() {
		return healthMsgEnable;
	}

	public boolean isIgnorePermissionActivity() {
		return ignorePermissionActivity;
	}

	public boolean isNoSplash() {
		return noSplash;
	}

	public boolean isSDK() {
		return sdk;
	}

	public boolean isWithSplashAD() {
		return withSplashAD;
	}

	public void setAppDelayTime(int appDelayTime) {
		this.appDelayTime = appDelayTime;
	}

	public void setADTest(boolean adTest) {
		this.adTest = adTest;
	}

	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}
		
	public void setAutoFullScreen(boolean autoFullScreen) {
		this.autoFullScreen = autoFullScreen;
	}
	
	public void setAutoProtocol(int autoProtocol) {
		this.autoProtocol = autoProtocol;
	}
	
	public void setBC(boolean isBC) {
		this.bc = isBC;
	}
	
	public void setBlackFirst(boolean blackFirst) {
		this.blackFirst = blackFirst;
	}

	public void setCompany(String company) {
	}
	
	public void setCompanyIndex(int companyIndex) {
		this.companyIndex = companyIndex;
	}
	
	public void setCopyright(boolean copyright) {
		this.copyright = copyright;
	}
	
	public void setCopyrightNum(String copyrightNum) {
		this.copyrightNum = copyrightNum;
	}

	public void setCopyrightPerson(String copyrightPerson) {
		this.copyrightPerson = copyrightPerson;
	}
	
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	
	public void setDelaySplashAD(int delaySplashAD) {
		this.delaySplashAD = delaySplashAD;
	}
	
	public void setFixSpecialScreen(boolean fixSpecialScreen) {
		this.fixSpecialScreen = fixSpecialScreen;
	}
	/**
	 * Does nothing unless AutoFullScreen is on. When it is, the method sets the window's
	 * full-screen flag, opens the cutout area if FixSpecialScreen is on, and applies immersive
	 * mode; these flags come from loadConfig.
	 */
	public void applyFullScreen(Activity activity) {
		if (getInstance().isAutoFullScreen()) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			if (getInstance().isFixSpecialScreen()) {
				enableNotchDisplay(activity);
			}
			setImmersiveMode(activity);
		}
	}

	/**
	 * Returns a black full-window ImageView when addFlagFullscreen is true. Otherwise, unless
	 * NoSplash is set, it inflates custom_splash_layout as is, or else vigame_splash_layout filled
	 * with the splash image and the optional health notice. It returns null when NoSplash is set
	 * or when neither layout exists.
	 */
	public View createSplashView(Context activity, boolean addFlagFullscreen){
		Logger2.info("qqqqqq",  " createSplashView  "  );
		View v = null;
		if (addFlagFullscreen) {
			// 创建一个View并设置背景色Fullscreen
			ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView fullscreenLayout = new ImageView(activity);
			fullscreenLayout.setScaleType(ScaleType.FIT_XY);
			fullscreenLayout.setLayoutParams(layout);
			fullscreenLayout.setBackgroundColor(Color.BLACK);
			v = fullscreenLayout;
		} else {
			//splash模式配置读取
			if (!getInstance().isNoSplash()) {
				String splash_mode = MetaDataUtil.getString(activity, "unity.splash-mode");
				ImageView.ScaleType imgView_scale = ScaleType.FIT_XY;
				// The unity.splash-mode metadata picks the scaling: "2" crops to fill, "1" fits
				// inside keeping the aspect ratio, and any other value stretches to fill.
				if (splash_mode.equals("2")) {
					imgView_scale = ScaleType.CENTER_CROP;
				}else if (splash_mode.equals("1")) {
					imgView_scale = ScaleType.FIT_CENTER;
				}
				int layout_id = activity.getResources().getIdentifier("custom_splash_layout", "layout", activity.getPackageName());
				// A custom_splash_layout in the host app is used untouched; no image, notice or
				// scaling is applied to it.
				if(layout_id > 0)
				{
					v = View.inflate(activity, layout_id, null);
				}else{
					layout_id = activity.getResources().getIdentifier("vigame_splash_layout", "layout", activity.getPackageName());
					if(layout_id > 0)
					{
						v = View.inflate(activity, layout_id, null);
						ImageView iv = (ImageView) v.findViewById(R.id.vigame_splash_bg);
						iv.setScaleType(imgView_scale);
						// Stretching needs the image view to cover the whole frame, so its size is
						// forced to match the parent.
						if(imgView_scale == ScaleType.FIT_XY){
							iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
						}
						// A configured SplashFile asset takes priority over the bg_splash_vigame
						// drawable; if reading it fails, the error is printed and the image stays
						// empty.
						if (!TextUtils.isEmpty(getInstance().getSplashFile())) {
							try {
								InputStream is = activity.getAssets().open(getInstance().getSplashFile());
								Bitmap bmp = BitmapFactory.decodeStream(is);
								is.close();
								iv.setImageBitmap(bmp);
							} catch (IOException e) {
								e.printStackTrace();
							}
						} else {
							int resid = activity.getResources().getIdentifier("bg_splash_vigame", "drawable", activity.getPackageName());
							if(resid > 0) {
								iv.setImageResource(resid);
							}
						}
						LinearLayout v_tip = (LinearLayout) v.findViewById(R.id.vigame_splash_tip);
						int horizontal_margin = DensityUtil.dip2px(activity, 6.0F);
						int vertical_margin = DensityUtil.dip2px(activity, 50.0F);
						// The notice is built only when HealthEnable is on. Its container gets a 6
						// dp side margin and a bottom margin of HealthBottom pixels, or 50 dp when
						// HealthBottom is -1.
						if (getInstance().isHealthEnable()) {
							if(getInstance().getHealthBottom() != -1){
								FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_tip.getLayoutParams();
								params.setMargins(horizontal_margin, 0, horizontal_margin, getInstance().getHealthBottom());
								v_tip.setLayoutParams(params);
							} else {
								FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v_tip.getLayoutParams();
								params.setMargins(horizontal_margin, 0, horizontal_margin, vertical_margin);
								v_tip.setLayoutParams(params);
							}
							TextView tv_title = new TextView(activity);
							tv_title.setMaxLines(1);
							tv_title.setGravity(Gravity.CENTER);
							tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
							tv_title.setTextColor(activity.getResources().getColor(android.R.color.black));
							tv_title.setText(activity.getResources().getString(R.string.vigame_health_title));
							tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

							AutoFitTextView autofit_msg1 = new AutoFitTextView(activity);
							autofit_msg1.setMaxLines(1);
							autofit_msg1.setGravity(Gravity.CENTER);
							autofit_msg1.setTextColor(activity.getResources().getColor(android.R.color.black));
							autofit_msg1.setmMaxTextSize(DensityUtil.dip2px(activity, 16.0F));
							autofit_msg1.setmMinTextSize(DensityUtil.dip2px(activity, 8.0F));
							autofit_msg1.setmMargin(DensityUtil.dip2px(activity, 6.0F));

							AutoFitTextView msg2 = new AutoFitTextView(activity);
							msg2.setMaxLines(1);
							msg2.setGravity(Gravity.CENTER);
							msg2.setTextColor(activity.getResources().getColor(android.R.color.black));
							msg2.setmMaxTextSize(DensityUtil.dip2px(activity, 16.0F));
							msg2.setmMinTextSize(DensityUtil.dip2px(activity, 8.0F));
							msg2.setmMargin(DensityUtil.dip2px(activity, 6.0F));

							AutoFitTextView msg3 = new AutoFitTextView(activity);
							msg3.setMaxLines(1);
							msg3.setGravity(Gravity.CENTER);
							msg3.setTextColor(activity.getResources().getColor(android.R.color.black));
							msg3.setmMaxTextSize(DensityUtil.dip2px(activity, 16.0F));
							msg3.setmMinTextSize(DensityUtil.dip2px(activity, 8.0F));
							msg3.setmMargin(DensityUtil.dip2px(activity, 6.0F));

							AutoFitTextView msg4 = new AutoFitTextView(activity);
							msg4.setMaxLines(1);
							msg4.setGravity(Gravity.CENTER);
							msg4.setTextColor(activity.getResources().getColor(android.R.color.black));
							msg4.setmMaxTextSize(DensityUtil.dip2px(activity, 16.0F));
							msg4.setmMinTextSize(DensityUtil.dip2px(activity, 8.0F));
							msg4.setmMargin(DensityUtil.dip2px(activity, 6.0F));

							AutoFitTextView msg5 = new AutoFitTextView(activity);
							msg5.setMaxLines(1);
							msg5.setGravity(Gravity.CENTER);
							msg5.setTextColor(activity.getResources().getColor(android.R.color.black));
							msg5.setmMaxTextSize(DensityUtil.dip2px(activity, 16.0F));
							msg5.setmMinTextSize(DensityUtil.dip2px(activity, 8.0F));
							msg5.setmMargin(DensityUtil.dip2px(activity, 6.0F));

							LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							
							// Clears any children the layout file placed in the container, so only
							// these six rows remain, in this order.
							v_tip.removeAllViews();
							
							v_tip.addView(tv_title, layoutparam);
							v_tip.addView(autofit_msg1, layoutparam);
							v_tip.addView(msg2, layoutparam);
							v_tip.addView(msg3, layoutparam);
							v_tip.addView(msg4, layoutparam);
							v_tip.addView(msg5, layoutparam);
							
							String healthMsg1 = activity.getResources().getString(R.string.vigame_health_msg1);
							autofit_msg1.setText(healthMsg1);
							msg2.setText(R.string.vigame_health_msg2);
							
							// 数字和字母按半个字符宽度计算，其余按一个字符宽度计算
							float len = 0;
							String msg3_str = getInstance().getCopyrightPerson()+ "　" + getInstance().getCopyrightNum();
							if (!TextUtils.isEmpty(msg3_str)) {
								int strlen = msg3_str.length();
								for (int i = strlen - 1 ;i >= 0;i--) {
									char mychar = msg3_str.charAt(i);
									if(Character.isDigit(mychar)){
										len += 0.5f;
									}else if((mychar >= 'A' && mychar <='Z') || (mychar >= 'a' && mychar <='z')){
										len += 0.5f;
									}else{
										len += 1;
									}
								}
							}
							
							// 两侧补全角空格，使其与第一行文字宽度对齐
							if (healthMsg1.length() > len) {
								int padCount = (int)((healthMsg1.length() -len) / 2.0f + 1);
								if (padCount > 0 ) {
									StringBuffer buffer = new StringBuffer();
									for (int i = 0; i < padCount; i++) {
										buffer.append("　");
									}
									msg3_str = buffer.toString() + msg3_str + buffer.toString();
								}
							}
							msg3.setText(msg3_str);
							
							// The publication line is measured and padded the same way, with the
							// number placed before the person.
							len = 0;
							String msg4_str = getInstance().getPublicationNum() + "　" + getInstance().getPublicationPerson();
							if (!TextUtils.isEmpty(msg4_str)) {
								int strlen = msg4_str.length();
								for (int i = strlen - 1 ;i >= 0;i--) {
									char mychar = msg4_str.charAt(i);
									if(Character.isDigit(mychar)){
										len += 0.5f;
									}else if((mychar >= 'A' && mychar <='Z') || (mychar >= 'a' && mychar <='z')){
										len += 0.5f;
									}else{
										len += 1;
									}
								}
							}
							
							if (healthMsg1.length() > len) {
								int padCount = (int)((healthMsg1.length() -len) / 2.0f + 1);
								if (padCount > 0 ) {
									StringBuffer buffer = new StringBuffer();
									for (int i = 0; i < padCount; i++) {
										buffer.append("　");
									}
									msg4_str = buffer.toString() + msg4_str + buffer.toString();
								}
							}
							msg4.setText(msg4_str);							
							
							len = 0;
							// The registration number alone is measured and padded like the two
							// lines above.
							String msg5_str = getInstance().getRegisteredNum();
							if (!TextUtils.isEmpty(msg5_str)) {
								int strlen = msg5_str.length();
								for (int i = strlen - 1 ;i >= 0;i--) {
									char mychar = msg5_str.charAt(i);
									if(Character.isDigit(mychar)){
										len += 0.5f;
									}else if((mychar >= 'A' && mychar <='Z') || (mychar >= 'a' && mychar <='z')){
										len += 0.5f;
									}else{
										len += 1;
									}
								}
							}
							
							if (healthMsg1.length() > len) {
								int padCount = (int)((healthMsg1.length() -len) / 2.0f + 1);
								Logger2.debug("CogfigVigame","len:"+padCount);
								if (padCount > 0 ) {
									StringBuffer buffer = new StringBuffer();
									for (int i = 0; i < padCount; i++) {
										buffer.append("　");
									}
									msg5.setText(buffer.toString() + msg5_str + buffer.toString());
								}
							    else {
							    	msg5.setText(msg5_str);
								}
							}else {
						    	msg5.setText(msg5_str);
							}	
							
							// The configured HealthColor replaces the black each row was given
							// when it was created.
							tv_title.setTextColor(getInstance().getHealthColor());
							autofit_msg1.setTextColor(getInstance().getHealthColor());
							msg2.setTextColor(getInstance().getHealthColor());
							msg3.setTextColor(getInstance().getHealthColor());
							msg4.setTextColor(getInstance().getHealthColor());
							msg5.setTextColor(getInstance().getHealthColor());
							
							int visibile = View.GONE;
							if(autofit_msg1.getText().length() > 0 && getInstance().isHealthMsgEnable()){
								visibile = View.VISIBLE;
							}																				
							tv_title.setVisibility(visibile);
							autofit_msg1.setVisibility(visibile);
							msg2.setVisibility(visibile);
						}
					}
				}
			}
		}
		// Any returned view gets a listener that counts presses in the top-left 200 × 200 pixel
		// corner. The third such press opens the database through DBUtil with the core manager's
		// context and logs Utils.getDB().
		if(v != null){
			v.setOnTouchListener(new View.OnTouchListener() {
				
				int temp_times = 0;
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						float x = event.getX();
						float y = event.getY();
						Logger2.info("qqqqqq",  " temp_times = " + temp_times  );
						if(x < 200 && y < 200){
							temp_times++;
							if(temp_times >= 3){
								// Setting the counter to -1000 means 1003 more corner presses are
								// needed before the database is opened again.
								temp_times = -1000;
								try {
									DBUtil.openDB( CoreManager.getCoreManager().getContext());
								} catch (Exception e) {
									e.printStackTrace();
								}
								Logger2.info("qqqqqq",  " DB = " + Utils.getDB()  );
							}
						}
					}	
					// Returning true marks every touch that reaches this view as handled, wherever
					// it lands.
					return true;
				}
			});
		}
		
		return v;
	}

	public void setGameOpenActivity(String gameOpenActivity) {
		this.gameOpenActivity = gameOpenActivity;
	}

	/**
	 * From API 28, the window may draw into the short-edge display cutout, so content is not
	 * letterboxed around a notch; earlier versions are left unchanged.
	 */
	public void enableNotchDisplay(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			activity.getWindow().setAttributes(params);
		}
	}
	
	public void setHealthBottom(int healthBottom) {
		this.healthBottom = healthBottom;
	}
	public int getAppDelayTime() {
		return appDelayTime;
	}

	public int getHealthColor() {
		return healthColor;
	}

	public String getAgreementUrl() {
		return agreementUrl;
	}

	public void setHealthColor(int healthColor) {
		this.healthColor = healthColor;
	}

	public void setHealthEnable(boolean healthEnable) {
		this.healthEnable = healthEnable;
	}

	public int getAutoProtocol() {
		return autoProtocol;
	}

	public void setHealthMsgEnable(boolean healthMsgEnable) {
		this.healthMsgEnable = healthMsgEnable;
	}

	public int getCompanyIndex() {
		return companyIndex;
	}

	public void setIgnorePermissionActivity(boolean ignorePermissionActivity){
		this.ignorePermissionActivity = ignorePermissionActivity;
	}

	/**
	 * Returns the live map rather than a copy, so callers can read keys that have no typed field.
	 */
	public ArrayMap<String, String> getConfigMap() {
		return configMap;
	}

	public void setNoSplash(boolean noSplash) {
		this.noSplash = noSplash;
	}

    public String getCopyrightNum() {
		return copyrightNum;
	}

	public void setPermissions(String[] p){
		this.permissions = p;
	}

    public String getCopyrightPerson() {
		return copyrightPerson;
	}

	public void setPolicyUrl(String policyUrl) {
		this.policyUrl = policyUrl;
	}

	public int getDelaySplashAD() {
		return delaySplashAD;
	}

	public void setPublicationNum(String publicationNum) {
		this.publicationNum = publicationNum;
	}

	public String getGameOpenActivity() {
		return gameOpenActivity;
	}

	public void setPublicationPerson(String register) {
		this.publicationPerson = register;
	}

	public int getHealthBottom() {
		return healthBottom;
	}

	public void setRegisteredNum(String registeredNum) {
		this.registeredNum = registeredNum;
	}

	public void setSDK(boolean sdk) {
		this.sdk = sdk;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public String[] getPermissions(){
		return permissions;
	}

    public void setSplashFile(String splashFile) {
		this.splashFile = splashFile;
	}

	public String getPolicyUrl() {
		return policyUrl;
	}

    public void setSplashTime(int splashTime) {
		this.splashTime = splashTime;
	}

    public String getPublicationNum() {
		return publicationNum;
	}

    public void setWithSplashAD(boolean withSplashAD) {
		this.withSplashAD = withSplashAD;
	}

    public String getPublicationPerson() {
		return publicationPerson;
	}

    public String getRegisteredNum() {
		return registeredNum;
	}


	public int getOrientation() {
		return orientation;
	}

	public String getSplashFile() {
		return splashFile;
	}

	public int getSplashTime() {
		return splashTime;
	}
}
