/*
 * Scans a drag event's clip items for the first content URI. When it finds one, it asks the
 * hosting Activity for drag-and-drop permissions for that event.
 */
package dragdrop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView

object DragPermissions {
    /** Requests drag and drop permissions for [event] when its clip data holds a content URI. */
    public fun request(node: DelegatableNode, event: DragAndDropEvent) {
        val clipData = event.toAndroidDragEvent().clipData
        val count = clipData.itemCount
        var i = 0
        while (i < count) {
            val item = clipData.getItemAt(i)
            val uri = item.uri
            if (uri != null && uri.scheme == "content") {
                // Stops on a detached node before requireView is called.
                if (!node.node.isAttached) return

                val activity = node.requireView().context.let { ctx ->
                    var current: Context? = ctx
                    // Unwraps the ContextWrapper chain because a view's context may wrap its
                    // Activity; a context that is not a wrapper ends the walk with null.
                    while (current != null) {
                        if (current is Activity) break
                        current = (current as? ContextWrapper)?.baseContext
                    }
                    current as? Activity
                } ?: return
                // Only one request is made per event; items with null or non-content URIs are
                // skipped.
                activity.requestDragAndDropPermissions(event.toAndroidDragEvent())
                return
            }
            i++
        }
    }
}
