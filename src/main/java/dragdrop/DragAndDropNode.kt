/*
 * Session provider whose callbacks forward drag events to the given source provider.
 */
package dragdrop

import dragsource.DragSourceProvider

class DragAndDropNode(public val provider: DragSourceProvider) :
    DragSessionProvider() {
    public override val callbacks: DragSessionCallbacks = DragSessionCallbacks(this)
}
