/*
 * Shared helpers for the Robolectric tests: looper pumping, reads from the test server named by
 * the martin.api.url system property, login, and the ClosesScreens rule. idleUntil and settleApp
 * poll because replies arrive on background threads and only take effect when the main looper is
 * pumped. idleFor instead moves the paused looper's clock so delayed work runs. ClosesScreens runs
 * after every test and relies on settleApp so that no app coroutine is still active.
 */
package cn.net.telridor.martin

import android.os.Looper
import app.account.repository.AccountRepository
import app.activity.ActivityStack
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import lib.common.coroutine.AppScope
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** Runs the main looper until the condition holds (network replies arrive on other threads). */
fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    // idle() runs only tasks already due and does not move the looper clock, so the deadline uses
    // the wall clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Fails with IllegalStateException once the timeout passes; the 10 ms sleep gives
        // background threads time to deliver.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Moves the main looper's clock on, running what falls due (coroutine delays). */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The stand-in server's data for a path (its SMS inbox and ad reports). */
fun stubData(path: String): JsonElement =
    JsonParser.parseString(URL(System.getProperty("martin.api.url") + path).readText()).asJsonObject["data"]

/** Logs in through the app's repository with the SMS code the stand-in sent. */
fun loginAs(mobile: String) = runBlocking {
    // Asks the server to issue a code, then logs in with the code the server recorded for this
    // number.
    AccountRepository.getSmsCaptcha(mobile, 1, "", "")
    AccountRepository.requestLogin(1, mobile, stubData("stub/sms?mobile=$mobile").asString)
}

/** Runs the app's own coroutines (config and ad requests, toast timers) to their end. */
fun settleApp() = idleUntil {
    // runToEndOfTasks also runs delayed tasks by advancing the clock, so timers finish; polling
    // repeats until no AppScope child job is active.
    shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    AppScope.coroutineContext.job.children.none { it.isActive }
}

/**
 * Every test's rule: when the test ends, the dialogs and activities that it started are closed
 * (destroyed, last started first) and the app's coroutines run out, so none of it acts in a later
 * test.
 */
class ClosesScreens : ExternalResource() {
    /**
     * Reflection reads the controller held by each ShadowActivity, so activities the app started
     * itself can be closed as well.
     */
    private val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }

    override fun after() {
        // Dialogs are dismissed first so none is left showing over a window that is about to be
        // destroyed.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        while (true) {
            val top = ActivityStack.getTopActivity() ?: break
            (controller.get(shadowOf(top)) as ActivityController<*>).close()
            check(ActivityStack.getTopActivity() !== top) { "$top stays open" }
        }
        settleApp()
    }
}
