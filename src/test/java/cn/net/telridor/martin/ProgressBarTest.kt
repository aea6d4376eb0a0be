/*
 * Exercises the round-corner progress bar widgets: drawing, saved state and animation. pixels lays
 * a bar out at 100 by 28 and samples colours on the middle row, so an x position is a fraction of
 * the width. restore passes a saved state through a Parcel into a new instance. Probe subclasses
 * the animated bar to count animation-end callbacks and to expose the drawn progress, which lags
 * the set progress while animating. NATIVE graphics mode gives real pixel output to sample.
 */
package cn.net.telridor.martin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.view.View
import org.robolectric.RuntimeEnvironment
import cn.briletia.gumpert.common.widgets.progress.AnimatedRoundCornerProgressBar
import cn.briletia.gumpert.common.widgets.progress.BaseRoundCornerProgressBar
import cn.briletia.gumpert.common.widgets.progress.IconRoundCornerProgressBar
import cn.briletia.gumpert.common.widgets.progress.TextRoundCornerProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressBarTest {
    @get:Rule val closesScreens = ClosesScreens()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Counts each end callback after the superclass has handled it, so tests can tell how many
     * animations finished or were cut short.
     */
    private class Probe(context: Context) : AnimatedRoundCornerProgressBar(context) {
        var ends = 0
        var secondaryEnds = 0
        val drawn get() = drawnProgress
        override fun onProgressAnimationEnd() = super.onProgressAnimationEnd().also { ends++ }
        override fun onSecondaryProgressAnimationEnd() = super.onSecondaryProgressAnimationEnd().also { secondaryEnds++ }
    }

    private fun View.pixels(vararg xs: Int): List<Int> {
        // Exact specs fix the size at 100 by 28 regardless of the widget's own preferences.
        measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(28, View.MeasureSpec.EXACTLY))
        layout(0, 0, 100, 28)
        val bitmap = Bitmap.createBitmap(100, 28, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        // Row 14 is the vertical middle, away from the top and bottom edges.
        return xs.map { bitmap.getPixel(it, 14) }
    }

    private fun <T : BaseRoundCornerProgressBar> restore(bar: BaseRoundCornerProgressBar, fresh: T): T {
        val parcel = Parcel.obtain()
        // Writing through a real Parcel exercises the SavedState CREATOR, not just the in-memory
        // object.
        parcel.writeParcelable(bar.onSaveInstanceState(), 0)
        parcel.setDataPosition(0)
        // readParcelable needs a class loader that can see the widget's SavedState classes.
        fresh.onRestoreInstanceState(parcel.readParcelable(javaClass.classLoader))
        parcel.recycle()
        return fresh
    }

    @Test
    fun drawsProgressSecondaryAndIconArea() {
        val bar = BaseRoundCornerProgressBar(context).apply {
            // Radius 0 keeps the corners square, so the sampled pixels are plain fills.
            radius = 0
            progress = 50f
            secondaryProgress = 75f
        }
        // On a 100-wide bar, x 25 lies under progress 50, x 60 between 50 and the secondary 75,
        // and x 90 past both.
        val (done, secondary, rest) = bar.pixels(25, 60, 90)
        assertEquals(bar.progressColor, done)
        assertEquals(bar.progressBackgroundColor, rest)
        assertTrue(secondary != done && secondary != rest)
        bar.isReverse = true
        // Reversed, the fill grows from the right: x 10 now shows background and x 90 shows
        // progress.
        assertEquals(listOf(bar.progressBackgroundColor, bar.progressColor), bar.pixels(10, 90))

        val icon = IconRoundCornerProgressBar(context).apply {
            radius = 0
            progress = 50f
        }
        // The icon area sits at the left edge, so x 2 shows its background and the progress fill
        // lies to its right.
        assertEquals(listOf(icon.iconBackgroundColor, icon.progressColor, icon.progressBackgroundColor), icon.pixels(2, 40, 90))
    }

    @Test
    fun statesRoundTripThroughTheirCreators() {
        val base = restore(BaseRoundCornerProgressBar(context).apply {
            max = 50f; progress = 20f; secondaryProgress = 30f; radius = 3; isReverse = true; progressColor = 0xFF00FF00.toInt()
        }, BaseRoundCornerProgressBar(context))
        assertEquals(listOf(50f, 20f, 30f), listOf(base.max, base.progress, base.secondaryProgress))
        assertEquals(3, base.radius)
        assertTrue(base.isReverse)
        assertEquals(0xFF00FF00.toInt(), base.progressColor)

        val animated = restore(Probe(context).apply { progress = 40f; animationDuration = 90; isAnimationEnabled = false }, Probe(context))
        assertEquals(40f, animated.progress)
        // The drawn value equals the restored progress straight away instead of animating up from
        // 0.
        assertEquals(40f, animated.drawn)
        assertEquals(90L, animated.animationDuration)
        assertFalse(animated.isAnimationEnabled)

        val text = restore(TextRoundCornerProgressBar(context).apply { progress = 42f; progressText = "4/10"; textMargin = 5 }, TextRoundCornerProgressBar(context))
        assertEquals(listOf("4/10", 42f, 5), listOf(text.progressText, text.progress, text.textMargin))
        val icon = restore(IconRoundCornerProgressBar(context).apply { iconResource = R.mipmap.ic_launcher; iconSize = 7 }, IconRoundCornerProgressBar(context))
        assertEquals(listOf(R.mipmap.ic_launcher, 7), listOf(icon.iconResource, icon.iconSize))

        // A null progressText must come back as null through writeToParcel and the CREATOR.
        val parcel = Parcel.obtain()
        TextRoundCornerProgressBar(context).apply { progressText = null }.onSaveInstanceState().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(null, TextRoundCornerProgressBar.SavedState.CREATOR.createFromParcel(parcel).progressText)
        parcel.recycle()
    }

    @Test
    fun animationsEndThroughTheirListeners() {
        val bar = Probe(context)
        bar.progress = 80f
        bar.secondaryProgress = 90f
        // With animation on, setting values starts animations instead of moving the drawn progress
        // at once.
        assertTrue(bar._isProgressAnimating && bar._isSecondaryProgressAnimating)
        assertEquals(listOf(0f, 80f), listOf(bar.drawn, bar.progress))
        // Setting progress mid-animation ends the running one, counted once in ends, and starts
        // another toward 20.
        bar.progress = 20f
        assertEquals(1, bar.ends)
        assertTrue(bar._isProgressAnimating)
        // 600 ms of looper time lets both animations run out, adding the second progress end and
        // the secondary end.
        idleFor(600)
        assertFalse(bar._isProgressAnimating || bar._isSecondaryProgressAnimating)
        assertEquals(listOf(2, 1), listOf(bar.ends, bar.secondaryEnds))
        assertEquals(20f, bar.drawn)
        // With animation disabled the drawn value jumps straight to the new progress.
        bar.isAnimationEnabled = false
        bar.progress = 50f
        assertFalse(bar._isProgressAnimating)
        assertEquals(50f, bar.drawn)
    }
}
