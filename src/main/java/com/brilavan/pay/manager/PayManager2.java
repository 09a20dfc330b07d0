/*
 * Central singleton for in-app payment. While the application attaches, it reads channel class
 * names, plugin class names and fee-type names from XML assets, then creates the plugin classes by
 * reflection. When the activity is created, it creates and initialises the payment channel
 * classes. A pay request is mapped to a ready channel by resolvePayType, then checked and handed
 * to that channel by startPay on the UI thread; results come back through onPayFinish or
 * onGotInventory to the listeners, tracking and the payment record. loadConfig must run before
 * init, because init builds channels from the agent names that loadConfig collects; each loading
 * step runs once, guarded by a flag under the instance lock.
 */
package com.brilavan.pay.manager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libPay.R;
import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.toast.DensityUtil;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.kinetic.assetmap.AssetNameMap;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.track.TrackManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * The three load flags are read and set only inside synchronized(this) blocks; the channel and
 * plugin lists are filled there and are then iterated without locking by the lifecycle and payment
 * methods.
 */
public class PayManager2 extends SingletonBase {

    /**
     * 获取PayManager实例对象.
     *
     * @return PayManager实例对象
     */
    public static PayManager2 getInstance3() {
        // Returns what SingletonBase.getInstance yields for this class, cast to PayManager2.
        return (PayManager2) getInstance(PayManager2.class);
    }

    // 应用适配器类名
    private static final List<String> applicationAgentNames = new ArrayList<String>();
    // 支付渠道类名
    private static final List<String> agentNames = new ArrayList<String>();
    /**
     * Maps a typename text from the pay XML files to its typevalue integer, which is 1 when
     * typevalue is absent or empty; getFeeTypeValue reads it and returns 0 for names not present.
     */
    private final HashMap<String, Integer> feeTypeMap = new HashMap<String, Integer>();
    // 默认支付方式
    public int configuredPayType = 0;
    // 应用商店渠道
    public int marketType = 0;
    // 支付渠道列表
    private final List<PayChannel> payChannels = new ArrayList<PayChannel>();
    // 支付通道插件列表
    private final List<PayModule> payPlugins = new ArrayList<PayModule>();
    // 待处理的订单
    private final List<PayOrder> pendingOrders = new ArrayList<PayOrder>();
    /**
     * Fallback that openExitGame runs when exitGameCallback is null, before falling back to the
     * built-in dialog; setting it also makes isExitGame return true.
     */
    private Runnable defaultExitCallback = null;
    // 退出游戏回调
    private Runnable exitGameCallback = null;
    // 更多游戏
    private Runnable moreGameCallback = null;

    /**
     * isCertificationed reports true while this is null; openCertification runs it on the UI
     * thread when it is set.
     */
    private Runnable certificationCallback = null;
    /**
     * Run by the exit dialog's left button only when exitConfirmCallback is null.
     */
    private Runnable exitCancelCallback = null;
    /**
     * Takes precedence over exitCancelCallback when the exit dialog's left button is pressed.
     */
    private Runnable exitConfirmCallback = null;
    // 默认支付方式
    private int defaultPayType = 0;
    // 外部传入的支付方式编号
    private int marketIndex = -1;
    // 支付计费文件URL地址
    private String provFeeConfig = "";
    // 应用
    private Application application = null;
    // 默认Activity
    private Activity activity = null;
    // 标识是否加载过支付渠道
    private boolean channelsLoaded = false;
    // 标识是否加载过渠道配置
    private boolean configLoaded = false;
    // 标识是否加载过第三方库
    private boolean pluginsLoaded = false;
    // 支付通道初始化监听
    private PayListener payChannelListener = null;
    // 支付订单结果
    private PayOrderListener payOrderListener = null;
    // 大于0时，支付失败的订单可用13号渠道重新支付；为2后不再改变
    private int reportState = 0;
    // 支付失败后用13号渠道重新发起支付
    private DefaultPayHandler defaultPayHandler = new DefaultPayHandler() {

        @Override
        public void pay2(final PayOrder order) {
            // Retries only on an already initialised channel of pay type 13; if that channel is
            // missing or not inited, the failed order is silently not retried and no init is
            // started here.
            final PayChannel channel = getPayChannel(13);
            if (channel != null && channel.isInited()) {
                channel.pay(activity, order);
            }
        }
    };
    // 支付统计管理
    protected PayRecord payRecord = new PayRecord();

    /**
     * 根据支付类型编号选择可用的支付方式
     * @param payType 支付类型编号
     * @return 可用的支付方式，没有时为0
     */
    public int resolvePayType(final int payType) {
        // Requested numbers map to channel pay types with shifts: 2→1, 3→3, 4→5, 5→6, 6→7, 8→2,
        // and 0 or 1 use the configured type. For those cases and for 10 and 11, a channel that is
        // not ready gives 0, while 12 and 13 fall back to the configured type instead. Any number
        // not listed, such as 7 or 9, also gives 0. Each ensureChannelReady call may start a
        // channel's init as a side effect.
        if (payType == 0
                || 1 == payType) {

            return getConfiguredPayType();
        } else if (2 == payType) {
            if (ensureChannelReady(1)) {
                return 1;
            }
        } else if (3 == payType) {
            if (ensureChannelReady(3)) {
                return 3;
            }
        } else if (4 == payType) {
            if (ensureChannelReady(5)) {
                return 5;
            }
        } else if (5 == payType) {
            if (ensureChannelReady(6)) {
                return 6;
            }
        } else if (6 == payType) {
            if (ensureChannelReady(7)) {
                return 7;
            }
        } else if (8 == payType) {
            if (ensureChannelReady(2)) {
                return 2;
            }
        } else if (10 == payType) {
            if (ensureChannelReady(10)) {
                return 10;
            } else {
                return 0;
            }
        } else if (11 == payType) {
            if (ensureChannelReady(11)) {
                return 11;
            } else {
                return 0;
            }
        } else if (12 == payType) {
            // The market type comes from the Market element of ConfigPay.xml, resolved through
            // feeTypeMap in loadConfig.
            if (ensureChannelReady(this.getMarketType())) {
                return this.getMarketType();
            } else {
                return getConfiguredPayType();
            }
        } else if (13 == payType) {
            if (ensureChannelReady(13)) {
                return 13;
            } else {
                return getConfiguredPayType();
            }
        } else if (14 == payType) {
            // Returned without calling ensureChannelReady, so 10 comes back even when no such
            // channel exists or it is not ready.
            return 10;
        }

        return 0;
    }

    /**
     * configuredPayType is set in loadConfig from the Other attribute of DefalultOperator; this
     * returns 0 when no channel has that type or the channel is not ready.
     */
    private int getConfiguredPayType() {
        if (ensureChannelReady(this.configuredPayType)) {
            return this.configuredPayType;
        }
        return 0;
    }

    /**
     * 确保指定支付方式的渠道已初始化.
     *
     * @param payType 支付方式
     * @return true:渠道可用 false:没有该渠道或尚未初始化
     */
    public boolean ensureChannelReady(final int payType) {
        // Only the first channel whose pay type matches is considered. initChannel may start that
        // channel's init, or, for an inited channel, push its fee info to native code before
        // returning true.
        for (final PayChannel channel : this.payChannels) {
            if (channel.getPayType() == payType) {
                return initChannel(channel);
            }
        }
        return false;
    }

    /**
     * Scans every .xml asset in the directory that AssetNameMap gives for the key wbPayFiles. From
     * each file it takes the agentname, applicationagentname, typename and typevalue elements at
     * index p, which is always 0 here, so only the first element of each kind counts.
     */
    private void loadAgentConfigs(Context context) {
        int p = 0;
        // The static lists and the map are emptied first, so a repeated call rebuilds them instead
        // of adding to them; within one pass the contains checks skip names repeated across files.
        applicationAgentNames.clear();
        agentNames.clear();
        feeTypeMap.clear();
        try {
            final AssetManager manager = context.getAssets();
            final String dir = AssetNameMap.shared().translate("wbPayFiles");
            final String[] list = manager.list(dir);
            if (list != null && list.length > 0) {
                for (final String s : list) {
                    if (s.endsWith(".xml")) {
                        final InputStream open = manager.open(dir + "/" + s);
                        final DocumentBuilderFactory instance = DocumentBuilderFactory.newInstance();
                        final DocumentBuilder documentBuilder = instance.newDocumentBuilder();
                        final Document parse = documentBuilder.parse(open);
                        final Element documentElement = parse.getDocumentElement();
                        if (documentElement != null) {
                            final Element item = (Element) documentElement.getElementsByTagName("agentname").item(p);
                            if (item != null && !agentNames.contains(item.getTextContent())) {
                                agentNames.add(item.getTextContent());
                            }
                            final Element item2 = (Element) documentElement.getElementsByTagName("applicationagentname").item(p);
                            if (item2 != null && !applicationAgentNames.contains(item2.getTextContent())) {
                                applicationAgentNames.add(item2.getTextContent());
                            }
                            final Element element4 = (Element) documentElement.getElementsByTagName("typename").item(p);
                            String textContent = "";
                            if (element4 != null) {
                                textContent = element4.getTextContent();
                            }
                            final Element element5 = (Element) documentElement.getElementsByTagName("typevalue").item(p);
                            // Defaults to 1, so a file with a typename but no typevalue maps that
                            // name to 1.
                            int int1 = 1;
                            if (element5 != null && element5.getTextContent() != null && element5.getTextContent().length() > 0)
                                int1 = Integer.parseInt(element5.getTextContent());
                            // An empty or missing typename adds nothing; a later file with the
                            // same typename overwrites the earlier value.
                            if (textContent.length() > 0) {
                                feeTypeMap.put(textContent, int1);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An I/O or parse failure ends the whole scan at that file, keeping what earlier files
            // already added.
            e.printStackTrace();
        } catch (ParserConfigurationException e2) {
            e2.printStackTrace();
        } catch (SAXException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * 加载支付配置.
     *
     * @param context 应用上下文
     */
    public void loadConfig(Context context) {
        synchronized (this) {
            if (!configLoaded) {
                // The flag is set before any loading, so a failed or partial load is not retried
                // by later calls.
                configLoaded = true;
                // Must come before the parse below, because getFeeTypeValue resolves the Market
                // and DefalultOperator names through the feeTypeMap that this fills.
                loadAgentConfigs(context);
                try {
                    final InputStream open = context.getAssets().open("ConfigPay.xml");
                    final Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(open)
                            .getDocumentElement();
                    if (documentElement != null) {
                        final Element market = (Element) documentElement.getElementsByTagName("Market").item(0);
                        if (market != null) {
                            // A Market name not found in feeTypeMap gives 0, which
                            // getDefaultPayType treats as no market override.
                            marketType = getFeeTypeValue(market.getTextContent());
                        }
                        final Element defaultPay = (Element) documentElement.getElementsByTagName("DefalultPay").item(0);
                        if (defaultPay != null) {
                            final Element operator = (Element) defaultPay.getElementsByTagName("DefalultOperator").item(0);
                            if (operator != null) {
                                // For example, if Other names a typename whose typevalue was 3,
                                // configuredPayType becomes 3; an unknown name gives 0.
                                configuredPayType = getFeeTypeValue(operator.getAttribute("Other"));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 初始化支付渠道.
     *
     * @param channel 支付渠道
     * @return 初始化结果 true:初始化完成 false:未初始化完成
     */
    private boolean initChannel(final PayChannel channel) {
        // An inited channel counts as ready: its fee info string is sent to native code, or an
        // empty string while its init is not yet finished, and true is returned.
        if (channel.isInited()) {
            if (channel.isInitFinished()) {
                PayManagerNative.nativeInsertFeeInfo(channel.getPayType(), channel.getFeeInfoString());
            } else {
                PayManagerNative.nativeInsertFeeInfo(channel.getPayType(), "");
            }
            return true;
        }
        // Plugins that report themselves initialised are removed as the walk passes them. If a
        // plugin that is still not initialised has this channel's pay type, the channel must wait
        // and false is returned without calling init.
        final Iterator<PayModule> iterator = this.payPlugins.iterator();
        while (iterator.hasNext()) {
            final PayModule payPlugin = iterator.next();
            if (payPlugin.isInitialized()) {
                iterator.remove();
            } else if (payPlugin.getType() == channel.getPayType()) {
                return false;
            }
        }
        // With no blocking plugin, the channel's own init result decides readiness; the core
        // manager's context is used, not the stored application.
        return channel.init(CoreManager.getCoreManager().getContext());
    }

    /**
     * 真正开始支付流程.
     *
     * @param order 订单
     */
    public void startPay(final PayOrder order) {
        // The checks run in this order: pay limit, positive price, channel found with a nonzero
        // type, then channel inited. Each failure sets result 1 with a reason and reports through
        // onPayFinish instead of paying.
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int totalFee = order.getPrice();
                final int payType = order.getPayType();
                onPayTypeChanged(payType);
                // A true result from checkPayLimit means this amount is refused, so the order
                // fails before the price check.
                if (payRecord != null && payRecord.checkPayLimit(totalFee)) {
                    order.setPayResult(1);
                    order.setReason("支付失败！超过支付限额！");
                    onPayFinish(order);
                    return;
                }

                if (totalFee <= 0) {
                    order.setPayResult(1);
                    order.setReason("支付失败！支付金额错误！");
                    onPayFinish(order);
                    return;
                }

                // Pay type 0, or a channel that reports type 0, counts as no usable channel.
                final PayChannel channel = getPayChannel(payType);
                if (channel == null || channel.getPayType() == 0) {
                    order.setPayResult(1);
                    order.setReason("支付失败！暂时没有可用的计费方式，请稍后再试！");
                    onPayFinish(order);
                    return;
                }
                order.setPayChannel(channel);
                // An uninitialised channel has its init started, but this order still fails; the
                // caller has to try again once the channel is ready.
                if (!channel.isInited()) {
                    channel.init(CoreManager.getCoreManager().getContext());
                    order.setPayResult(1);
                    order.setReason("支付失败！尚未初始化完成，请稍后再试！！");
                    onPayFinish(order);
                    return;
                }
                // Only orders with a non-empty trade id are tracked; for callType 1, onPayFinish
                // later removes them from PayTracker by that id.
                if (order.getTradeId().length() > 0) {
                    PayTracker.getInstance().addOrder(order);
                }
                // Uses the activity stored by activityOnCreate or activityOnResume.
                channel.pay(activity, order);
            }
        });
    }

    /**
     * 计费结果被动触发.
     *
     * @param order 已处理的订单
     */
    public void onPayFinish(final PayOrder order) {
        com.brilavan.core.common.utils.Logger2.log("pay-manager", "onPayFinish ---- ");
        // Tracking happens first and only for result 0. Orders whose callType is neither 1 nor 2
        // reach no listener, but they are still tracked and recorded.
        this.reportPayTrack(order);
        if (order.getCallType() == 1) {
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PayManager2.this.payChannelListener != null) {
                        PayManager2.this.payChannelListener.onOrderFinished(order);
                    }
                    PayTracker.getInstance().removeOrder(order.getTradeId());
                    // A failed order is retried through defaultPayHandler, and so on channel 13,
                    // only while reportState is above 0 and the order's retry flag is 1.
                    if (isOrderReportEnabled() && 0 != order.getPayResult() && order.getRetryFlag() == 1) {
                        PayManager2.this.defaultPayHandler.pay2(order);
                    }
                }
            });
        } else if (order.getCallType() == 2) {
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PayManager2.this.payChannelListener != null) {
                        PayManager2.this.payChannelListener.onOrderFinished(order);
                    }
                }
            });
        }
        // Every finished order, success or failure, is passed to payRecord, which startPay
        // consults for its limit check.
        if (this.payRecord != null) {
            this.payRecord.recordPayment(order);
        }
    }

    void reportPayTrack(final PayOrder order) {
        com.brilavan.core.common.utils.Logger2.log("pay-manager", "payTJ ----  result " + order.getPayResult());
        if (order.getPayResult() == 0) {
            try {
                // The price is divided by 100 for the tracker, for example 600 becomes 6.0. Any
                // throwable from tracking is swallowed so reporting cannot break the payment flow.
                TrackManager.getInstance().pay(order.getPrice() / 100.0f, order.getPayCode(), order.getPayType());
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 获取应用实例.
     *
     * @return 应用实例
     */
    public Application getApplication() {
        return this.application;
    }

    /**
     * 获取应用上下文.
     *
     * @return 应用上下文
     */
    public Context getContext() {
        // Returns the stored Application, which is null until applicationAttachBaseContext has
        // run.
        return this.application;
    }

    /**
     * 获取默认支付方式.
     *
     * @return 默认支付方式
     */
    public int getDefaultPayType() {
        // Resolves marketIndex on demand while defaultPayType is still 0; a resolution of 0 is
        // tried again on the next call.
        if (this.defaultPayType == 0 && this.marketIndex > 0) {
            setDefaultPayType(resolvePayType(this.marketIndex));
        }
        // A nonzero market type overrides any default below 10. For example, market 4 with default
        // 1 returns 4, while default 11 is returned unchanged.
        if (this.getMarketType() != 0 && this.defaultPayType < 10) {
            return this.getMarketType();
        }
        return defaultPayType;
    }

    /**
     * 获取应用商店渠道.
     *
     * @return 应用商店渠道
     */
    public int getMarketType() {
        return this.marketType;
    }

    /**
     * 下载计费文件.
     *
     * @param path 文件保存目录地址
     * @param url  计费文件URL地址
     */
    public void downloadFile(String path, final String url) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            final long now = System.currentTimeMillis();
            final URL sUrl = new URL(url);
            final URLConnection conn = sUrl.openConnection();
            conn.connect();
            final int timeout = 15000;
            conn.setConnectTimeout(timeout);
            // The name defaults to the last URL path segment, for example .../fee/a.xml gives
            // a.xml. A quoted filename in Content-Disposition replaces it.
            final String urlfilename = url.substring(url.lastIndexOf("/") + 1);
            String fileName = urlfilename;
            final String contentDisposition = conn.getHeaderField("Content-Disposition");
            if (contentDisposition != null) {
                final String filenamePrefix = ".*filename=\"(.*)\"";
                final Pattern compile = Pattern.compile(filenamePrefix);
                final java.util.regex.Matcher matcher = compile.matcher(contentDisposition);
                if (matcher.find()) {
                    fileName = matcher.group(1);
                }
            }
            in = conn.getInputStream();
            final int length = conn.getContentLength();
            // Throws only when the content length is unknown or zero and the stream is also null.
            final boolean b = length <= 0 && in == null;
            if (b) {
                throw new RuntimeException("stream is null");
            }
            final File file = new File(path);
            if (!file.exists()) {
                // Missing parent directories are created before the target path is checked.
                file.mkdirs();
            }
            final File target = new File(path + "/" + fileName);
            // Rejects a name whose resolved path leaves the directory, such as one taken from the
            // header that contains ../.
            if (!isInsideDirectory(file, target)) {
                throw new IOException("invalid file name: " + fileName);
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int seek;
            while ((seek = in.read(buffer)) != -1) {
                out.write(buffer, 0, seek);
            }
            in.close();
            out.close();

        } catch (Exception e) {
        }

    }

    /**
     * Canonical paths resolve .. and symbolic links before the comparison. A separator is appended
     * to the base so that a sibling such as /data/files2 does not match the prefix /data/files.
     */
    private static boolean isInsideDirectory(final File dir, final File target) throws IOException {
        final String base = dir.getCanonicalPath();
        final String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.getCanonicalPath().startsWith(prefix);
    }

    /**
     * 初始化应用支付渠道
     *
     * @param context 应用上下文
     */
    public void init(Context context) {
        synchronized (this) {
            if (!channelsLoaded) {
                // Set before loading, so init runs once. If agentNames is still empty because
                // loadConfig has not run, no channels are created and later calls do not retry.
                channelsLoaded = true;
                this.payRecord.loadPrefs("vigame_pay_record");
                for (final String s : agentNames) {
                    final ClassLoader classLoader = this.getClass().getClassLoader();
                    try {
                        final Class<PayChannel> clazz = PayChannel.class;
                        // A class that fails to load, is not a PayChannel, or cannot be created
                        // through its no-argument constructor is skipped without notice.
                        final Class<?> c = classLoader.loadClass(s);
                        if (clazz.isAssignableFrom(c)) {
                            final PayChannel channelInstance = (PayChannel) c.newInstance();
                            this.payChannels.add(channelInstance);
                        }
                    } catch (Exception ex) {
                    }
                }
                boolean iapChannel = false;
                for (final PayChannel channelada: this.payChannels) {

                    // Channels whose pay attribute is 1 are not initialised here;
                    // ensureChannelReady initialises them on demand, for example through
                    // resolvePayType.
                    if (channelada.getPayAttribute() != 1) {
                        initChannel(channelada);
                    }else {
                        if (!iapChannel) {
                            iapChannel = true;
                        }
                    }
                }
                PayTracker.getInstance().start();
            }
        }
    }
    public interface CertificationListener {
    }
    public boolean isCertificationed() {
        // True while no certification callback is set.
        return this.certificationCallback == null;
    }
    /**
     * 是否设置过退出游戏回调.
     *
     * @return true:设置过退出游戏回调 false:没有
     */
    public boolean isExitGame() {
        // True if either the channel exit callback or the default fallback is set; the built-in
        // dialog alone does not count.
        if (this.exitGameCallback != null || this.defaultExitCallback != null) {
            return true;
        }
        if (exitGameCallback != null) {
            return true;
        }
        return false;
    }
    /**
     * 是否设置过更多游戏回调.
     *
     * @return true:设置过更多游戏回调 false:没有
     */
    public boolean isMoreGame() {
        return this.moreGameCallback != null;
    }

    /**
     * 获取支付渠道.
     *
     * @param payType 指定的支付渠道
     */
    public PayChannel getPayChannel(final int payType) {
        // Returns the first channel with that pay type, or null. A later channel with the same
        // type is never returned.
        PayChannel payChannel = null;
        final Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel next = iterator.next();
            if (next.getPayType() == payType) {
                payChannel = next;
                break;
            }
        }
        return payChannel;
    }

    /**
     * 获取指定计费方式的计费类型.
     *
     * @param key 计费方式
     * @return 计费类型
     */
    public int getFeeTypeValue(final String key) {
        // Returns 0 for a null or unknown key or an empty map; loadConfig treats that 0 as no
        // market and no configured type.
        int res = 0;
        if (this.feeTypeMap != null && this.feeTypeMap.size() > 0
                && this.feeTypeMap.get(key) != null) {
            res = this.feeTypeMap.get(key);
        }
        return res;
    }

    /**
     * 打开应用评分页面.
     *
     * @return true:打开成功 false:打开失败
     */
    public boolean openAppraise() {
        return this.openMarket(Utils.get_package_name());
    }


    /**
     * 获取身份验证.
     *
     * @param listener 身份验证回调
     */
    public void openCertification(final CertificationListener listener) {
        this.setCCertificationListener(listener);
        // Runs certificationCallback on the UI thread when it is set; otherwise nothing happens.
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (certificationCallback != null) {
                    certificationCallback.run();
                }
            }
        });
    }
    /**
     * 结束游戏 执行渠道-》SDK规则.
     *
     */
    public void openExitGame() {
        // Precedence on the UI thread: exitGameCallback, then defaultExitCallback, then the
        // built-in dialog.
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (exitGameCallback != null) {
                    exitGameCallback.run();
                } else {
                    /* sdk 没有处理，渠道没有处理，则展示默认的退出游戏窗口*/
                    if (defaultExitCallback != null) {
                        defaultExitCallback.run();
                    } else {
                        showExitDialog();
                    }
                }
            }
        });
    }

    public void showExitDialog() {
        // Must run on the UI thread. It uses the core manager context for the view and dialog, and
        // needs application to be set for the icon.
        final View view = LayoutInflater.from(CoreManager.getCoreManager().getContext()).inflate(R.layout.default_vigame_exit_dialog, null);
        final ImageView appIcon = (ImageView) view.findViewById(R.id.img_appIcon);
        TextView title = (TextView) view.findViewById(R.id.tv_tittle);
        final TextView desc = (TextView) view.findViewById(R.id.tv_desc);
        final TextView cancel = (TextView) view.findViewById(R.id.tv_left_btn);
        final TextView confirm = (TextView) view.findViewById(R.id.tv_right_btn);
        final Dialog dialog = new Dialog(CoreManager.getCoreManager().getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key does not close it; only the right button dismisses it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        dialog.getWindow().setAttributes(layoutParams);
        // The width is 300dp, reduced to 90% of the screen width when that is larger. For example,
        // 300dp at density 3 is 900px, which on a 720px screen becomes 648px.
        int designWidth = DensityUtil.dip2px(CoreManager.getCoreManager().getContext(), 300.0f);
        if (dialog.getWindow() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (designWidth > displayMetrics.widthPixels) {
                designWidth = displayMetrics.widthPixels * 9 / 10;
            }
        }
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(designWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        dialog.setContentView(view, params);
        PackageManager pm = getApplication().getPackageManager();
        // The cast requires the application icon drawable to be a BitmapDrawable.
        Bitmap defIcon = ((BitmapDrawable)
                pm.getApplicationIcon(getApplication().getApplicationInfo())).getBitmap();
        appIcon.setImageBitmap(defIcon);
        title.setText("Tip");
        desc.setText("Are you sure to exit?");
        cancel.setText("Yes");
        confirm.setText("No");
        // A Chinese default locale replaces all four English labels.
        if (Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())) {
            title.setText("提示");
            desc.setText("退出游戏，休息一会？");
            cancel.setText("确定");
            confirm.setText("取消");
        }
        // The left button runs the confirm callback, or the cancel callback when there is no
        // confirm callback. It does not dismiss the dialog, so the callback must close or exit.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitConfirmCallback != null) {
                    exitConfirmCallback.run();
                } else if (exitCancelCallback != null) {
                    exitCancelCallback.run();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * 打开更多游戏.
     */
    public void openMoreGame() {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (moreGameCallback != null) {
                    moreGameCallback.run();
                }
            }
        });
    }

    /**
     * 打开应用商城页面.
     *
     * @param packageName 渠道包名
     * @return true:打开成功 false:打开失败
     */
    public boolean openMarket(final String packageName) {
        // Uses the stored activity, so this needs activityOnCreate or activityOnResume to have
        // run.
        return Utils.jumpToAppStoreAlways(this.activity, packageName);
    }

    // 支付前通知本次的支付方式，默认不处理
    public void onPayTypeChanged(int type) {
    }

    /**
     * 动态注入默认支付方式.
     *
     * @param payType 默认支付方式
     */
    public void setDefaultPayType(int payType) {
        this.defaultPayType = payType;
    }

    /**
     * 设置支付订单结果.
     *
     * @param listener 支付订单结果回调
     */
    public void setPayOrderListener(final PayOrderListener listener) {
        this.payOrderListener = listener;
        // Orders queued by onGotInventory before a listener existed are delivered in arrival
        // order, then the queue is emptied.
        if (this.pendingOrders != null && this.pendingOrders.size() > 0) {
            for (PayOrder order : pendingOrders) {
                this.payOrderListener.onOrderResult(order);
            }
            this.pendingOrders.clear();
        }
    }

    /**
     * 设置用户取消退出游戏逻辑.
     *
     *            退出回调
     */
    public void setExitCancelCallback(final Runnable listener) {
        this.exitCancelCallback = listener;
    }

    /**
     * 设置退出游戏回调.
     *
     * @param listener 退出游戏回调
     */
    public void setOpenExitGameCallback(final Runnable listener) {
        this.exitGameCallback = listener;
    }

    /**
     * 设置支付渠道初始化监听
     *
     * @param listener 支付渠道初始化监听
     */
    public void setPayListener(final PayListener listener) {
        this.payChannelListener = listener;
        if (this.payChannelListener != null) {
            // Replays onChannelReady for channels already inited, so a listener set late still
            // learns about them.
            for (final PayChannel payChannel : this.payChannels) {
                if (payChannel != null && payChannel.isInited()) {
                    this.payChannelListener.onChannelReady(payChannel);
                }
            }
        }
    }

    /**
     * 通知支付渠道已初始化.
     *
     * @param channel 支付渠道
     */
    public void onChannelReady(final PayChannel channel) {
        final PayListener listener = this.payChannelListener;
        if (listener != null) {
            listener.onChannelReady(channel);
        }
    }

    /**
     * 设置支付方式编号，并按配置下载计费文件.
     *
     * @param index 支付方式编号
     */
    public void applyMarketIndex(final int index) {
        // Only a changed index updates marketIndex and triggers resolution on the UI thread; the
        // provFee check below runs on every call.
        if (this.marketIndex != index) {
            this.marketIndex = index;
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int payType = resolvePayType(index);
                    // getDefaultPayType may return the market type rather than the stored default,
                    // so the comparison is against the effective value.
                    if (payType != getDefaultPayType()) {
                        setDefaultPayType(payType);
                    }
                }
            });
        }
        final String provFee = MmChnlManager.nativeGetValue("provFee");
        // Downloads only when provFee is non-empty and differs from the last value seen. The value
        // is recorded before the download runs, so a failed download is not retried for the same
        // value.
        if (provFee.length() > 0 && !provFeeConfig.equals(provFee)) {
            provFeeConfig = provFee;
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Runs on TaskExecutor's thread and writes into the application's files
                    // directory; it needs application to be set.
                    downloadFile(getApplication().getFilesDir().getAbsolutePath(), provFee);
                }
            });
        }
    }

    /**
     * 设置状态，值为2后不再改变
     *
     * @param state
     */
    public void setReportState(int state) {
        // Once the state is 2 it stays; for example, calls with 1, then 2, then 0 leave it at 2.
        if (this.reportState != 2) {
            this.reportState = state;
        }
    }

    public boolean isOrderReportEnabled() {
        // Any positive state enables retrying failed orders through channel 13 in onPayFinish.
        return this.reportState > 0;
    }

    /**
     * 获取订单成功调用.
     *
     * @param order 订单
     */
    public void onGotInventory(final PayOrder order) {
        com.brilavan.core.common.utils.Logger2.log("pay-manager", "onGotInventoryFinish ---- ");
        // The tracking report is delayed by 4000 ms, and like onPayFinish it reports only result
        // 0.
        ThreadHelper.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        PayManager2.this.reportPayTrack(order);
                    }
                },
                4000L);
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PayManager2.this.payOrderListener != null) {
                    PayManager2.this.payOrderListener.onOrderResult(order);
                } else {
                    // Held until setPayOrderListener flushes it; native code is notified either
                    // way.
                    PayManager2.this.pendingOrders.add(order);
                }
                PayManagerNative.nativeOnGotInventoryFinish(PayOrder.toNativeParams(order));
            }
        });
    }

    // 获取订单时的加载进度框
    ProgressDialog progressDialog = null;

    public void showOrderProgress() {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The country code CN selects Chinese text; any other code gives English.
                String country = Utils.getCountry();
                if (country.equals("CN")) {
                    // Needs the stored activity. A new dialog replaces the reference held in
                    // progressDialog.
                    progressDialog = ProgressDialog.show(activity, "提示", "正在获取订单请稍等...");
                } else {
                    progressDialog = ProgressDialog.show(activity, "Tips", "Please wait a moment is getting orders...");
                }
            }
        });
    }

    /**
     * 关闭进度对话框.
     */
    public void dismissProgress() {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Safe to call when no dialog is showing; the reference is cleared either way.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        });
    }

    /**
     * 加载第三方支付库.
     */
    public void initPayPlugins() {
        synchronized (this) {
            if (!pluginsLoaded) {
                // Set first so this runs once. The plugin names come from applicationAgentNames,
                // which loadConfig fills, so it must run after loadConfig.
                pluginsLoaded = true;

                Iterator<String> iterator = applicationAgentNames.iterator();
                while (iterator.hasNext()) {
                    final String s = iterator.next();
                    final ClassLoader classLoader = this.getClass().getClassLoader();
                    try {
                        final Class<PayModule> clazz = PayModule.class;
                        final Class<?> c = classLoader.loadClass(s);
                        if (clazz.isAssignableFrom(c)) {
                            // Classes that fail to load or to be created, or that are not
                            // PayModule, are skipped without notice.
                            final PayModule pluginInstance = (PayModule) c.newInstance();
                            this.payPlugins.add(pluginInstance);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }

    /**
     * 上报用户游戏信息到已初始化的支付渠道.
     */
    public void reportUserGameInfo(String roleId, String roleName, int roleLevel, String zoneId, String zoneName,
                                   String partyName, int vipLevel, int balance, String extra) {
        // Channels that are not yet inited are skipped and do not receive this report later.
        for (final PayChannel channel : this.payChannels) {
            if (channel.isInited()) {
                channel.reportUserGameInfo(roleId, roleName, roleLevel, zoneId, zoneName, partyName, vipLevel, balance, extra);
            }
        }
    }

    /**
     * 回调安卓Activity生命周期.
     *
     * @param activity
     */
    public void activityOnActivityResult(final Activity activity, int requestCode, int resultCode, final Intent data) {
        // Like the other lifecycle forwards, only inited channels receive the event.
        Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel channel = iterator.next();
            if (channel.isInited()) {
                channel.onActivityResult(activity, requestCode, resultCode, data);
            }
        }
    }

    public void activityOnCreate(final Activity activity) {
        // Stores the activity before loading channels so that pay, openMarket and the dialogs have
        // one to use.
        this.activity = activity;
        this.init(activity);
    }

    public void setCCertificationListener(final CertificationListener listener) {

    }

    public void activityOnDestroy(final Activity activity) {
        Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel channel = iterator.next();
            if (channel.isInited()) {
                channel.onDestroy(activity);
            }
        }
    }

    public void activityOnNewIntent(final Intent data) {
        Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel channel = iterator.next();
            if (channel.isInited()) {
                channel.onNewIntent(data);
            }
        }
    }

    public void activityOnPause(final Activity activity) {
        Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel channel = iterator.next();
            if (channel.isInited()) {
                channel.onPause(activity);
            }
        }
        // PayTracker is paused after every channel has handled the pause.
        PayTracker.getInstance().onPause();
    }

    public void activityOnResume(final Activity activity) {
        // Refreshes the stored activity so later payments and dialogs use the one now in front.
        this.activity = activity;
        Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel channel = iterator.next();
            if (channel.isInited()) {
                channel.onResume(activity);
            }
        }
        PayTracker.getInstance().onResume();
    }

    public void activityOnStart(final Activity activity) {
        Iterator<PayChannel> iterator = this.payChannels.iterator();
        while (iterator.hasNext()) {
            final PayChannel channel = iterator.next();
            if (channel.isInited()) {
                channel.onStart(activity);
            }
        }
    }

    public void applicationAttachBaseContext(final Application application, final Context base) {
        // Order matters: application is stored for getContext, loadConfig fills the plugin names,
        // and initPayPlugins creates the plugins before each one is initialised.
        this.application = application;
        this.loadConfig(application);
        this.initPayPlugins();
        Iterator<PayModule> iterator = this.payPlugins.iterator();
        while (iterator.hasNext()) {
            final PayModule next = iterator.next();
            next.init(application, base);
        }
    }

    public void applicationOnCreate(final Application application) {
        // Expects applicationAttachBaseContext to have created the plugins already; an empty list
        // makes this a no-op.
        for (final PayModule payChannel : this.payPlugins) {
            payChannel.onApplicationCreate(application);
        }
    }

    public interface ExitGameListener {
        /**
         * 渠道退出游戏 接口
         */
        public void onExitGame();

        /**
         * 用户退出游戏确认
         * @param order 订单
         */
        public void onExitGameResult(final PayOrder order);
    }
    /**
     * 支付渠道初始化监听事件.
     */
    public interface PayListener {

        /**
         * Called when setPayListener replays inited channels and from onChannelReady.
         */
        void onChannelReady(PayChannel channel);

        /**
         * Called on the UI thread by onPayFinish for orders whose callType is 1 or 2.
         */
        void onOrderFinished(PayOrder order);
    }

    /**
     * 支付订单结果监听事件.
     */
    public interface PayOrderListener {

        /**
         * Called on the UI thread by onGotInventory, or by setPayOrderListener for queued orders.
         */
        void onOrderResult(PayOrder order);
    }

    /**
     * 支付订单处理接口
     */
    public interface DefaultPayHandler {

        /**
         * The default implementation in defaultPayHandler retries the order on channel 13.
         */
        void pay2(PayOrder order);
    }
}
