/*
 * Deep-link configuration block that sets a custom-scheme uriPattern on a NavDeepLinkDslBuilder
 * for kinds other than 0 and 1; both of those kinds do nothing.
 */
package app.changedelivery2

import androidx.navigation.NavDeepLinkDslBuilder
class NavDeepLinkBuilder(
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                /* no-op */
            }
            1 -> {
                /* no-op */
            }
            else -> {
                (it as NavDeepLinkDslBuilder).uriPattern = "shippingmobile://shipping.example/mychoicepreferences"
            }
        }
    }
}
