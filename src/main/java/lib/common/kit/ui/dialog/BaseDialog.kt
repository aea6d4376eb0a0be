/*
 * Subclasses give a layout id and may override initViews; onCreate sets up the window and calls
 * both in order, while setWindow is left for callers to apply.
 */
package lib.common.kit.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

/**
 * Base of the app's plain dialogs: no title, getLayoutId() as the content, initViews() once it is
 * set.
 */
abstract class BaseDialog : Dialog {

    /**
     * A null context fails here with a NullPointerException, before Dialog is built.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        // Runs after the layout is inflated, so findViewById inside initViews finds its views.
        initViews()
    }

    /**
     * Spans the screen's width on a clear background, so the layout draws its own frame.
     */
    fun setWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
