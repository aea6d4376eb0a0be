/*
 * Serializable contract whose implementers expose a WalletRecordType through the read-only type
 * property.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

interface BaseWalletRecord :Serializable {
    val type: WalletRecordType
}
