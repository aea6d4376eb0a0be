package cn.net.telridor.martin

import android.os.Looper
import app.account.repository.AccountRepository
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** Runs the main looper until the condition holds (network replies arrive on other threads). */
fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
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
    AccountRepository.getSmsCaptcha(mobile, 1, "", "")
    AccountRepository.requestLogin(1, mobile, stubData("stub/sms?mobile=$mobile").asString)
}
