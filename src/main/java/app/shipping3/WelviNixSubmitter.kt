/*
 * Shows a cross icon that removes the applied promo code. The icon appears only while the view
 * model's promo code is non-empty, and a tap calls onRemovePromoCodeClicked on the event holder.
 * The icon is set up through an IconParams object filled in with apply.
 */
package app.shipping3

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.payment.shipping.ReviewAndPayInitialUserState
import app.payment.shipping.ReviewAndPayEvent
import components.AppIcon as ThemedPainterIcon
import app.ui.state.IconParams

@Composable
fun WelviNixSubmitter(
    viewModel: ReviewAndPayInitialUserState,
    stateHolder: ReviewAndPayEvent,
    promoCodeRemoveContentDescription: String,
    removeClickedEventKey: String
) {
    // The check uses isNotEmpty rather than isNotBlank, so a code made only of spaces still shows
    // the remove icon.
    if (viewModel.promoCode.value.isNotEmpty()) {
        ThemedPainterIcon(
            IconParams().apply {
                setPainter(painterResource(id = R.drawable.ic_cross_16dp))
                // The order is padding, then clickable, semantics and the test tag, so the end
                // padding is not part of the tappable area.
                setModifier(
                    Modifier.padding(end = dimensionResource(id = R.dimen.define_delivery_date_line_space))
                        .clickable {
                            stateHolder.onRemovePromoCodeClicked()
                        }
                        .semantics(mergeDescendants = false) {
                            // With mergeDescendants = false, this description stays on this node
                            // and does not absorb child semantics.
                            contentDescription = promoCodeRemoveContentDescription
                        }
                        .testTag(removeClickedEventKey)
                )
                // The same description is also passed to IconParams, in addition to the semantics
                // modifier above.
                setContentDescription(promoCodeRemoveContentDescription)
            }
        )
    }
}
