/*
 * Builds a debug console page that shows parts of the online config and some stored counters as
 * title and subtitle rows. The fragment inflates a list layout, gives its RecyclerView to
 * AbsConsoleFragment, and supplies the rows from loadItems. Most rows extend OlStateItem, which
 * reads OnlineConfig.config, picks one field with selectData and formats it in buildState.
 * OlInfoItem fixes that field to splashConfig. Several rows also await values from
 * KvRepository.rxKv or AppProxy.bootTime, which is why subtitles are built in suspend functions.
 */
package com.tz.gg.appproxy.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.AppSdk as AppProxy
import com.tz.gg.appproxy.binding.ConsoleListLayoutBinding as PppLayoutConsoleListBinding
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config2.AdConfig
import com.tz.gg.appproxy.config2.DpResponse
import com.tz.gg.appproxy.config2.MessageConfig
import com.tz.gg.appproxy.config2.RemoteConfig
import com.tz.gg.appproxy.config2.TabConfigs
import com.tz.gg.appproxy.config2.ToolConfig
import app.strings.EncodedStrings
import kotlinx.coroutines.rx3.await

internal class OlConsoleFragment : AbsConsoleFragment() {
    /**
     * Set only in createBinding; because it is lateinit, reading it from getRecyclerView or
     * onActivityCreated before createBinding has run throws.
     */
    private lateinit var binding: PppLayoutConsoleListBinding

    override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the layout's bound text variable so this page is labelled Console:OL.
        binding.setText("Console:OL")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PppLayoutConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Rows are added in this order; the capacity of 16 holds all 14 rows without the list growing.
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val items = ArrayList<ConsoleItem>(16)
        items.addItem(FirstDelayCi())
        items.addItem(MainSourceItem())
        items.addItem(TabsItem())
        items.addItem(DpConfigItem())
        items.addItem(PubContentItem())
        items.addItem(SaStatusItem())
        items.addItem(PopEnvItem())
        items.addItem(MsgWinItem())
        items.addItem(LKScreenCi())
        items.addItem(ULkCi())
        items.addItem(HomeCfgCi())
        items.addItem(BatCfgCi())
        items.addItem(PowerCfgCi())
        items.addItem(WifiCfgItem())
        return items
    }

    /**
     * Only delegates to the superclass and does no extra cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shows one part of the online config; "null" / "field null" when it is missing.
    private abstract class OlStateItem<F : Any>(title: CharSequence) : SimpleConsoleItem(title) {
        /**
         * The two early returns mean buildState never sees an empty config or a null field, so
         * subclasses receive the field as a non-null F.
         */
        override suspend fun loadSubtitle(): CharSequence {
            val olData = OnlineConfig.config.takeIf { it.hasAnyConfig() } ?: return "null"
            val currentField = selectData(olData) ?: return "field null"
            return buildState(olData, currentField)
        }

        /**
         * Returning null here makes the row show the field-missing text instead of calling
         * buildState.
         */
        abstract fun selectData(olData: AppConfig) : F?
        abstract suspend fun buildState(olData: AppConfig, field: F) : CharSequence
    }

    /**
     * Every subclass reads the same splashConfig value, so when it is absent all of those rows
     * show the field-missing text together.
     */
    private abstract class OlInfoItem(title: CharSequence) : OlStateItem<RemoteConfig>(title) {
        override fun selectData(olData: AppConfig): RemoteConfig? {
            return olData.splashConfig
        }
    }

    private class MainSourceItem : OlStateItem<AdConfig>("m-src") {
        override fun selectData(olData: AppConfig): AdConfig? {
            return olData.messageConfig
        }

        override suspend fun buildState(
            olData: AppConfig,
            field: AdConfig
        ): CharSequence {
            // Produces text such as "m: <sdkType>; aid: <appId>" from the two fields.
            return "m: ${field.sdkType}; aid: ${field.appId}"
        }
    }

    private class TabsItem : OlStateItem<TabConfigs>("tabs") {
        override fun selectData(olData: AppConfig): TabConfigs? {
            return olData.popupConfig
        }

        override suspend fun buildState(
            olData: AppConfig,
            field: TabConfigs
        ): CharSequence {
            // Each tab is read with a safe call, so a missing tab prints as null, for example
            // {t1:X, t2:null, t3:Y, t4:null}.
            return "{t1:${field.firstTab?.type}, t2:${field.secondTab?.type}, t3:${field.thirdTab?.type}, t4:${field.fourthTab?.type}}"
        }
    }

    private class DpConfigItem : OlStateItem<DpResponse>("dpCfg") {
        override fun selectData(olData: AppConfig): DpResponse? {
            return olData.dialogConfig
        }

        override suspend fun buildState(
            olData: AppConfig,
            field: DpResponse
        ): CharSequence {
            val list = field.items
            // A null items list counts as 0, so it prints "c: 0", the same as an empty list.
            val size = list?.size ?: 0
            return "c: $size"
        }
    }

    private class PubContentItem : OlStateItem<ToolConfig>("pub-c") {
        override fun selectData(olData: AppConfig): ToolConfig? {
            return olData.adConfig
        }

        override suspend fun buildState(
            olData: AppConfig,
            field: ToolConfig
        ): CharSequence {
            // The output depends on ToolConfig's toString; the braces are literal text around it.
            return "{$field}"
        }
    }

    private class SaStatusItem : SimpleConsoleItem("sa-s") {
        override suspend fun loadSubtitle(): CharSequence {
            // This row does not check OnlineConfig, so it still shows a value when the online
            // config is empty.
            val state = AppProxy.currentConfig().get()
            return "s: $state"
        }
    }

    private class MsgWinItem : OlStateItem<List<MessageConfig>>("msgwin") {
        override fun selectData(olData: AppConfig): List<MessageConfig>? {
            return olData.winMessages
        }

        override suspend fun buildState(
            olData: AppConfig,
            field: List<MessageConfig>
        ): CharSequence {
            if (field.isEmpty()) {
                return "empty"
            }
            // Counts messages per messageType. For types [a, b, a] the result is "tc: 3; cat: {a:
            // 2, b: 1}"; ArrayMap orders its keys by hash, not by insertion, so the category order
            // may differ.
            val map = ArrayMap<String, Int>(4)
            for (item in field) {
                val count = map[item.messageType] ?: 0
                map[item.messageType] = count + 1
            }
            val info = StringBuilder()
            for (kv in map.entries) {
                // The separator is added only between entries, so there is no leading or trailing
                // comma.
                if (info.isNotEmpty()) {
                    info.append(", ")
                }
                info.append(kv.key)
                info.append(": ")
                info.append(kv.value)
            }
            return "tc: ${field.size}; cat: {$info}"
        }
    }

    private class FirstDelayCi : OlInfoItem("fd") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            // Each call awaits bootTime separately, so the six parts are fetched one after
            // another. Each part reads as "tag: bootTime/delay".
            val fl = getDelayStatus(field.flPeriod, "fl")
            val ful = getDelayStatus(field.fulPeriod, "ful")
            val fhk = getDelayStatus(field.fhPeriod, "fhk")
            val fDian = getDelayStatus(field.fbPeriod, "fDian")
            val fCd = getDelayStatus(field.firstChargeDelay, "fCd")
            val fWifi = getDelayStatus(field.fwPeriod, "fWifi")
            return "$fl; $ful; $fhk; $fDian; $fCd; $fWifi"
        }

        suspend fun getDelayStatus(delay: Long, tag: String): String {
            // await from kotlinx-coroutines-rx3 suspends until the mapped source emits its single
            // string.
            val seconds = AppProxy.bootTime()
                .map { bootTime -> "$tag: $bootTime/$delay" }
            return seconds.await()
        }
    }

    private class PopEnvItem : OlInfoItem("pop-env") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            // Formats three RemoteConfig values under short labels and makes no key-value reads.
            return "hwd:${field.retryCount}, ldd:${field.maxRetry}, ejd:${field.retryInterval}"
        }
    }

    private class LKScreenCi : OlInfoItem("lkCfg") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            val lkc = field.ltlc2
            // The stored count is printed before the configured value in parentheses; a stored 3
            // and a config of 5 give "lkc: 3(5)".
            val config = KvRepository.rxKv.getInt(EncodedStrings.lkCountKey()).await()
            val list = field.bannerAds
            // A null list prints as "{null}" and an empty list as "{}".
            return "s: {${if (list == null) null else joinItems(list)}}; lkc: $config($lkc)"
        }
    }

    private class ULkCi : OlInfoItem("ulkCfg") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            val list = field.splashAds
            val ulkc = field.ultc
            val config = KvRepository.rxKv.getInt(EncodedStrings.ulkCountKey()).await()
            // Combines channelId, the joined ads and the stored count next to the configured one,
            // as in "[ulkc: 2(4)]".
            return "ulk:${field.channelId}; s: {${if (list == null) null else joinItems(list)}}; [ulkc: $config($ulkc)]"
        }
    }

    private class HomeCfgCi : OlInfoItem("hCfg") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            val hkc = field.htlc2
            val config = KvRepository.rxKv.getInt(EncodedStrings.hkCountKey()).await()
            val extra = field.extra
            val retryCount = field.retryCount
            val maxRetry = field.maxRetry
            val mode = field.mode
            val list = field.rewardAds
            // The hwd and ldd labels use retryCount and maxRetry, the same fields the pop-env row
            // shows, so both rows show the same numbers.
            return "on: ${field.showFlag}; hk: $extra; s: {${if (list == null) null else joinItems(list)}}; hkc: $config($hkc); hwd: $retryCount; ldy: $mode; ldd: $maxRetry"
        }
    }

    private class BatCfgCi : OlInfoItem("dianlCfg") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            val list = field.nativeAds
            val mod = field.weight
            // The keys here are plain literals. The pending read passes 0 as an explicit default,
            // and the 50 in the output is fixed text, not a config value.
            val config = KvRepository.rxKv.getInt("batc:show:count").await()
            val done = KvRepository.rxKv.getInt("batc:pending:count", 0).await()
            return "on: ${field.enableSwitchValue}; dlp: ${field.tag}; s: {${if (list == null) null else joinItems(list)}}; mod: $mod; pending: $done; dc: $config(50)"
        }
    }

    private class PowerCfgCi : OlInfoItem("cdCfg") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            val list = field.openAds
            // As in the battery row, the "(50)" after the stored count is fixed text.
            val dc = KvRepository.rxKv.getInt("pc:show:count").await()
            return "on: ${field.active}; s: {${if (list == null) null else joinItems(list)}}; dc: $dc(50)"
        }
    }

    private class WifiCfgItem : OlInfoItem("wifiCfg") {
        override suspend fun buildState(
            olData: AppConfig,
            field: RemoteConfig
        ): CharSequence {
            val list = field.videoAds
            // Uses config values only and reads nothing from storage.
            return "on: ${field.priority}; s: {${if (list == null) null else joinItems(list)}}"
        }
    }

    companion object {
        /**
         * Attaches an empty Bundle so the fragment always has a non-null arguments object.
         */
        fun newInstance(): OlConsoleFragment {
            val args = Bundle()
            val fragment = OlConsoleFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Null gives "null", empty gives "", and otherwise the items' toString values are joined
         * with the default ", " separator, so two items give "A, B".
         */
        private fun joinItems(list: List<RemoteConfig.AdItem>?): String {
            return if (list == null) {
                "null"
            } else if (list.isEmpty()) {
                ""
            } else {
                list.joinToString { it.toString() }
            }
        }
    }
}
