/*
 * Shows one HomeItemFragment per article classify in a ViewPager2, and binds each fragment to a
 * shared HomeItemViewModel and its own classify. setViewModel must run before any page is created,
 * because createFragment reads the lateinit view model. setClassifies replaces the whole list and
 * refreshes every page.
 */
package app.ad.banner

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.ui.HomeItemViewModel
import cn.net.telridor.martin.model.beans.WeArticleNewsClassify
import cn.net.telridor.martin.ui.home.HomeItemFragment

class ArticleClassifyPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    private val mData: ArrayList<WeArticleNewsClassify> = arrayListOf()

    /**
     * Unset until setViewModel is called; createFragment throws if it runs first.
     */
    private lateinit var mViewModel: HomeItemViewModel

    fun setViewModel(viewModel: HomeItemViewModel) {
        mViewModel = viewModel
    }

    fun setClassifies(newData: List<WeArticleNewsClassify>) {
        mData.clear()
        mData.addAll(newData)
        notifyDataSetChanged()
    }

    fun getClassify(position: Int): WeArticleNewsClassify {
        return mData[position]
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = HomeItemFragment()
        fragment.bind(mViewModel, mData[position])
        return fragment
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    // Pages are keyed by classify id, so each page keeps its own classify when the list changes.
    override fun getItemId(position: Int): Long = mData[position].id.toLong()

    /**
     * Lets FragmentStateAdapter drop the fragments whose classify id is no longer in the list
     * after setClassifies.
     */
    override fun containsItem(itemId: Long): Boolean = mData.any { it.id.toLong() == itemId }

}
