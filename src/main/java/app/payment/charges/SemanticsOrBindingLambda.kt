/*
 * For kinds 0, 1 and 2 this acts as a content-description setter. For any other kind it reads one
 * field of a Wire message through the stored binding and returns that field's value.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.squareup.wire.Message
import com.squareup.wire.internal.FieldBinding
import com.squareup.wire.internal.FieldOrOneOfBinding

class SemanticsOrBindingLambda(
    val target: Any,
    val kind: Int,
) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        when (kind) {
            0, 1, 2 -> {
                val text = target
                val scope = value as SemanticsPropertyReceiver
                scope.contentDescription = text as String
                return Unit
            }
            else -> {
                // The double cast only retypes the binding so that get accepts the message, and
                // its type arguments are not checked at run time.
                @Suppress("UNCHECKED_CAST")
                val binding = target as FieldBinding<*, *> as FieldOrOneOfBinding<Message<*, *>, *>
                val message = value as Message<*, *>
                return binding.get(message)
            }
        }
    }
}
