/*
 * Extends SwipeRefreshLayout with an empty and an error placeholder that are drawn over its
 * content. Both are inflated once in init from styleable layouts, icons and text, and they are
 * attached as children only while shown: showErrorView adds the error view, and every
 * setRefreshing call outside state restore detaches both. onMeasure and onLayout let the swipe
 * layout run first, then re-measure the placeholders within the padding and center them
 * horizontally below the top padding. A click on the error view calls onRetry, and a click on the
 * empty view calls onShowContent.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dn.vi.app.base.view.ViewKt.removeFromParent
import com.tz.gg.pipe.R
import app.loadingstate.LoadingStateListener

open class SwipeRefreshLoadingStateLayout(context: Context, attributeSet: AttributeSet?) :
    SwipeRefreshLayout(context, attributeSet) {

    lateinit var emptyView: StateView
    lateinit var errorView: StateView
    /**
     * Detaching first keeps only one copy attached, because addView throws on a view that already
     * has a parent.
     */
    fun showErrorView() {
        resetStateViews()
        addView(errorView.root)
    }

    var onReloadingListener: LoadingStateListener? = null

    /**
     * True only while onRestoreInstanceState runs, so the refreshing state it reapplies does not
     * detach the placeholders.
     */
    private var restoringState = false

    /**
     * Compares by identity with the two placeholder roots; any other view is ignored.
     */
    private val clickListener = View.OnClickListener {
        if (it == errorView.root) {
            onReloadingListener?.onRetry()
        } else if (it == emptyView.root) {
            onReloadingListener?.onShowContent()
        }
    }

    init {
        val a = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.SwipeRefreshLoadingStateLayout,
            R.attr.loadingStateStyle,
            0
        )

        // Both placeholders fall back to sls__layout_state_view when the attribute is absent.
        val emptyLayout = a.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout,
            R.layout.sls__layout_state_view
        )

        val errorLayout = a.getResourceId(
            R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout,
            R.layout.sls__layout_state_view
        )


        val inf = LayoutInflater.from(context)

        emptyView = StateView(inf.inflate(emptyLayout, this, false))
        errorView = StateView(inf.inflate(errorLayout, this, false))

        emptyView.root.setOnClickListener(clickListener)
        errorView.root.setOnClickListener(clickListener)

        // A resource id of 0 means the attribute is unset, so the inflated layout's own icon is
        // kept; a layout without android.R.id.icon skips this.
        var v = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        if (v != 0) {
            emptyView.icon?.setImageResource(v)
        }

        val emptyText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        if (!emptyText.isNullOrEmpty()) {
            emptyView.text?.text = emptyText
        }

        v = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (v != 0) {
            errorView.icon?.setImageResource(v)
        }

        val errorText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (!errorText.isNullOrEmpty()) {
            errorView.text?.text = errorText
        }

        a.recycle()

        // The parent's hierarchy save and restore then skips this view.
        setSaveEnabled(false)
        setSaveFromParentEnabled(false)

        // Begins with neither placeholder attached.
        initStateViews()

    }

    private fun resetStateViews() {
        removeFromParent(emptyView.root)
        removeFromParent(errorView.root)
    }

    /**
     * Only this class's LayoutParams pass, so addView converts any other params through
     * generateLayoutParams(p), and the cast in onLayout holds.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val lpWidth = measuredWidth
        val lpHeight = measuredHeight

        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child == emptyView.root || child == errorView.root) {
                // state views are centered horizontally and placed below the top padding
                val childLayoutParams = child.layoutParams as LayoutParams
                val width = child.measuredWidth
                val height = child.measuredHeight
                // Example: width 1080 and child 600 give offset 240; a child wider than the layout
                // gets 0, and leftMargin is then added.
                val childWidthOffset = if (lpWidth - width > 0) (lpWidth - width) / 2 else 0

                val childLeft = childLayoutParams.leftMargin + childWidthOffset
                val childTop = paddingTop + childLayoutParams.topMargin
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + width,
                    childTop + height
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child == emptyView.root || child == errorView.root) {
                val childLayoutParams = child.layoutParams
                // MATCH_PARENT gets exactly the padded size, and anything else is capped at it.
                // For example, 1080 with 16 padding on each side gives 1048.
                val childWidthMeasureSpec =
                    if (childLayoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
                val childHeightMeasureSpec =
                    if (childLayoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST

                child.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight,
                        childWidthMeasureSpec
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom,
                        childHeightMeasureSpec
                    )
                )
            }
        }
    }

    /**
     * Saves isRefreshing before super restores, then reapplies it with restoringState set, so the
     * placeholders stay attached.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        restoringState = true
        val refreshing = isRefreshing
        super.onRestoreInstanceState(parcelable)
        setRefreshing(refreshing)
        restoringState = false
    }

    /**
     * Starting or stopping a refresh clears any shown placeholder, except during restore.
     */
    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!restoringState) {
            resetStateViews()
        }
    }

    /**
     * Holds a placeholder root and its optional text and icon, which are null when the layout
     * lacks android.R.id.text1 or android.R.id.icon.
     */
    class StateView(val root: View) {
        var text: TextView? = root.findViewById(android.R.id.text1)
            private set
        var icon: ImageView? = root.findViewById(android.R.id.icon)
            private set
    }

    /**
     * MarginLayoutParams subtype, so placeholder margins from XML or code are read in onLayout.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(params: ViewGroup.LayoutParams?) : super(params)
    }


    /**
     * Public entry that detaches both placeholders.
     */
    fun initStateViews(){
        resetStateViews()
    }
    /**
     * Params of this class are returned as they are; others are wrapped, which keeps their width
     * and height.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (!checkLayoutParams(p)) LayoutParams(p) else p
    }
}
