package app.ui2

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Fold step over context elements that mutates the shared remaining context as it goes, so each
 * invocation depends on earlier ones.
 */
class CoroutineContextFoldLambda(
    private val remaining: Ref.ObjectRef<CoroutineContext>,
    private val tintArrowDropDown: Boolean
) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext {
        return if (element is CopyableThreadContextElement<*>) {
            // A CopyableThreadContextElement key absent from the remaining context is added as is, or via copyForChild() when the flag
            // is set.
            val overwriting = remaining.element[element.key]
            if (overwriting == null) {
                acc + if (tintArrowDropDown) element.copyForChild() else element
            } else {
                // Element also present in the remaining context: drop it there and merge here
                remaining.element = remaining.element.minusKey(element.key)
                acc + element.mergeForChild(overwriting)
            }
        } else {
            // Elements that are not CopyableThreadContextElement pass through unchanged.
            acc + element
        }
    }
}
