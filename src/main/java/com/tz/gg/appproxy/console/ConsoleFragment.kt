package com.tz.gg.appproxy.console

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.base.app.t.TipKt.findActivity
import com.tz.gg.appproxy.binding.ConsoleLayoutBinding
import kotlinx.coroutines.launch

/**
 * The debug console (FragmentCountdown opens it): the debug check box, the online-config refresh
 * and version buttons, and a list whose rows open the online-config and mux consoles. The check
 * box's state is applied (ad debug and the xlog console) when the console closes.
 */
class ConsoleFragment : AbsConsoleFragment() {
    private lateinit var binding: ConsoleLayoutBinding
    private lateinit var viewModel: ConsoleViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        viewModel = ViewModelProvider(this).get(ConsoleViewModel::class.java)
        binding = ConsoleLayoutBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding
    }

    override fun getRecyclerView() = binding.list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.showConsoleTag()
        lifecycleScope.launch { viewModel.syncData() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.applyDebugFlag()
        super.onDismiss(dialog)
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val items = ArrayList<ConsoleItem>(2)
        items.addItem(OpenItem("ol") { OlConsoleFragment.newInstance() })
        items.addItem(OpenItem("mux") { MuxConsoleFragment.newInstance() })
        return items
    }

    /** A row that opens a console as its own dialog. */
    private class OpenItem(title: CharSequence, private val create: () -> AbsConsoleFragment) :
        SimpleConsoleItem(title) {
        override suspend fun loadSubtitle(): CharSequence = ">"

        override fun onItemClick(context: Context?, position: Int) {
            val activity = context?.let { findActivity(it, null) } ?: return
            create().show(activity.supportFragmentManager, "ci:$position")
        }
    }
}
