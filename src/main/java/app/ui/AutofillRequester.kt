/*
 * Asks the platform AutofillManager to offer suggestions for one Compose autofill node. The node
 * id serves as the virtual view id, and its window bounds anchor the request. A shared boolean
 * flag lets a request be deferred and then issued once through requestIfPending.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import kotlin.jvm.internal.Ref

/**
 * Requests autofill from the Autofill Framework for a single [AutofillNode] anchored to [view].
 */
class AutofillRequester(
    context: Context,
    private val view: View,
    val autofillNode: AutofillNode,
    private val pending: Ref.BooleanRef,
    private val autofill: Autofill?,
) {
    private val autofillManager = context.getSystemService(AutofillManager::class.java)

    fun requestAutofill() {
        val autofillId = autofillNode.id
        val box =
            autofillNode.boundingBox
                ?: error("BoundingBox is not provided yet")
        // Truncates the float bounds toward zero, so for example a left edge of 12.9 becomes 12.
        val bounds = Rect(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt())
        autofillManager!!.requestAutofill(view, autofillId, bounds)
    }

    /**
     * Requests autofill once if a request is pending.
     */
    fun requestIfPending() {
        if (pending.element) {
            // Clears the flag before the request, so the request is not repeated even if
            // requestAutofill throws.
            pending.element = false
            requestAutofill()
        }
    }
}
