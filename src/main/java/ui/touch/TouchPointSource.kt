/*
 * Supplies a touch's down point and up point as read-only properties.
 */
package ui.touch

import android.graphics.Point

/**
 * 用来提供触摸点的数据源
 */
interface TouchPointSource {

    val downPoint: Point

    val upPoint: Point
}
