@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package image.painter

import F0.F_2
import F0.U_2
import android.content.Context
import androidx.compose.runtime.Composer as a_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.o1_2
import coil3.request.ImageRequest
import gs.D0_2
import gs.E_2
import kotlinx.coroutines.CoroutineScope
import gs.J_2
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import ls.r_2

object ImageComposeUtils {

    // The immediate main dispatcher, or [Dispatchers.Unconfined] if it can't be used.
    val fallbackDispatcher: E_2 = try {
        // Reading Dispatchers.Default and calling Z0 act only as probes, and their results are discarded. Any
        // Throwable raised here selects Dispatchers.Unconfined instead.
        Dispatchers.Default
        val immediateDispatcher = r_2.a.b1()

        immediateDispatcher.Z0(EmptyCoroutineContext)

        immediateDispatcher
    } catch (e: Throwable) {
        Dispatchers.Unconfined
    }

    /**
     * Return a coroutine scope that is remembered across compositions.
     *
     * In inspection mode its context adds [Dispatchers.Unconfined]; otherwise it adds the immediate variant
     * of the parent scope's main dispatcher, or [fallbackDispatcher].
     */
    fun rememberImageScope(composer: a_2): CoroutineScope {
        // Remember a scope bound to the composition.
        var remembered = composer.rememberedValue()
        val empty = a_2.Empty
        if (remembered == empty) {
            val compositionScope = U_2.i(EmptyCoroutineContext, composer)
            val holder = F_2(compositionScope)
            composer.updateRememberedValue(holder)
            remembered = holder
        }
        val scope = (remembered as F_2).a

        val isPreview = composer.consume(o1_2.a_5) as Boolean
        val changed = composer.changed(scope) or composer.changed(isPreview)
        // This second y() reads the slot after the scope holder. Both reads must keep this order
        // on every composition, or the remembered values would swap.
        var imageScope = composer.rememberedValue()
        // The scope is rebuilt on first composition, or when the composition scope or the preview
        // flag changes.
        if (changed || imageScope == empty) {
            val context: CoroutineContext
            if (isPreview) {
                context = scope.coroutineContext + Dispatchers.Unconfined
            } else {
                val coroutineContext = scope.coroutineContext
                val dispatcher = coroutineContext[E_2.a_5]
                var childDispatcher: E_2 = fallbackDispatcher
                if (dispatcher is D0_2) {
                    // An UnsupportedOperationException from b1 leaves fallbackDispatcher in place.
                    try {
                        childDispatcher = dispatcher.b1()
                    } catch (e: UnsupportedOperationException) {
                        // keep the fallback dispatcher
                    }
                }
                context = coroutineContext + childDispatcher
            }
            imageScope = J_2.a(context)
            composer.updateRememberedValue(imageScope)
        }

        return imageScope as CoroutineScope
    }

    /**
     * Return an [ImageRequest] that is remembered across compositions.
     *
     * If [model] is already an [ImageRequest] it is returned as is; otherwise a request
     * for [model] is built with the current context and remembered.
     */
    fun rememberImageRequest(model: Any?, composer: a_2): ImageRequest {
        // Every startReplaceGroup is closed by an endReplaceGroup on both return paths. The early return closes both groups it
        // opened.
        composer.startReplaceGroup(1319639034)
        if (model is ImageRequest) {
            composer.startReplaceGroup(-72322677)
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return model
        }
        composer.startReplaceGroup(-72283431)
        val context = composer.consume(LocalContext) as Context
        // A new request is built only when the context or the model changes, or on first
        // composition.
        val changed = composer.changed(context) or composer.changed(model)
        var remembered = composer.rememberedValue()
        if (changed || remembered == a_2.Empty) {
            val builder = ImageRequest.a_2(context)
            builder.c = model
            remembered = builder.a()
            composer.updateRememberedValue(remembered)
        }
        val request = remembered as ImageRequest
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        return request
    }
}
