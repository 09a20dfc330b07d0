/*
 * Builds a console list of build information and the file names found in the "wbVersions" asset
 * folder. loadItems lists that folder and reads the XML entries on the IO dispatcher, adds two
 * key/value rows only when entries exist, and then adds one row per asset name. Each row works out
 * its subtitle later through loadSubtitle. createBinding must run before getRecyclerView or
 * onActivityCreated, because binding is lateinit and reading it earlier throws.
 */
package com.tz.gg.appproxy.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.launch.XmlConfigReader
import com.tz.gg.appproxy.binding.ConsoleListLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionConsoleFragment : AbsConsoleFragment() {
    companion object ConsoleFragmentCompanion {
        fun newInstance() = VersionConsoleFragment().apply {
            arguments = Bundle()
        }
    }

    private var cache: HashMap<Any, Any>? = null

    private lateinit var binding: ConsoleListLayoutBinding

    override fun getRecyclerView() = binding.list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setText("Console:BuildLib")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = ConsoleListLayoutBinding.inflate(inflater, container, false)
        return binding
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        val configs = withContext(Dispatchers.IO) {
            activity.assets.list("wbVersions")
        }
        // The capacity is the asset count plus the two optional build rows, so a null listing
        // still gives a capacity of 2.
        val items = ArrayList<ConsoleItem>((configs?.size ?: 0) + 2)
        val logOutput = XmlConfigReader.FACTORY.create("xdd.xml", "releases")
        val entries = withContext(Dispatchers.IO) {
            logOutput.entries
        }
        // Both build rows read their values from the same reader, keyed "h" and "t", and are
        // skipped when the XML has no entries.
        if (!entries.isNullOrEmpty()) {
            items.addItem(KeyValueItem("codeCommit", logOutput, "h"))
            items.addItem(KeyValueItem("buildAt", logOutput, "t"))
        }
        // Asset names come after the build rows, in the order the asset listing returns them.
        configs?.forEach {
            items.addItem(SplitTitleItem(it))
        }
        return items
    }

    /** Splits "title-subtitle" names at the first '-'. */
    private class SplitTitleItem(
        title: CharSequence
    ) : SimpleConsoleItem(title) {
        /**
         * Only the first '-' splits: "a-b-c" becomes title "a" and subtitle "b-c". setTitle
         * shortens the stored title, so a later call on "a" finds no '-' and returns getContent().
         */
        override suspend fun loadSubtitle(): CharSequence {
            val sIndex = getTitle().indexOf('-')
            if (sIndex != -1) {
                val s0 = getTitle().subSequence(0, sIndex)
                val s1 = getTitle().subSequence(sIndex + 1, getTitle().length)
                setTitle(s0)
                return s1
            }
            return getContent()
        }
    }

    private class KeyValueItem(
        title: CharSequence,
        private val xmlSource: XmlConfigReader,
        private val keyName: String
    ) : SimpleConsoleItem(title) {
        override suspend fun loadSubtitle(): CharSequence {
            return xmlSource.getValue(keyName)
        }
    }

    override fun clearViewCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the cache is cleared once the base class has finished tearing down
        // the view.
        clearViewCache()
    }
}
