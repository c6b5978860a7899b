/*
 * Content lambda for an AnimatedVisibilityScope block: it renders the given rated packages with
 * showRatedPackages, and renders nothing when the list is null or empty.
 */
package app.payment.charges

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage

internal class AnimatedPackageListContent(
    private val packages: List<RatedPackage>?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (!packages.isNullOrEmpty()) {
            showRatedPackages(packages, composer, 0)
        }
    }
}
