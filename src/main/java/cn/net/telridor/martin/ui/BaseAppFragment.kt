/*
 * Gives the app's fragments one setup path: the layout comes from getLayoutResId, the four hooks
 * run once the view exists, and the title goes to the host activity. Subclasses override only the
 * hooks they need.
 */
package cn.net.telridor.martin.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: inflates getLayoutResId(), then, once the view exists, sets up the
 * immersion bar, the views, the observers and the listeners, in that order. A fragment that shows
 * a title bar puts its title on the host.
 */
abstract class BaseAppFragment : Fragment() {

    abstract fun getLayoutResId(): Int

    abstract fun getTitleText(): String

    open fun isTitleBarVisible(): Boolean = true

    open fun setupImmersionBar() {}

    open fun initViews() {}

    open fun bindObservers() {}

    open fun bindListeners() {}

    /**
     * requireContext throws IllegalStateException while the fragment is not attached, so call this
     * only between attach and detach.
     */
    fun getFragmentContext(): Context = requireContext()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImmersionBar()
        initViews()
        bindObservers()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so when fragments are swapped the visible one puts its title back.
        if (isTitleBarVisible()) activity?.title = getTitleText()
    }
}
