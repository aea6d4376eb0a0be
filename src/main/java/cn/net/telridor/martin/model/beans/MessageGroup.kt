/*
 * Serializable holder pairing an unread count with a mutable list of messages.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class MessageGroup(
        var unreadNo: Int = 0,
        var messages: ArrayList<Message> = arrayListOf()
):Serializable
