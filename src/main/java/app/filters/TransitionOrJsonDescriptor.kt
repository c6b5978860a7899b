/*
 * Serves two unrelated lambdas, chosen by kind: 0 builds an animated content transform, and any
 * other value fills the element list of a JSON element class descriptor. The argument is cast to
 * the type each branch needs, so a kind that does not match its argument throws
 * ClassCastException.
 */
package app.filters

import app.home.ModeSwitchAction
import app.membership3.DefaultActionLambda
import app.login.ui3.DefaultResultLambda

class TransitionOrJsonDescriptor(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p: Any): Any {
        if (kind == 0) {
            val scope = p as androidx.compose.animation.s_2
            // When a() exceeds c(), the entering content uses the identity offset and the exiting
            // content uses ForwardExitOffset; otherwise the entering content uses
            // BackwardEnterOffset and the exiting content uses the identity. For example, a()=2
            // and c()=1 take the first pair.
            return scope.b(
                when {
                        (scope.a() as Number).toInt() > (scope.c() as Number).toInt() ->
                            androidx.compose.animation.p_2.d(
                                androidx.compose.animation.e0_2.h(1, IdentityOrPopUpTo(0))
                                    .b(
                                        androidx.compose.animation.e0_2.c(
                                            null,
                                            3
                                        )),
                                androidx.compose.animation.e0_2.i(ForwardExitOffset())
                                    .b(
                                        androidx.compose.animation.e0_2.d(
                                            null,
                                            3
                                        )))
                        else ->
                            androidx.compose.animation.p_2.d(
                                androidx.compose.animation.e0_2.h(1, BackwardEnterOffset())
                                    .b(
                                        androidx.compose.animation.e0_2.c(
                                            null,
                                            3
                                        )),
                                androidx.compose.animation.e0_2.i(IdentityOrPopUpTo(0))
                                    .b(
                                        androidx.compose.animation.e0_2.d(
                                            null,
                                            3
                                        )))
                    },
                androidx.compose.animation.p_2.c(2))
        }
        val descriptor = p as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
        // Elements are indexed in the order they are added, so JsonPrimitive is 0 and JsonArray is
        // 4; reordering these calls changes each index.
        descriptor.element("JsonPrimitive",
            ws.n_2(ModeSwitchAction(1)))
        descriptor.element("JsonNull",
            ws.n_2(DefaultActionLambda(1)))
        descriptor.element("JsonLiteral",
            ws.n_2(DefaultResultLambda(1)))
        descriptor.element("JsonObject",
            ws.n_2(ws.k_2()))
        descriptor.element("JsonArray",
            ws.n_2(ws.l_2()))
        // Unit matches the builder lambda's return type.
        return Unit
    }


}
