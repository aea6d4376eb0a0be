/*
 * Starts every activity under the driving vision package and calls the reflective methods of
 * A0Activity, checking layouts, thrown failures, fresh dates and printed output.
 */
package cn.net.telridor.martin

import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Date
import kotlin.cn.net.driving.vision.b1.A0Activity
import kotlin.cn.net.driving.vision.R as VisionR

@RunWith(KotlinPackageRunner::class)
class DrivingVisionActivitiesTest {
    @get:Rule val closesScreens = ClosesScreens()
    @Test
    fun eachActivityShowsItsOwnLayout() {
        val app = RuntimeEnvironment.getApplication()
        val names = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities.map { it.name }.filter { it.startsWith("kotlin.cn.net.driving.vision.") }
        // The manifest must list exactly 40 activities under that package.
        assertEquals(40, names.size)
        for (name in names) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
            val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
            assertEquals(VisionR.id.tv_driving_junk, view.id)
            // Expected text is the sixth dotted part plus the first two letters of the class name,
            // so kotlin.cn.net.driving.vision.b1.A0Activity shows b1 A0.
            assertEquals(name.split('.')[5] + " " + name.substringAfterLast('.').take(2), view.text.toString())
        }
    }

    @Test
    fun otherMethodsDoWhatTheirBodiesSay() {
        val activity = Robolectric.buildActivity(A0Activity::class.java).setup().get()
        val methods = A0Activity::class.java.declaredMethods
        val failures = methods.filter { it.name.endsWith("Failure") }
        assertEquals(6, failures.size)
        for (m in failures) {
            // Reflection wraps what the method throws in InvocationTargetException; each failure
            // must be a RuntimeException whose cause says Failed.
            val e = assertThrows(InvocationTargetException::class.java) { m.invoke(activity) }.targetException
            assertTrue(e is RuntimeException)
            assertEquals("Failed", e.cause!!.message)
        }
        val dates = methods.filter { it.returnType == Date::class.java }
        assertEquals(5, dates.size)
        for (m in dates) {
            val before = System.currentTimeMillis()
            val date = m.invoke(activity) as Date
            // Each date lies between the clock readings taken around the call, and a second call
            // returns a new object.
            assertTrue(date.time in before..System.currentTimeMillis())
            assertNotSame(date, m.invoke(activity))
        }
        val out = System.out
        val printed = ByteArrayOutputStream()
        // Output is captured with autoflush, and System.out is restored in finally even when an
        // invoke throws.
        System.setOut(PrintStream(printed, true))
        try {
            // Static methods are called with no receiver and no arguments, and together they must
            // print Hello on five lines.
            methods.filter { Modifier.isStatic(it.modifiers) }.forEach { it.invoke(null, null) }
        } finally {
            System.setOut(out)
        }
        assertEquals("Hello\n".repeat(5), printed.toString())
    }
}
