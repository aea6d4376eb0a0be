/*
 * Names the two kinds of wallet record: money received and money withdrawn.
 */
package cn.net.telridor.martin.model.beans

enum class WalletRecordType {
    RECEIPT, WITHDRAWAL
}
