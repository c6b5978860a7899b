package app.signup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavDeepLinkDslBuilder
import o1.E_2
import kotlin.Unit

/** Branch 0 applies semantics to the receiver; any other branch sets the login deep link pattern. */
internal class ActionDispatcher(
    private val branch: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any branch other than 0 expects a NavDeepLinkDslBuilder; a different argument type fails
        // the cast.
        when (branch) {
            0 -> E_2.d(p1 as SemanticsPropertyReceiver)
            else -> (p1 as NavDeepLinkDslBuilder).uriPattern = "shipmobile://shipping.example/login"
        }
    }
}
