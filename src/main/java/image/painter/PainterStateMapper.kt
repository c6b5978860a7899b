/*
 * Adapts one input according to the mode fixed at construction: mode 0 passes image states through
 * and only swaps the painter of error states, while any other mode registers a lifecycle observer
 * and returns a handle to it. The casts of first and second depend on the mode, so a mismatched
 * pair fails with ClassCastException when invoked.
 */
package image.painter

import androidx.lifecycle.LifecycleOwner
import coil3.compose.AsyncImagePainter
import createclaim.ui.LifecycleObserverDisposable
import createclaim.ui.ResumeEventObserver
import coil3.request.NullRequestDataException
import androidx.compose.ui.graphics.painter.Painter
/**
 * Function shared by two uses: [type] 0 maps an [AsyncImagePainter.State] to one drawing
 * [first] or [second]; any other [type] observes the lifecycle of [first] with the callback [second].
 */
class PainterStateMapper(
    val type: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val placeholder = first as Painter?
                val success = second as Painter?
                val state = input as AsyncImagePainter.State
                // Loading states return as is, before any painter choice is made.
                if (state is AsyncImagePainter.State.Loading) {
                    return state
                }

                return when (state) {
                    is AsyncImagePainter.State.Error -> {
                        // Use [placeholder] when the result's cause is [NullRequestDataException], else [success].
                        val result = state.result
                        val painter = if (result.throwable is NullRequestDataException) {
                            placeholder
                        } else {
                            success
                        }
                        // A null choice keeps the original error state and its painter rather than
                        // building an error with no painter.
                        if (painter != null) {
                            AsyncImagePainter.State.Error(painter, result)
                        } else {
                            state
                        }
                    }
                    else -> state
                }
            }
            else -> {
                val owner = first as LifecycleOwner
                @Suppress("UNCHECKED_CAST")
                val callback = second as Function1<Any?, Unit>
                // Each invoke in this mode adds a new observer, so calling it twice registers the
                // callback twice.
                val observer = ResumeEventObserver(callback)
                owner.lifecycle.addObserver(observer)
                return LifecycleObserverDisposable(owner, observer)
            }
        }
    }
}
