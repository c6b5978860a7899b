/*
 * Deep-link configuration block that sets a fixed https uriPattern on a NavDeepLinkDslBuilder for
 * any nonzero kind; kind 0 leaves the argument untouched.
 */
package app.changedelivery2

import androidx.navigation.NavDeepLinkDslBuilder
class JalviRixDeepLink(
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                /* no-op */
            }
            else -> {
                (it as NavDeepLinkDslBuilder).uriPattern = "https://www.shipping.example/ppc/ppc.html/preferencePage/mychoicePreference/jalvirix"
            }
        }
    }
}
