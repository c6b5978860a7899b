/*
 * Holds two unrelated two-argument callbacks, chosen by mode: mode 0 composes a ClickableLabel
 * from a stored modifier, text and click action, and mode 1 moves a text field's cursor handle
 * while it is dragged. In mode 1 the drag reference accumulates the total drag, the cursor
 * reference holds the starting point, and each call places the handle at their sum before trying
 * to snap the cursor to the nearest offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.callbacks2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.Modifier
import java.io.Serializable
import kotlin.jvm.internal.Ref

class SelectionDragHandler private constructor(
    private val mode: Int,
    private val action: Any,
    private val subject: Any,
    private val payload: Serializable
) : Function2<Any?, Any?, Any?> {
    // The Int argument is not read; this form always uses mode 0.
    constructor(changed: Int, modifier: Modifier, text: String, onClick: Function0<Unit>) : this(0, onClick, modifier, text)

    /**
     * Arguments are stored out of order: the drag total goes in action, the selection state in
     * subject and the start position in payload.
     */
    constructor(selectionState: TextFieldSelectionState, dragRef: Ref.LongRef, cursorRef: Ref.LongRef) : this(1, dragRef, selectionState, cursorRef)

    override fun invoke(dragState: Any?, params: Any?): Any? {
        when (mode) {
            0 -> PhoneEnrollmentScreens.ClickableLabel(
                F0.U0_2.a(1),
                dragState as Composer,
                subject as Modifier,
                payload as String,
                action as Function0<Unit>
            )

            else -> {
                val dragRef = action as Ref.LongRef
                val selectionState = subject as TextFieldSelectionState
                val curPosRef = payload as Ref.LongRef
                val dragTracker = dragState as androidx.compose.ui.input.pointer.PointerInputChange
                val offset = params as Offset
                // Example: a running total of (3, -2) plus a delta of (1, 1) becomes (4, -1),
                // stored back as a packed Long.
                dragRef.element = (Offset(dragRef.element) + offset).packedValue
                val key = Handle.Cursor
                // With a start of (100, 40) and that total, the handle is asked to move to (104,
                // 39).
                val newPos = Offset(curPosRef.element) + Offset(dragRef.element)
                selectionState.updateHandleDragging(key, newPos)
                // Once the cursor is placed, the drag tracker is signalled and a TextHandleMove
                // haptic is sent, if haptic feedback is set.
                if (selectionState.placeCursorAtNearestOffset(selectionState.handleDragPosition)) {
                    dragTracker.consume()
                    selectionState.hapticFeedBack?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }
        }
        return Unit
    }
}
