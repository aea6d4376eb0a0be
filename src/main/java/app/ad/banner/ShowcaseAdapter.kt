/*
 * Renders a feed of articles and SatelLink ads. Articles show one image or a row of up to three.
 * Video ads play in an inline VideoView, and other ads are built into a container by
 * FeedAdViewFactory. Rows in the window are tracked in attachedHolders, and the attach and detach
 * callbacks start, resume, pause or release each video ad. pauseAllVideos and resumeAllVideos act
 * on every tracked row at once. Starting a video wires an AdControlView and a controller whose
 * callbacks feed the companion reporters, which send progress, volume and replay events to
 * AdEventTracker.
 */
package app.ad.banner

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.lib.ad.track.AdEventTracker
import cn.net.telridor.martin.utils.MartinRouter
import app.lib.common.view.ViewVisibilityUtils
import app.lib.common.view.image.loadImage
import app.lib.common.view.image.loadImageWithWidth
import cn.briletia.gumpert.advertisment.model.bean.DataType
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAdStyle
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper
import cn.briletia.gumpert.advertisment.view.FeedAdViewFactory
import cn.net.telridor.martin.R
import cn.net.telridor.martin.model.beans.AdAndArticle
import cn.net.telridor.martin.model.beans.Article
import cn.net.telridor.martin.widget.ad.AdControlView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * Feed of articles and ads. Video ads play inline, and playback follows rows attaching
 * and detaching.
 */
class ShowcaseAdapter : BaseQuickAdapter<SatelLinkDataWrapper<AdAndArticle>, BaseViewHolder>(R.layout.item_view_home_showcase) {

    /**
     * Holds the rows now in the window, excluding the header; rows are added on attach, removed on
     * detach, and read by pauseAllVideos and resumeAllVideos.
     */
    private val attachedHolders: MutableList<BaseViewHolder> = arrayListOf()
    /**
     * Starts at 1 and grows by one after each setList or addData(list) call; resetDataVersion returns it to 1.
     */
    var dataVersion = 1
        private set


    init {
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bean = data[position]
            // Only article rows with non-null data open on tap, and their data is assumed to be an
            // Article; ad rows do nothing here.
            if (bean.type == DataType.DATA && bean.data != null) {
                MartinRouter.open(context, (bean.data as Article).out_url)
            }
        }
    }

    fun resetDataVersion() {
        dataVersion = 1
    }

    fun pauseAllVideos() {
        attachedHolders.forEach {
            val videoView = it.getView<VideoView>(R.id.player)
            // layoutPosition counts the header row, so subtracting headerLayoutCount gives the
            // index into data; with one header, layout position 3 maps to data[2].
            val position = it.layoutPosition - headerLayoutCount
            // Every ad row is paused whatever its style; article rows are skipped.
            if (data[position].satelLinkAd != null) {
                videoView.pause()
            }
        }
    }

    fun resumeAllVideos() {
        attachedHolders.forEach {
            val videoView = it.getView<VideoView>(R.id.player)
            val position = it.layoutPosition - headerLayoutCount
            // Only paused players are resumed.
            if (data[position].satelLinkAd != null && videoView.currentPlayState == VideoView.STATE_PAUSED) {
                videoView.resume()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SatelLinkDataWrapper<AdAndArticle>) {
        bindItem(holder, item)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The header row is kept out of tracking and playback control.
        if (holder.itemView != headerLayout) {
            attachedHolders.add(holder)
            val videoView = holder.getView<VideoView>(R.id.player)
            val position = holder.layoutPosition - headerLayoutCount
            // Only video ad rows drive playback on attach.
            if (data[position].satelLinkAd != null && data[position].satelLinkAd?.ad_style == SatelLinkAdStyle.VIDEO.value) {
                // An idle player has no video set up yet, so the ad starts unless is_end_urls is
                // true. A prepared player is started and a paused one resumed; any other state is
                // left alone.
                when (videoView.currentPlayState) {
                    VideoView.STATE_IDLE -> {  // 当前是开始状态
                        if (data[position].satelLinkAd?.is_end_urls != true) {
                            // The non-null assertion holds because the enclosing check already
                            // required satelLinkAd.
                            startVideoAd(videoView, data[position].satelLinkAd!!)
                        }
                    }
                    VideoView.STATE_PREPARED -> {
                        videoView.start()
                    }
                    VideoView.STATE_PAUSED -> {
                        videoView.resume()
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemView != headerLayout) {
            // Removing the row here keeps pauseAllVideos and resumeAllVideos away from rows that
            // have scrolled off.
            attachedHolders.remove(holder)
            val videoView = holder.getView<VideoView>(R.id.player)
            val position = holder.layoutPosition - headerLayoutCount
            if (data[position].satelLinkAd != null && data[position].satelLinkAd?.ad_style == SatelLinkAdStyle.VIDEO.value) {
                // A playing player is paused and a failed one is released; players in any other
                // state are left as they are.
                if (videoView.currentPlayState == VideoView.STATE_PLAYING) {
                    videoView.pause()
                } else if (videoView.currentPlayState == VideoView.STATE_ERROR) {
                    videoView.release()
                }
            }
        }
    }

    override fun setList(list: Collection<SatelLinkDataWrapper<AdAndArticle>>?) {
        super.setList(list)
        dataVersion++
    }

    override fun addData(newData: Collection<SatelLinkDataWrapper<AdAndArticle>>) {
        super.addData(newData)
        dataVersion++
    }

    private fun bindItem(holder: BaseViewHolder, bean: SatelLinkDataWrapper<AdAndArticle>) {
        // Article rows show the article layout and hide both the ad container and the player,
        // because a recycled holder may have shown an ad before.
        if (bean.type == DataType.DATA) {
            holder.setVisible(R.id.cons_item, true)
            holder.setGone(R.id.ad_container, true)
            holder.setVisible(R.id.cons_center, true)
            holder.setGone(R.id.player, true)
            val article = bean.data as Article
            // contentWidth is the app screen width minus 32dp; with contentWidth 1000 and 5dp at 15px,
            // picLength is 492.
            val contentWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(32f)
            val picLength = (contentWidth - SizeUtils.dp2px(5f)) / 2
            val picThreeLength = (contentWidth - SizeUtils.dp2px(10f)) / 3
            // One image fills the content width. Two or more use the three-slot row, and images
            // past the third are not shown.
            if (article.images.size == 1) {  // 一张图片的处理方式
                ViewVisibilityUtils.hide(holder.getView(R.id.ll_3_pic))
                ViewVisibilityUtils.show(holder.getView(R.id.iv_image))
                holder.getView<ImageView>(R.id.iv_image).loadImageWithWidth(article.images[0].image_url, contentWidth)
            } else if (article.images.size == 2) {
                ViewVisibilityUtils.hide(holder.getView(R.id.iv_image))
                ViewVisibilityUtils.show(holder.getView(R.id.ll_3_pic))
                holder.getView<ImageView>(R.id.iv_content_1).loadImage(article.images[0].image_url)
                holder.getView<ImageView>(R.id.iv_content_2).loadImage(article.images[1].image_url)
            } else if (article.images.size >= 3) {
                ViewVisibilityUtils.hide(holder.getView(R.id.iv_image))
                ViewVisibilityUtils.show(holder.getView(R.id.ll_3_pic))
                holder.getView<ImageView>(R.id.iv_content_1).loadImage(article.images[0].image_url)
                holder.getView<ImageView>(R.id.iv_content_2).loadImage(article.images[1].image_url)
                holder.getView<ImageView>(R.id.iv_content_3).loadImage(article.images[2].image_url)
            }
            holder.setText(R.id.tv_title, article.summary)
            holder.setText(R.id.tv_marker, article.primary_theme.theme)
            holder.setText(R.id.tv_number, " 浏览" + article.display_count)
            holder.setText(R.id.tv_time, article.create_time)
        } else if (bean.type === DataType.SATELLINK) {
            // SATELLINK rows must carry satelLinkAd; the !! throws otherwise.
            val ad = bean.satelLinkAd!!
            // Video ads reuse the article layout for the title and source mark, with the player in
            // place of the image area; playback starts on attach, not on bind.
            if (ad.ad_style == SatelLinkAdStyle.VIDEO.value) {  // 视频广告
                holder.setVisible(R.id.cons_item, true)
                holder.setGone(R.id.ad_container, true)
                holder.setGone(R.id.cons_center, true)
                holder.setVisible(R.id.player, true)
                holder.setText(R.id.tv_title, ad.title)
                holder.setText(R.id.tv_marker, ad.ad_source_mark)

            } else {
                // Other ad styles hide the article layout and get a new view from
                // FeedAdViewFactory on each bind; removeAllViews first drops the view left by an
                // earlier bind.
                holder.setGone(R.id.cons_item, true)
                holder.setVisible(R.id.ad_container, true)
                val adContainer = holder.getView<FrameLayout>(R.id.ad_container)
                adContainer.removeAllViews()
                adContainer.addView(FeedAdViewFactory.getAdView(adContainer, ad))
            }
        }
    }

    private fun startVideoAd(videoView: VideoView, satelLinkAd: SatelLinkAd) {
        // A player that has completed its video gets no second controller or listener.
        if (videoView.currentPlayState == VideoView.STATE_PLAYBACK_COMPLETED) return
        // A new control view and controller are built on each start, with the tip and skip parts
        // hidden.
        val adControlView = AdControlView(context)
        val controller = StandardVideoController(context)
        adControlView.setTipState(View.GONE)
        adControlView.setSkipState(View.GONE)
        // AdPlayListener pauses and reports when the control hides, and the progress and volume
        // callbacks pass this ad to the companion reporters.
        adControlView.setListener(AdPlayListener(adControlView, videoView, satelLinkAd))
        adControlView.setProgressListener { duration: Int, position: Int -> reportVideoProgress(satelLinkAd, videoView, duration, position) }
        adControlView.setVolumeListener { isMute: Boolean -> reportVolumeChange(satelLinkAd, isMute) }
        // VideoStateListener copies the completed play and player states into this controller.
        videoView.addOnStateChangeListener(VideoStateListener(controller, videoView))
        controller.addControlComponent(adControlView)
        controller.addDefaultControlComponent("标题", false)
        // The URL and controller are set before start, so the player opens this ad's video with
        // the ad controls attached.
        videoView.setUrl(satelLinkAd.video_url)
        videoView.setVideoController(controller)
        videoView.start()
    }


    companion object {
        private fun reportVolumeChange(ad: SatelLinkAd, mute: Boolean) {
            // Mute and unmute send different event codes for the same ad.
            if (mute) {
                AdEventTracker.report(ad, 5)
            } else {
                AdEventTracker.report(ad, 6)
            }
        }

        private fun reportVideoProgress(ad: SatelLinkAd, player: VideoView, duration: Int, position: Int) {
            // An event fires only when position exactly equals a mark, with integer division. With
            // duration 10000 the marks are 0, 2500, 5000, 7500 and 10000; with duration 10 they
            // are 0, 2, 5, 6 and 10, since 10/4*3 is 6.
            if (position == 0) {
                // After a finished run has set is_replay, restarting from zero also reports a
                // replay, except while the player is in its completed state.
                if (ad.is_replay && player.currentPlayState != VideoView.STATE_PLAYBACK_COMPLETED)
                    AdEventTracker.report(ad, 10)
                AdEventTracker.report(ad, 0)
            } else if (position == duration / 4) {
                AdEventTracker.report(ad, 1)
            } else if (position == duration / 2) {
                AdEventTracker.report(ad, 2)
            } else if (position == duration / 4 * 3) {
                AdEventTracker.report(ad, 3)
            } else if (position != 0 && duration - position == 0) {
                ad.is_replay = true
                AdEventTracker.report(ad, 4)
            }
        }
    }
}
