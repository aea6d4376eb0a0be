/*
 * Wallet payloads: the balance and bound account from walletInfo, and the withdrawal history list,
 * whose records implement BaseWalletRecord.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class WalletInfo(
    var balance: Float = 0f,
    var total_income: Float = 0f,
    var account: WithdrawalAccount? = null
) : Serializable

data class WithdrawalAccount(
    var id: Int = 0,
    var name: String = "",
    var account_number: String = ""
) : Serializable

data class WithdrawalRecord(
    var amount: Float = 0f,
    var amount_str: String = "",
    var status: String = "",
    var created_at: String = ""
) : BaseWalletRecord {
    /**
     * Always WITHDRAWAL, whatever the record's data.
     */
    override val type: WalletRecordType
        get() = WalletRecordType.WITHDRAWAL
}

data class WithdrawalInfo(
    var wdlist: ArrayList<WithdrawalRecord> = arrayListOf()
) : Serializable
