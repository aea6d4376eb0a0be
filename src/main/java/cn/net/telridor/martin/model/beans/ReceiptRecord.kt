/*
 * Serializable receipt entry that joins the wallet-record family through BaseWalletRecord.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class ReceiptRecord(
        var amount:Float = 0f,
        var title:String = "",
        var amount_str: String = "",
        var rc_settle_at: String = "",
        var target: String = ""
):BaseWalletRecord,Serializable {
    /**
     * Computed on each read, so every instance reports RECEIPT whatever its fields hold.
     */
    override val type: WalletRecordType get() =WalletRecordType.RECEIPT
}
