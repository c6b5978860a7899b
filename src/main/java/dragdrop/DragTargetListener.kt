/*
 * Adapts Compose drag-and-drop target events onto the node's session callbacks.
 */
package dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.platform.ClipEntry
import app.verifyidentity.ui.DragAndDropAction
import dragsource.DragSourceEvent

internal class DragTargetListener(
    private val dragNode: DragAndDropNode,
    private val predicate: DragAndDropAction,
) : DragAndDropTarget {
    /**
     * The mapping is crossed: onStarted calls onEntered and onEntered calls onStart, which drives
     * the enter counter.
     */
    override fun onEnded(event: DragAndDropEvent) {
        dragNode.callbacks.onEnd()
    }

    override fun onStarted(event: DragAndDropEvent) {
        dragNode.callbacks.onEntered()
    }

    override fun onEntered(event: DragAndDropEvent) {
        dragNode.callbacks.onStart()
    }

    override fun onDrop(event: DragAndDropEvent): Boolean {
        predicate.invoke(event)

        val native = event.toAndroidDragEvent()
        val clipEntry = ClipEntry(native.clipData)
        val description = native.clipDescription
        // The clip is wrapped in a source event with 0 and run through the callback chain.
        val dragEvent = DragSourceEvent(clipEntry, 0)
        val result = dragNode.callbacks.onDrop(dragEvent)
        // Returns false only when the chain hands back an equal event; a null result gives true.
        return dragEvent != result
    }

    override fun onExited(event: DragAndDropEvent) {
        dragNode.callbacks.onExited()
    }
}
