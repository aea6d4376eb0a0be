/*
 * Serializable container holding a mutable list of receipt records, empty by default.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class ReceiptInfo(
        var rclist:ArrayList<ReceiptRecord> = arrayListOf()
):Serializable
