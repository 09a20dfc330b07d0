/*
 * Shows the packages from the last stored mux response as a console list. createBinding inflates
 * the binding and keeps it, and getRecyclerView and onActivityCreated then read it, so
 * createBinding must run before them. loadItems reads a JSON array from the key-value store and
 * parses each entry as an AppUsage. It wraps each entry in an item whose title is the package name
 * and whose subtitle shows its active time.
 */
package com.tz.gg.appproxy.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.binding.ConsoleListLayoutBinding as PppLayoutConsoleListBinding
import com.tz.gg.appproxy.model.AppUsage
import com.tz.gg.appproxy.model.Mux
import support.json.gson.GsonQuick

class MuxConsoleFragment : AbsConsoleFragment() {
    private lateinit var binding: PppLayoutConsoleListBinding

    override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setText("Console:Mux (${Mux.muxEnabled})")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PppLayoutConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val data = ArrayList<ConsoleItem>()

        val str = KvRepository.coroutineDelegate.getKv("mux:resp")
        // A missing or empty stored value gives an empty list and skips parsing.
        if (!str.isNullOrEmpty()) {
            GsonQuick.fromJsonArray(str, AppUsage::class.java)?.forEach {
                data.addItem(PackageConsoleItem(it))
            }
        }

        return data
    }

    private class PackageConsoleItem(private val pkg: AppUsage) : SimpleConsoleItem(pkg.pkg) {
        override suspend fun loadSubtitle(): CharSequence {
            // The current app's own package gets a check mark, so an active time of 120 shows as
            // at:120 (√).
            if (pkg.pkg == AppHolder.getApp().packageName) {
                return "at:${pkg.activeTime} (√)"
            }
            return "at:${pkg.activeTime}"
        }
    }


    companion object {
        fun newInstance(): MuxConsoleFragment {
            val args = Bundle()
            val fragment = MuxConsoleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
