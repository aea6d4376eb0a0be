/*
 * Reuses web controllers: acquire takes the oldest idle one or makes a new one, and release
 * detaches a controller and queues it.
 */
package base.component.app.biz.web

/**
 * Keeps released web controllers, with their web views, for the next screen that needs one.
 */
object WebViewPool {
    private val idle = ArrayDeque<WebController>()

    fun acquire(): WebController = idle.removeFirstOrNull() ?: WebController()

    fun release(controller: WebController) {
        controller.detach()
        // A second release of the same controller queues it only once.
        if (controller !in idle) idle.addLast(controller)
    }
}
