/*
 * A dialog fragment that shows a scrolling list of status rows, each filled in by its own
 * background job. A subclass supplies the rows through loadItems and the list view through
 * getRecyclerView. Rows are added with addItem, which numbers them and wires them to
 * itemChangedListener. Once the adapter is in place, each row's perform runs in its own coroutine.
 * When a row calls notifyChanged, the adapter redraws only that row, found by its index.
 */
package com.tz.gg.appproxy.console

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.adapter.ArrayRecyclerAdapter
import com.dn.vi.app.base.adapter.BaseViewHolder
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.base.app.DeviceMetrics
import com.dn.vi.app.base.view.drawable.SolidRectDrawable
import com.dn.vi.app.scaffold.BtnDialogFragment
import com.tz.gg.appproxy.binding.ConsoleItemBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbsConsoleFragment : BtnDialogFragment() {
    lateinit var adapter: ArrayRecyclerAdapter

    /**
     * Reads the lateinit adapter, so a row must not call notifyChanged before onActivityCreated
     * has assigned it; the launch order below keeps to this.
     */
    private val itemChangedListener = Consumer<ConsoleItem> {
        if (it != null) {
            adapter.notifyItemChanged(it.index)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // lifecycleScope runs on the main thread and cancels with the fragment, so loading stops
        // if the dialog goes away.
        lifecycleScope.launch {
            // Items are built off the main thread. The views are touched only after this returns.
            val list = withContext(Dispatchers.Default) { loadItems() }
            this@AbsConsoleFragment.adapter = ConsoleAdapter(requireContext(), list)
            val recyclerView = getRecyclerView()
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            val mItemDecoration = DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
            val shape = SolidRectDrawable(1).apply {
                setColor(0xFFE9E9E9.toInt())
            }
            mItemDecoration.setDrawable(shape)
            recyclerView.addItemDecoration(mItemDecoration)
            // every item loads its own state in a separate coroutine
            for (item in list) {
                lifecycleScope.launch {
                    item.perform()
                }
            }
        }
    }

    override fun getHeight(): Int {
        // For example, a 2000 px tall screen gives a 1700 px dialog.
        return (DeviceMetrics.instance.screenHeight * 0.85f).toInt()
    }

    override fun getWidth(): Int {
        // Leaves a 48 dp margin. With no context attached, it subtracts a plain 48 px instead.
        return DeviceMetrics.instance.screenWidth - (context?.let { DeviceMetrics.dip(it, 48) } ?: 48)
    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>
    protected abstract fun getRecyclerView(): RecyclerView

    class ConsoleViewHolder(binding: ConsoleItemBinding) :
        BaseViewHolder<ConsoleItem, ConsoleItemBinding>(binding), View.OnClickListener {

        override fun bind(data: ConsoleItem, position: Int) {
            binding.item = data
            // The listener is set on every bind, so a recycled view always reports its current
            // position.
            binding.root.setOnClickListener(this)
            // Applies the binding now rather than on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // The position is NO_POSITION while the row is being removed or laid out; clicks at
            // that moment are dropped.
            if (position != RecyclerView.NO_POSITION) {
                binding.item?.onItemClick(v?.context, position)
            }
        }
    }

    private class ConsoleAdapter(
        context: Context,
        items: List<ConsoleItem>
    ) : ArrayRecyclerAdapter(context, items) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (getItem(position) as ConsoleItem?)?.let {
                (holder as ConsoleViewHolder).bind(it, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            val binding = ConsoleItemBinding.inflate(layoutInflater, parent, false)
            return ConsoleViewHolder(binding)
        }
    }

    abstract class ConsoleItem(title: CharSequence) {
        private var label: String = ""
        var listener: Consumer<ConsoleItem>? = null
        /**
         * Stays -1 unless the item was added through addItem. Such an item also has no listener,
         * so its notifyChanged does nothing.
         */
        var index = -1
        private var title = title
        private var content: CharSequence = ""

        open fun onItemClick(context: Context?, position: Int) {}

        protected fun getAppContext(): Context {
            return AppHolder.context()
        }

        abstract suspend fun perform()

        fun getTitle(): CharSequence = title

        fun setTitle(value: CharSequence) {
            title = value
            // the label is built again from the new title
            label = ""
        }

        fun getLabel(): String {
            // built on first use from the position and the title
            if (label.isEmpty()) {
                // Index 0 with title "Net" gives "1. Net:". An item never added gives "0. Net:".
                // The label is cached, so a later change to index is not reflected.
                label = "${index + 1}. $title:"
            }
            return label
        }

        fun getContent(): CharSequence = content

        fun setContent(value: CharSequence) {
            content = value
        }

        protected fun notifyChanged() {
            listener?.accept(this)
        }
    }

    fun MutableList<ConsoleItem>.addItem(item: ConsoleItem) {
        item.apply {
            // Uses the size before adding, so indexes run 0, 1, 2 and match adapter positions.
            this.index = this@addItem.size
            this.listener = itemChangedListener
        }
        this.add(item)
    }

    abstract class SimpleConsoleItem(title: CharSequence) : ConsoleItem(title) {

        /**
         * The subtitle is loaded on the IO pool. The content is then set and the row redrawn back
         * on the caller's dispatcher, the main thread here.
         */
        override suspend fun perform() {
            val info = withContext(Dispatchers.IO) {
                loadSubtitle()
            }
            setContent(info)
            notifyChanged()
        }

        abstract suspend fun loadSubtitle(): CharSequence
    }
}
