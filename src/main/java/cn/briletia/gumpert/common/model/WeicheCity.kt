/*
 * A city by id and name, Serializable so it can be passed as a whole.
 */
package cn.briletia.gumpert.common.model

import java.io.Serializable

data class WeicheCity(
    val id: Int,
    val city: String
) : Serializable
