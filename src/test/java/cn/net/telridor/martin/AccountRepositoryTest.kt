/*
 * Runs AccountRepository as logged-in test users, checking message, record and wallet reads, the
 * binding and withdrawal rules, and that logged-out calls and failed logins leave the stored login
 * alone.
 */
package cn.net.telridor.martin

import app.account.repository.AccountRepository
import app.manager.AppRouter
import cn.briletia.gumpert.common.model.APIResult
import cn.net.telridor.martin.model.beans.ShanYanToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @get:Rule val closesScreens = ClosesScreens()
    /**
     * ok and code cast the result, so a Success where an Error is expected, or the reverse, fails
     * the test with ClassCastException.
     */
    private fun <T> ok(result: APIResult<T>) = (result as APIResult.Success).data
    private fun code(result: APIResult<*>) = (result as APIResult.Error).code

    @Test
    fun userMessagesAndRecordsAnswerFromServer() = runBlocking<Unit> {
        loginAs("17700001201")
        with(AccountRepository) {
            assertEquals("17700001201", ok(getUserInfo()).mobile)
            // The unread count of 12 drops to 0 once the first page of ten messages is requested.
            assertEquals(12, ok(getMessageNum()))
            assertEquals(10, ok(requestMessageList(1)).messages.size)
            assertEquals(0, ok(getMessageNum()))
            // Receipt records come back as 10 on page 1 and 2 on page 2.
            assertEquals(listOf(10, 2), (1..2).map { ok(getReceiptRecords(it)).rclist.size })
            val wallet = ok(getWalletInfo())
            assertEquals(128.5f, wallet.balance)
            // This user has no withdrawal account bound yet.
            assertNull(wallet.account)
        }
    }

    @Test
    fun bindUpdateAndWithdraw() = runBlocking<Unit> {
        loginAs("17700001202")
        with(AccountRepository) {
            // Before any account is bound a withdrawal is refused with 1008; a second bind is then
            // refused with 1006, while an update succeeds.
            assertEquals(1008, code(requestWithdrawal(10f, 1)))
            val account = ok(bindWithdrawalAccount("张三", "6222000011112222"))
            assertEquals(1006, code(bindWithdrawalAccount("李四", "6222000033334444")))
            assertEquals("李四", ok(updateWithdrawalAccount("李四", "6222000033334444")).name)
            // 500 exceeds the 128.5 balance and gets 1009; withdrawing 28.5 leaves 100, and the
            // records list starts with that withdrawal.
            assertEquals(1009, code(requestWithdrawal(500f, account.id)))
            assertTrue(requestWithdrawal(28.5f, account.id) is APIResult.Success)
            val wallet = ok(getWalletInfo())
            assertEquals(100f to "李四", wallet.balance to wallet.account!!.name)
            assertEquals(listOf(28.5f, 100f, 128.3f), ok(getWithdrawalRecords(1)).wdlist.map { it.amount })
        }
    }

    @Test
    fun loggedOutCallsFailAndFailedLoginsKeepTheStoredLogin() = runBlocking<Unit> {
        with(AccountRepository) {
            // Without a login both calls return 401.
            assertEquals(listOf(401, 401), listOf(code(getUserInfo()), code(getWalletInfo())))
            loginAs("17700001203")
            val token = AppRouter.getToken()
            // Three failing logins through different overloads must not replace the token or the
            // stored user.
            assertTrue(requestLogin(1, "17700001203", "bad") is APIResult.Error)
            assertTrue(requestLogin(1, "wx", "17700001203", "bad") is APIResult.Error)
            assertTrue(requestLogin(ShanYanToken("shanyan-unknown")) is APIResult.Error)
            assertEquals(token, AppRouter.getToken())
            assertEquals("17700001203", AppRouter.getUserInfo()!!.mobile)
        }
    }
}
