/*
 * Shows the user's messages in a paged list driven by MessageViewModel. The refresh layout's pull
 * and load-more gestures ask the view model for a page number. The view model answers with the
 * message list and a RefreshState, and only that state moves the page counter and closes the
 * spinners. Tapping an item opens its target through MartinRouter.
 */
package cn.net.telridor.martin.ui.account.message

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.BaseActivity
import cn.briletia.gumpert.common.base.BaseViewModel.RefreshState
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.Message
import cn.net.telridor.martin.utils.MartinRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.message.MessageViewModel

/**
 * The user's messages: pull to refresh loads page 1, scrolling to the end loads the next page.
 */
class MessageActivity : BaseActivity() {
    private val viewModel by viewModels<MessageViewModel>()
    private val adapter = MessageAdapter()
    /**
     * Last page loaded successfully; it stays unchanged on failure, so a failed load-more retries
     * the same page number.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.activity_message

    override fun getTitleText() = "消息"

    override fun initView() {
        val list = findViewById<RecyclerView>(R.id.rv_message)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> MartinRouter.open(this, adapter.getItem(position).target) }
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.setOnRefreshListener { viewModel.loadMessages(1) }
        // Example: after pages 1 and 2 have loaded, page is 2 and this asks for 3.
        refreshLayout.setOnLoadMoreListener { viewModel.loadMessages(page + 1) }
    }

    override fun initData() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        // Each emission replaces the adapter's whole list with a copy of the new one.
        viewModel.messages.observe(this) { adapter.setList(ArrayList(it)) }
        viewModel.refreshStateLiveData.observe(this) {
            when (it) {
                RefreshState.REFRESH_SUCCESS -> {
                    page = 1
                    refreshLayout.finishRefresh()
                    // A successful refresh re-enables load more after an earlier no-more-data
                    // state.
                    refreshLayout.setNoMoreData(false)
                }
                RefreshState.REFRESH_FAILED -> refreshLayout.finishRefresh(false)
                RefreshState.LOAD_MORE_SUCCESS -> {
                    // The page is counted only once its load has succeeded.
                    page++
                    refreshLayout.finishLoadMore()
                }
                RefreshState.LOAD_MORE_FAILED -> refreshLayout.finishLoadMore(false)
                RefreshState.NO_MORE_DATA -> refreshLayout.finishLoadMoreWithNoMoreData()
                else -> {}
            }
        }
        // The first load runs after the observers are attached, and its states go through the same
        // handling as a pull to refresh.
        viewModel.loadMessages(1)
    }

    class MessageAdapter : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_view_message) {
        override fun convert(holder: BaseViewHolder, item: Message) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            holder.setText(R.id.tv_time, item.created_at)
        }
    }
}
