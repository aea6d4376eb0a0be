/*
 * Checks that ToastUtils shows one toast at a time. New text replaces the text of a toast that is
 * still showing, and a new toast appears only after the current one's duration has passed on the
 * looper clock.
 */
package cn.net.telridor.martin

import android.widget.Toast
import app.toast.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {
    @get:Rule val closesScreens = ClosesScreens()
    @Test
    fun oneToastAtATimeWithItsTextReplacedUntilItsDurationEnds() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtils.showToastWithDuration(app, "a", Toast.LENGTH_LONG)
        // After a short duration the long toast is still up, so "b" replaces its text and the
        // count stays 1.
        idleFor(ToastUtils.SHORT_DURATION)
        ToastUtils.showToast(app, "b")
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("b", ShadowToast.getTextOfLatestToast())
        // Together the two idles reach LONG_DURATION, so the first toast has ended and "c" becomes
        // a second toast.
        idleFor(ToastUtils.LONG_DURATION - ToastUtils.SHORT_DURATION)
        ToastUtils.showToast(app, "c")
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("c", ShadowToast.getTextOfLatestToast())
        // A short toast ends after SHORT_DURATION, so "d" opens a third.
        idleFor(ToastUtils.SHORT_DURATION)
        ToastUtils.showToast(app, "d")
        assertEquals(3, ShadowToast.shownToastCount())
    }
}
