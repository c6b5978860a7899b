package dragdrop

import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

/**
 * A session lookup provides access to [DragSessionProvider] objects through
 * modifier locals.
 *
 * The [DragSessionProvider] can be searched for using [getSession].
 *
 * The [sessionKey] local is used to store the given provider.
 */
object DragSessionLookup {
    /**
     * Defaults to null, so nodes with no provider above them get no session.
     */
    public val sessionKey: ProvidableModifierLocal<DragSessionProvider?> = modifierLocalOf { null }

    /** Gets the closest [DragSessionProvider], or null when [node] is not attached. */
    public fun getSession(node: ModifierLocalModifierNode): DragSessionProvider? {
        // Reading a modifier local requires an attached node.
        if (node.node.isAttached.not()) return null
        val apply = with(node) { sessionKey.current }
        return apply
    }
}
