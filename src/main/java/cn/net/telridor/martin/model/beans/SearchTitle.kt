/*
 * Immutable, serializable pair of search content and its title; both must be supplied.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class SearchTitle(
        val content: String,
        val title: String
) : Serializable
