/*
 * Draws AppTopBar, imported here as ShipperDetailsSection, with the EMPTY TopBarType. ErrorContent
 * wraps this body.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import app.ui.TopBarType as ContentType
import app.ui.AppTopBar as ShipperDetailsSection

object ErrorContentLambda : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        ShipperDetailsSection(type = ContentType.EMPTY)
    }
}
