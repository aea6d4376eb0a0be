/*
 * Keeps one process-wide list of activities in push order, with the last entry counting as the
 * top. The lifecycle observer pushes on creation and removes on destruction; finishActivity also
 * removes at once, while the other finish helpers leave entries until destruction removes them.
 */
package app.activity

import android.app.Activity
import java.util.LinkedList

object ActivityStack {
    private val activities = LinkedList<Activity>()

    fun pushActivity(activity: Activity) {
        // A repeat push moves the activity to the end instead of adding a duplicate.
        if (activities.contains(activity)) {
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun getTopActivity(): Activity? {
        return when {
            activities.isEmpty() -> null
            else -> activities.last
        }
    }

    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        activity.finish()
    }

    fun finishAllActivities() {
        activities.forEach { it.finish() }
    }

    fun finishTopActivity() {
        getTopActivity()?.finish()
    }

    fun finishActivitiesOf(clazz: Class<*>) {
        activities.forEach {
            // Compares exact runtime classes, so subclasses of clazz are not finished.
            if (it.javaClass == clazz) {
                it.finish()
            }
        }
    }
}
