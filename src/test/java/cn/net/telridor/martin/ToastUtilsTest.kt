package cn.net.telridor.martin

import android.widget.Toast
import app.toast.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {
    @Test
    fun oneToastAtATimeWithItsTextReplacedUntilItsDurationEnds() {
        ToastUtils::class.java.getDeclaredField("currentToast").apply { isAccessible = true }.set(ToastUtils, null)
        val app = RuntimeEnvironment.getApplication()
        ToastUtils.showToastWithDuration(app, "a", Toast.LENGTH_LONG)
        idleFor(ToastUtils.SHORT_DURATION)
        ToastUtils.showToast(app, "b")
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("b", ShadowToast.getTextOfLatestToast())
        idleFor(ToastUtils.LONG_DURATION - ToastUtils.SHORT_DURATION)
        ToastUtils.showToast(app, "c")
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("c", ShadowToast.getTextOfLatestToast())
        idleFor(ToastUtils.SHORT_DURATION)
        ToastUtils.showToast(app, "d")
        assertEquals(3, ShadowToast.shownToastCount())
    }
}
