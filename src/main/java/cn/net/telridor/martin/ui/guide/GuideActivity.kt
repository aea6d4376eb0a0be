/*
 * Shows a four-page, full-screen image guide with the system bars hidden, and leaves it from the
 * last page only. A ViewPager2 uses the inner PageAdapter, and each PageViewHolder sets the image
 * for its position. On page 3 the holder shows a clickable view that runs onEnterClick. That
 * handler saves the app's version code under PREF_KEY_LAST_GUIDE_VERSION, then opens MainActivity
 * and finishes the guide.
 */
package cn.net.telridor.martin.ui.guide

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.net.telridor.martin.R
import cn.net.telridor.martin.ui.main.MainActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import app.base.common.core.utils.AppUtils
import app.main.BaseActivity
import lib.common.utils.storage.prefs.PrefsHelper

class GuideActivity : BaseActivity() {
    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun getTitleText(): String {
        return "新功能介绍页"
    }

    override fun initImmersionBar() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar, so the guide images fill
        // the screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun initView() {
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        // Both the adapter and its holders are inner classes, so a holder can reach this activity
        // when the last page is clicked.
        viewPager.adapter = PageAdapter()
    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, a MainActivity already in the task is brought forward
        // and gets the intent, and the activities above it are removed. A new one is not stacked
        // on top.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        // This is called right after startActivity, so the fade animations replace the default
        // transition for this switch.
        overridePendingTransition(R.anim.alpha_to_opaque, R.anim.alpha_to_transparent)

        // Finishing takes the guide off the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    inner class PageAdapter : RecyclerView.Adapter<PageViewHolder>() {
        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            holder.bindPage(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_guide_page, parent, false)
            return PageViewHolder(view)
        }

        /**
         * The fixed count of 4 must match the four branches in bindPage and the position == 3
         * check for the last page.
         */
        override fun getItemCount(): Int = 4
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 处理当前页的行为逻辑
         */
        fun bindPage(position: Int) {
            when (position) {
                0 -> imageView.setImageResource(R.drawable.bkg_guide_1)
                1 -> imageView.setImageResource(R.drawable.bkg_guide_2)
                2 -> imageView.setImageResource(R.drawable.bkg_guide_3)
                3 -> imageView.setImageResource(R.drawable.bkg_guide_4)
            }
            // Holders are recycled, so the else branch must hide the click view again. Otherwise a
            // holder reused from page 3 would still show it on an earlier page.
            if (position == 3) {
                clickSpan.visibility = View.VISIBLE
                clickSpan.setOnClickListener { onEnterClick(this@GuideActivity, it) }
            } else {
                clickSpan.visibility = View.GONE
            }
        }

        /**
         * The view is looked up on first access and then cached for the life of this holder.
         */
        private val imageView by lazy {
            itemView.findViewById<ImageView>(R.id.iv_page_image)
        }
        private val clickSpan by lazy {
            itemView.findViewById<View>(R.id.view_click_span)
        }
    }

    companion object {
        const val PREF_KEY_LAST_GUIDE_VERSION = "PREF_LAST_SHOW_GUIDE_VERSION"

        /**
         * It receives the activity explicitly because a companion function has no activity
         * instance of its own. The version is stored before navigating, so it is saved even though
         * the guide then finishes.
         */
        private fun onEnterClick(target: GuideActivity, view: View) {
            PrefsHelper.putValue(target,
                PREF_KEY_LAST_GUIDE_VERSION,
                AppUtils.getVersionCode(target)
            )
            target.run {
                startMainActivity()
            }
        }
    }
}
