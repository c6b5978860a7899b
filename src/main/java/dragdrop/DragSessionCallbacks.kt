/*
 * Passes drag-source events to the provider's listener and to the session that DragSessionLookup
 * finds for that provider. A counter makes nested starts and exits reach the listener only once.
 */
package dragdrop

import dragsource.DragSourceCallbacks
import dragsource.DragSourceEvent

class DragSessionCallbacks(private val source: DragAndDropNode) : DragSourceCallbacks {
    /**
     * Example: two onStart calls raise it to 2 with one listener start, and the second onExited
     * brings it to 0 and fires the listener's exit; onEntered and onEnd reset it.
     */
    private var activeCount = 0

    public override fun onStart() {
        activeCount++
        if (activeCount == 1) {
            source.provider.listener.onStart()
        }
        DragSessionLookup.getSession(source.provider)?.callbacks?.onStart()
    }

    public override fun onEnd() {
        source.provider.listener.onEnd()
        activeCount = 0
    }

    public override fun onDrop(result: DragSourceEvent): DragSourceEvent? {
        val dragResult = source.provider.listener.onDrop(result)
        if (dragResult == null) return null

        val other = DragSessionLookup.getSession(source.provider)?.callbacks
        if (other == null) return dragResult

        // A null listener result stops the drop chain before the outer session sees it.
        return other.onDrop(dragResult)
    }

    public override fun onEntered() {
        activeCount = 0
        source.provider.listener.onEntered()
    }

    public override fun onExited() {
        val previous = activeCount
        activeCount = (previous - 1).coerceAtLeast(0)
        if (activeCount == 0 && previous > 0) {
            source.provider.listener.onExited()
        }
        DragSessionLookup.getSession(source.provider)?.callbacks?.onExited()
    }
}
