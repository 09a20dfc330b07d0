/*
 * Holds a configuration as string fields and AdItem lists, each tagged with a short @ConfigKey
 * name, and turns them into typed values on demand. The constructor sets the string defaults and
 * then builds one LongCache or LazyValue per numeric setting. Each pairs a fallback Callable with
 * a parser Callable that reads its string field through a getter. The typed getters near the end
 * fetch values from these objects, passing the KProperty at a fixed index of propertyRefs. Flag
 * getters need the exact text "1", and getDelay parses delayMinutes once into delayCache.
 */
package com.tz.gg.appproxy.config2;

import static kotlin.jvm.internal.Intrinsics.areEqual;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RemoteConfig {

    /**
     * Filled once in the static block; each typed getter passes a hard-coded index into this array
     * to LazyValue.getValue, so the order here and those indices must change together.
     */
    static final KProperty[] propertyRefs;
    /**
     * The constructor gives none of the seven ad lists a default, so their getters return null
     * until something fills the fields.
     */
    @ConfigKey("f2")
    private java.util.List<AdItem> interstitialAds;
    @ConfigKey("h")
    private java.util.List<AdItem> bannerAds;
    @ConfigKey("i")
    private java.util.List<AdItem> nativeAds;
    @ConfigKey("j")
    private java.util.List<AdItem> rewardAds;
    @ConfigKey("l")
    private java.util.List<AdItem> splashAds;
    @ConfigKey("m")
    private java.util.List<AdItem> openAds;
    @ConfigKey("n")
    private java.util.List<AdItem> videoAds;
    /**
     * configUrl, configKey, reportUrl and logUrl also have no constructor default and start as
     * null.
     */
    @ConfigKey("o")
    private java.lang.String configUrl;
    @ConfigKey("p")
    private java.lang.String configKey;
    @ConfigKey("q")
    private java.lang.String reportUrl;
    @ConfigKey("r")
    private java.lang.String logUrl;
    /**
     * Read in two ways that default differently: DefaultDelayProvider treats blank or unparsable
     * text as 60, while loadDelay turns unparsable text into 0. The constructor sets "60".
     */
    @ConfigKey("e")
    private java.lang.String delayMinutes;
    @ConfigKey("f")
    private java.lang.String packageName;
    /**
     * -1 marks "not parsed yet"; loadDelay overwrites it on first use.
     */
    private transient long delayCache;
    /**
     * These caches are transient, so serializers that honor the modifier skip them. Each LongCache
     * wraps a Long parser for one string field with a DefaultDelayProvider as its first Callable.
     */
    private transient final LongCache fullDelayValue;
    private transient final LongCache fullPeriodValue;
    private transient final LongCache fhPeriodValue;
    private transient final LongCache taPeriodValue;
    private transient final LongCache fbPeriodValue;
    private transient final LongCache firstChargeValue;
    private transient final LongCache fwPeriodValue;
    /**
     * Int caches take ConstantIntProvider(50) as their first Callable and a parser that raises the
     * value to at least 1; popIntervalValue does the same with longs and
     * ConstantLongProvider(120L).
     */
    private transient final com.dn.vi.app.cm.lazy.LazyValue ltlcValue;
    private transient final com.dn.vi.app.cm.lazy.LazyValue htlcValue;
    private transient final com.dn.vi.app.cm.lazy.LazyValue ultcValue;
    private transient final com.dn.vi.app.cm.lazy.LazyValue tatcValue;
    private transient final com.dn.vi.app.cm.lazy.LazyValue popIntervalValue;

    static {
        // Builds twelve property references, each passed through Reflection.property1 or
        // mutableProperty1 before it is stored. Only the array index matters to the getters below:
        // index 0 is used by getFlPeriod and index 11 by getPopIntervalTime2.
        KProperty[] refs = new KProperty[12];
        PropertyReference1Impl ref0 = new PropertyReference1Impl(RemoteConfig.class, "flDT", "getFlDT()J", 0);
        Reflection.property1(ref0);
        refs[0] = ref0;
        PropertyReference1Impl ref1 = new PropertyReference1Impl(RemoteConfig.class, "fulDT", "getFulDT()J", 0);
        Reflection.property1(ref1);
        refs[1] = ref1;
        PropertyReference1Impl ref2 = new PropertyReference1Impl(RemoteConfig.class, "fhDT", "getFhDT()J", 0);
        Reflection.property1(ref2);
        refs[2] = ref2;
        PropertyReference1Impl ref3 = new PropertyReference1Impl(RemoteConfig.class, "taDT", "getTaDT()J", 0);
        Reflection.property1(ref3);
        refs[3] = ref3;
        PropertyReference1Impl ref4 = new PropertyReference1Impl(RemoteConfig.class, "fbDT", "getFbDT()J", 0);
        Reflection.property1(ref4);
        refs[4] = ref4;
        PropertyReference1Impl ref5 = new PropertyReference1Impl(RemoteConfig.class, "firstChargeDelayTime", "getFirstChargeDelayTime()J", 0);
        Reflection.property1(ref5);
        refs[5] = ref5;
        PropertyReference1Impl ref6 = new PropertyReference1Impl(RemoteConfig.class, "fwDT", "getFwDT()J", 0);
        Reflection.property1(ref6);
        refs[6] = ref6;
        PropertyReference1Impl ref7 = new PropertyReference1Impl(RemoteConfig.class, "ltlc", "getLtlc()I", 0);
        Reflection.property1(ref7);
        refs[7] = ref7;
        MutablePropertyReference1Impl ref8 = new MutablePropertyReference1Impl(RemoteConfig.class, "htlc", "getHtlc()I", 0);
        Reflection.mutableProperty1(ref8);
        refs[8] = ref8;
        MutablePropertyReference1Impl ref9 = new MutablePropertyReference1Impl(RemoteConfig.class, "ultc", "getUltc()I", 0);
        Reflection.mutableProperty1(ref9);
        refs[9] = ref9;
        MutablePropertyReference1Impl ref10 = new MutablePropertyReference1Impl(RemoteConfig.class, "tatc", "getTatc()I", 0);
        Reflection.mutableProperty1(ref10);
        refs[10] = ref10;
        PropertyReference1Impl ref11 = new PropertyReference1Impl(RemoteConfig.class, "popIntervalTime", "getPopIntervalTime()J", 0);
        Reflection.property1(ref11);
        refs[11] = ref11;
        propertyRefs = refs;
    }

    /**
     * The remaining string settings. Only those read by a cache parser or a flag getter are
     * interpreted in this class: startTime, endTime, dailyLimit, flTimeout, the four limit fields,
     * retryInterval and the "1" flags.
     */
    @ConfigKey("g")
    private java.lang.String channelId;
    @ConfigKey("k")
    private java.lang.String retryInterval;
    @ConfigKey("u")
    private java.lang.String dailyLimit;
    @ConfigKey("t")
    private java.lang.String endTime;
    @ConfigKey("s")
    private java.lang.String startTime;
    @ConfigKey("d1")
    private java.lang.String retryCount;
    @ConfigKey("c1")
    private java.lang.String extra;
    @ConfigKey("b1")
    private java.lang.String mode;
    @ConfigKey("v")
    private java.lang.String frequencyCap;
    @ConfigKey("w")
    private java.lang.String frequencyLimit;
    @ConfigKey("y")
    private java.lang.String enableFlag;
    @ConfigKey("z")
    private java.lang.String loadFlag;

    @ConfigKey("a1")
    private java.lang.String showFlag;

    @ConfigKey("x")
    private java.lang.String clickLimit;

    @ConfigKey("e1")
    private java.lang.String maxRetry;
    @ConfigKey("f1")
    private java.lang.String enableSwitch;
    @ConfigKey("g1")
    private java.lang.String tag;
    @ConfigKey("h1")
    private java.lang.String weight;
    @ConfigKey("i1")
    private java.lang.String active;
    @ConfigKey("j1")
    private java.lang.String priority;

    @ConfigKey("a2")
    private java.lang.String flTimeout;
    @ConfigKey("a3")
    private java.lang.String dayLength;
    @ConfigKey("b2")
    private java.lang.String loadLimit;
    @ConfigKey("c2")
    private java.lang.String startClock;
    @ConfigKey("d2")
    private java.lang.String endClock;
    @ConfigKey("e2")
    private java.lang.String timeout;
    @ConfigKey("g2")
    private java.lang.String enabled;

    /**
     * Fallback Callable for every LongCache. It reads delayMinutes through the getter each time it
     * is called, so it sees the field's current value rather than the value at construction. For
     * example, "" gives 60, "abc" gives 60 and "15" gives 15.
     */
    private final class DefaultDelayProvider implements java.util.concurrent.Callable<java.lang.Long> {
        @java.lang.Override
        public final java.lang.Long call() {
            java.lang.String value = getDelayMinutes();
            // XOR with 1 flips the blank test into a not-blank test; a result of 0 means the text
            // is blank, and clearing value sends it to the "60" default.
            if ((1 ^ (value == null || value.length() == 0 ? 1 : 0)) == 0) {
                value = null;
            }
            // The second 60L covers text that toLongOrNull rejects, such as "1.5" or a number
            // beyond the long range.
            java.lang.Long parsed = StringsKt.toLongOrNull(value == null ? "60" : value);
            return parsed != null ? parsed : 60L;
        }
    }

    /**
     * LazyValue subclass that always supplies a new DefaultDelayProvider as the first Callable, so
     * each cache below passes only its parser. As a non-static inner class it needs an enclosing
     * RemoteConfig, which is why the caches are built inside the constructor.
     */
    private final class LongCache extends com.dn.vi.app.cm.lazy.LazyValue {

        public LongCache(java.util.concurrent.Callable<java.lang.Long> valueProvider) {
            super(new DefaultDelayProvider(), valueProvider);
        }
    }

    /**
     * String defaults are assigned before any cache is built. The parser Callables read fields
     * through getters only when they are invoked, not while this constructor runs.
     */
    public RemoteConfig() {
        this.delayMinutes = "60";
        this.packageName = "";
        this.delayCache = -1L;
        this.channelId = "";
        this.retryInterval = "120";
        this.startTime = "0";
        this.endTime = "0";
        this.dailyLimit = "0";
        this.frequencyCap = "50";
        this.frequencyLimit = "50";
        this.clickLimit = "50";
        this.enableFlag = "1";
        this.loadFlag = "1";
        this.showFlag = "1";
        this.mode = "0";
        this.extra = "";
        this.retryCount = "2";
        this.maxRetry = "2";
        this.enableSwitch = "1";
        this.tag = "";
        this.weight = "1";
        this.active = "1";
        this.priority = "1";
        this.flTimeout = "60";
        this.dayLength = "86400";
        this.loadLimit = "50";
        this.startClock = "00:00:00";
        this.endClock = "00:00:00";
        this.timeout = "60";
        this.enabled = "0";
        // Parses startTime as a Long. Blank text, exactly "0" and unparsable text all return null,
        // so the default "0" yields null and "300" yields 300.
        this.fullDelayValue = new LongCache(new java.util.concurrent.Callable<java.lang.Long>() {
            @java.lang.Override
            public final java.lang.Long call() {
                java.lang.String value = getStartTime();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                if (value != null) {
                    if (!areEqual(value, "0")) {
                        skip = 0;
                    }
                    if (skip != 0) {
                        value = null;
                    }
                }
                if (value != null) {
                    return StringsKt.toLongOrNull(value);
                }
                return null;
            }
        });
        // Same blank-or-"0"-to-null parse, applied to endTime, whose default "0" also yields null.
        this.fullPeriodValue = new LongCache(new java.util.concurrent.Callable<java.lang.Long>() {
            @java.lang.Override
            public final java.lang.Long call() {
                java.lang.String value = getEndTime();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                if (value != null) {
                    if (!areEqual(value, "0")) {
                        skip = 0;
                    }
                    if (skip != 0) {
                        value = null;
                    }
                }
                if (value != null) {
                    return StringsKt.toLongOrNull(value);
                }
                return null;
            }
        });
        // Same parse for dailyLimit; "0" (the default) yields null, and "5" yields 5.
        this.fhPeriodValue = new LongCache(new java.util.concurrent.Callable<java.lang.Long>() {
            @java.lang.Override
            public final java.lang.Long call() {
                java.lang.String value = getDailyLimit();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                if (value != null) {
                    if (!areEqual(value, "0")) {
                        skip = 0;
                    }
                    if (skip != 0) {
                        value = null;
                    }
                }
                if (value != null) {
                    return StringsKt.toLongOrNull(value);
                }
                return null;
            }
        });
        // Same parse for flTimeout; its default "60" yields 60.
        this.taPeriodValue = new LongCache(new java.util.concurrent.Callable<java.lang.Long>() {
            @java.lang.Override
            public final java.lang.Long call() {
                java.lang.String value = getFlTimeout();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                if (value != null) {
                    if (!areEqual(value, "0")) {
                        skip = 0;
                    }
                    if (skip != 0) {
                        value = null;
                    }
                }
                if (value != null) {
                    return StringsKt.toLongOrNull(value);
                }
                return null;
            }
        });
        // These three providers parse fixed empty text, so their parsers return null.
        this.fbPeriodValue = new LongCache(new BlankDelayProvider<>());
        this.firstChargeValue = new LongCache(new BlankIntervalProvider<>());
        this.fwPeriodValue = new LongCache(new BlankTimeProvider<>());
        // Parses frequencyCap as an Int and raises it to at least 1: "0" or "-5" gives 1 and "80"
        // gives 80, while blank or unparsable text returns null.
        this.ltlcValue = new com.dn.vi.app.cm.lazy.LazyValue(new ConstantIntProvider<>(50), new java.util.concurrent.Callable<java.lang.Integer>() {
            @java.lang.Override
            public final java.lang.Integer call() {
                java.lang.String value = getFrequencyCap();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                java.lang.Integer i = null;
                if (value != null) {
                    java.lang.Integer parsed = StringsKt.toIntOrNull(value);
                    if (parsed != null) {
                        i = java.lang.Math.max(parsed.intValue(), 1);
                    }
                }
                return i;
            }
        });
        // Same clamped Int parse, applied to clickLimit.
        this.htlcValue = new com.dn.vi.app.cm.lazy.LazyValue(new ConstantIntProvider<>(50), new java.util.concurrent.Callable<java.lang.Integer>() {
            @java.lang.Override
            public final java.lang.Integer call() {
                java.lang.String value = getClickLimit();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                java.lang.Integer i = null;
                if (value != null) {
                    java.lang.Integer parsed = StringsKt.toIntOrNull(value);
                    if (parsed != null) {
                        i = java.lang.Math.max(parsed.intValue(), 1);
                    }
                }
                return i;
            }
        });
        // Same clamped Int parse, applied to frequencyLimit.
        this.ultcValue = new com.dn.vi.app.cm.lazy.LazyValue(new ConstantIntProvider<>(50), new java.util.concurrent.Callable<java.lang.Integer>() {
            @java.lang.Override
            public final java.lang.Integer call() {
                java.lang.String value = getFrequencyLimit();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                java.lang.Integer i = null;
                if (value != null) {
                    java.lang.Integer parsed = StringsKt.toIntOrNull(value);
                    if (parsed != null) {
                        i = java.lang.Math.max(parsed.intValue(), 1);
                    }
                }
                return i;
            }
        });
        // Same clamped Int parse, applied to loadLimit.
        this.tatcValue = new com.dn.vi.app.cm.lazy.LazyValue(new ConstantIntProvider<>(50), new java.util.concurrent.Callable<java.lang.Integer>() {
            @java.lang.Override
            public final java.lang.Integer call() {
                java.lang.String value = getLoadLimit();
                int skip = 1;
                int empty = value == null || value.length() == 0 ? skip : 0;
                if (empty != 0) {
                    value = null;
                }
                java.lang.Integer i = null;
                if (value != null) {
                    java.lang.Integer parsed = StringsKt.toIntOrNull(value);
                    if (parsed != null) {
                        i = java.lang.Math.max(parsed.intValue(), 1);
                    }
                }
                return i;
            }
        });
        // Long form of the clamped parse for retryInterval, with a minimum of 1L: "0" gives 1,
        // "300" gives 300, and "" or "x" returns null.
        this.popIntervalValue = new com.dn.vi.app.cm.lazy.LazyValue(new ConstantLongProvider<>(120L), new java.util.concurrent.Callable<java.lang.Long>() {
            @java.lang.Override
            public final java.lang.Long call() {
                java.lang.String value = getRetryInterval();
                int one = 1;
                // notEmpty is 1 only for non-blank text; 0 clears value so the parse is skipped.
                int notEmpty = 1 ^ (value == null || value.length() == 0 ? one : 0);
                if (notEmpty == 0) {
                    value = null;
                }
                java.lang.Long k = null;
                if (value != null) {
                    java.lang.Long parsed = StringsKt.toLongOrNull(value);
                    if (parsed != null) {
                        k = java.lang.Math.max(parsed.longValue(), 1L);
                    }
                }
                return k;
            }
        });
    }

    public final java.lang.String getFrequencyCap() {
        return frequencyCap;
    }

    public final java.lang.String getLogUrl() {
        return logUrl;
    }

    public final java.lang.String getReportUrl() {
        return reportUrl;
    }

    public final java.lang.String getConfigUrl() {
        return configUrl;
    }

    public final java.lang.String getConfigKey() {
        return configKey;
    }

    public final java.lang.String getDayLength() {
        return dayLength;
    }

    public final java.lang.String getDelayMinutes() {
        return delayMinutes;
    }

    public final java.lang.String getEndClock() {
        return endClock;
    }

    public final java.lang.String getFlTimeout() {
        return flTimeout;
    }

    public final java.lang.String getTimeout() {
        return timeout;
    }

    public final java.lang.String getLoadLimit() {
        return loadLimit;
    }

    public final java.lang.String getStartClock() {
        return startClock;
    }

    public final java.util.List<AdItem> getInterstitialAds() {
        return interstitialAds;
    }

    public final java.lang.String getChannelId() {
        return channelId;
    }

    public final java.util.List<AdItem> getNativeAds() {
        return nativeAds;
    }

    public final java.lang.String getFrequencyLimit() {
        return frequencyLimit;
    }

    public final java.util.List<AdItem> getVideoAds() {
        return videoAds;
    }

    public final java.lang.String getPriority() {
        return priority;
    }

    /**
     * Flag getters compare the raw field with "1" through areEqual, which accepts null. So null,
     * "", "0", "true" and " 1" all give false.
     */
    public final boolean isActive() {
        return areEqual(active, "1");
    }

    public final boolean isEnableSwitch() {
        return areEqual(enableSwitch, "1");
    }

    public final java.lang.String getWeight() {
        return weight;
    }

    public final java.util.List<AdItem> getSplashAds() {
        return splashAds;
    }

    public final boolean isShowFlag() {
        return areEqual(showFlag, "1");
    }

    public final boolean isEnableFlag() {
        return areEqual(enableFlag, "1");
    }

    public final java.lang.String getTag() {
        return tag;
    }

    public final boolean isEnabled() {
        return areEqual(enabled, "1");
    }

    /**
     * Raw text of enableSwitch, alongside the boolean form in isEnableSwitch.
     */
    public final java.lang.String getEnableSwitchValue() {
        return enableSwitch;
    }

    public final boolean isLoadFlag() {
        return areEqual(loadFlag, "1");
    }

    public final java.util.List<AdItem> getOpenAds() {
        return openAds;
    }

    /**
     * priority is exposed both as raw text through getPriority and as this "1" test.
     */
    public final boolean isPriority() {
        return areEqual(priority, "1");
    }

    public final java.lang.String getActive() {
        return active;
    }

    public final java.lang.String getRetryInterval() {
        return retryInterval;
    }

    public final java.lang.String getDailyLimit() {
        return dailyLimit;
    }

    // Parses delayMinutes once and caches it; unparsable values become 0.
    private final long loadDelay() {
        // After the first parse the result is fixed, so later changes to delayMinutes are not
        // seen. The one exception is text that parses to -1: it leaves the sentinel in place, so
        // parsing repeats on every call.
        if (this.delayCache == -1L) {
            java.lang.String text = delayMinutes;
            // This is an Int parse, so "90" gives 90, while "1.5" or a value above
            // Integer.MAX_VALUE gives null and then 0.
            java.lang.Integer i = text == null ? null : StringsKt.toIntOrNull(text);
            if (i == null) {
                this.delayCache = 0L;
            } else {
                this.delayCache = i.intValue();
            }
        }
        return this.delayCache;
    }

    /**
     * Returns 0, not 60, for unparsable delayMinutes, unlike DefaultDelayProvider reading the same
     * field.
     */
    public final long getDelay() {
        return loadDelay();
    }

    public final java.lang.String getStartTime() {
        return startTime;
    }

    public final java.lang.String getEndTime() {
        return endTime;
    }

    public final java.lang.String getRetryCount() {
        return retryCount;
    }

    public final java.lang.String getExtra() {
        return extra;
    }

    public final java.lang.String getMode() {
        return mode;
    }

    public final java.util.List<AdItem> getRewardAds() {
        return rewardAds;
    }

    public final java.lang.String getShowFlag() {
        return showFlag;
    }

    public final java.lang.String getClickLimit() {
        return clickLimit;
    }

    public final java.lang.String getMaxRetry() {
        return maxRetry;
    }

    public final java.util.List<AdItem> getBannerAds() {
        return bannerAds;
    }

    /**
     * Every typed getter unwraps LazyValue.getValue as a Number and passes the propertyRefs entry
     * at its fixed index. Here index 7 reads the frequencyCap cache.
     */
    public final int getLtlc2() {
        return ((java.lang.Number) this.ltlcValue.getValue(this, propertyRefs[7])).intValue();
    }

    /**
     * Index 11: retryInterval clamped to at least 1.
     */
    public final long getPopIntervalTime2() {
        return ((java.lang.Number) this.popIntervalValue.getValue(this, propertyRefs[11])).longValue();
    }

    /**
     * Index 3: the flTimeout parser, which maps blank or "0" to null.
     */
    public final long getTaPeriod() {
        return ((java.lang.Number) this.taPeriodValue.getValue(this, propertyRefs[3])).longValue();
    }

    /**
     * Index 10: loadLimit clamped to at least 1.
     */
    public final int getTatc2() {
        return ((java.lang.Number) this.tatcValue.getValue(this, propertyRefs[10])).intValue();
    }

    /**
     * Index 9: frequencyLimit clamped to at least 1.
     */
    public final int getUltc() {
        return ((java.lang.Number) this.ultcValue.getValue(this, propertyRefs[9])).intValue();
    }

    /**
     * Index 4: the cache built on BlankDelayProvider, whose parser returns null.
     */
    public final long getFbPeriod() {
        return ((java.lang.Number) this.fbPeriodValue.getValue(this, propertyRefs[4])).longValue();
    }

    /**
     * Index 2: the dailyLimit parser.
     */
    public final long getFhPeriod() {
        return ((java.lang.Number) this.fhPeriodValue.getValue(this, propertyRefs[2])).longValue();
    }

    /**
     * Index 5: the cache built on BlankIntervalProvider, whose parser returns null.
     */
    public final long getFirstChargeDelay() {
        return ((java.lang.Number) this.firstChargeValue.getValue(this, propertyRefs[5])).longValue();
    }

    /**
     * Index 0: fullDelayValue, whose parser reads startTime.
     */
    public final long getFlPeriod() {
        return ((java.lang.Number) this.fullDelayValue.getValue(this, propertyRefs[0])).longValue();
    }

    /**
     * Index 1: fullPeriodValue, whose parser reads endTime.
     */
    public final long getFulPeriod() {
        return ((java.lang.Number) this.fullPeriodValue.getValue(this, propertyRefs[1])).longValue();
    }

    /**
     * Index 6: the cache built on BlankTimeProvider, whose parser returns null.
     */
    public final long getFwPeriod() {
        return ((java.lang.Number) this.fwPeriodValue.getValue(this, propertyRefs[6])).longValue();
    }

    /**
     * Index 8: clickLimit clamped to at least 1.
     */
    public final int getHtlc2() {
        return ((java.lang.Number) this.htlcValue.getValue(this, propertyRefs[8])).intValue();
    }

    public static final class AdItem {
        @com.google.gson.annotations.SerializedName("path")
        private java.util.List<java.lang.String> path;
        @com.google.gson.annotations.SerializedName("close")
        private java.lang.String close;

        public final java.lang.String getClose() {
            return close;
        }

        @ConfigKey("m1")
        private java.lang.String extraField;

        /**
         * Parses url once into urlValue. -1 means "not parsed", and an unparsable url leaves -1 in
         * place, so the parse repeats on each call and -1 is returned: "7" gives 7, and "" or "a"
         * gives -1.
         */
        public final int getUrlValue() {
            if (urlValue == -1) {
                java.lang.Integer i = StringsKt.toIntOrNull(url);
                if (i != null) {
                    urlValue = i.intValue();
                }
            }
            return urlValue;
        }

        @ConfigKey("l1")
        private java.lang.String url;

        /**
         * Transient cache for getUrlValue; the constructor sets it to -1, the "unparsed" sentinel.
         */
        private transient int urlValue;
        @ConfigKey("k1")
        private java.lang.String title;
        /**
         * 0 关闭 1 打开
         */
        public final boolean isCloseEnabled() {
            // Blank close returns false before the comparison; otherwise only the exact text "1"
            // gives true, so the default "0" is false.
            CharSequence value = close;
            int emptyResult = value == null || value.length() == 0 ? 1 : 0;
            return emptyResult == 0 && areEqual(value, "1");
        }

        @com.google.gson.annotations.SerializedName("outNewsSw")
        private java.lang.String outNewsSw;

        public final java.lang.String getOutNewsSw() {
            return outNewsSw;
        }

        /**
         * A deserializer that builds objects through this no-arg constructor, as Gson does, keeps
         * these defaults for keys missing from the input. path gets no default and stays null.
         */
        public AdItem() {
            extraField = "";
            url = "";
            outNewsSw = "";
            close = "0";
            this.urlValue = -1;
            title = "";
        }

        public final java.util.List<java.lang.String> getPath() {
            return path;
        }

        public final java.lang.String getUrl() {
            return url;
        }

        public final java.lang.String getTitle() {
            return title;
        }

        public final void setClose(java.lang.String str) {
            close = str;
        }

        /**
         * Changing url does not reset urlValue, so getUrlValue keeps returning a number it has
         * already parsed.
         */
        public final void setUrl(java.lang.String str) {
            url = str;
        }

        @java.lang.Override
        public java.lang.String toString() {
            // Debug text with short labels: s is the title and p is the url.
            return "LkS(s='" + title + "', p='" + url + "', " + "path='" + path + "')";
        }

        public final void setTitle(java.lang.String str) {
            title = str;
        }
    }
}
