/*
 * Serializable route from one longitude/latitude point to another, with the destination's name;
 * coordinates default to 0.0.
 */
package cn.net.telridor.martin.model.beans

import java.io.Serializable

data class NavObject(
        var fromLng: Double = 0.0,
        var fromLat: Double = 0.0,
        var toLng: Double = 0.0,
        var toLat: Double = 0.0,
        var toName: String = ""
) : Serializable
