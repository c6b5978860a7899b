/*
 * A composable body that, when showBar is true, builds one ShipperDetailsSection entry. It reads
 * labels and automation ids from string resources, loads a chevron icon, and passes a click
 * handler that is remembered for each NavHostController instance. When showBar is false nothing is
 * emitted. When the composer allows skipping, the whole group is skipped instead.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import app.support.AutomationStrings
import androidx.navigation.NavHostController
import app.resources.PainterResources
import resources.StringResources
import app.ui.ShipperDetailsSection
import com.galberio.mobile.android.R
import kotlin.Unit

class ButtonBarContent(
    private val viewModel: NavHostController,
    private val showBar: Boolean,
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, changed: Int) {
        val composer = composer as Composer
        // The body runs unless the low two bits of changed equal 2 and the composer reports it may
        // skip. In that case the else branch skips to the end of the group.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (showBar) {
                // The icon description and the card automation id come from the same string
                // resource, but only the id is passed through joinWithUnderscore.
                val iconContentDesc = StringResources.stringResource(composer, R.string.registration_about_btn_automationId)
                val icon = PainterResources.painterResource(R.drawable.ic_chevron_right, composer, 6)
                val cardAutomationId = AutomationStrings.joinWithUnderscore(
                    StringResources.stringResource(composer, R.string.registration_about_btn_automationId)
                )
                val sectionAutomationId = AutomationStrings.joinWithUnderscore(
                    StringResources.stringResource(composer, R.string.all_shipper_details_automation_id)
                )
                val primaryLabel = StringResources.stringResource(composer, R.string.registration_about_text)
                val secondaryLabel = StringResources.stringResource(composer, R.string.change_country_or_language_text)

                // Remembered click handler, recreated when the controller changes
                composer.startReplaceGroup(-1849616540)
                // A new NavControllerClickLambda is built on first composition, when the slot
                // still holds Composer.Empty, or when a different controller instance arrives.
                // Otherwise the stored handler is reused, so ShipperDetailsSection receives the
                // same reference across recompositions.
                val controllerChanged = composer.changedInstance(viewModel)
                var onClickListener = composer.rememberedValue()
                if (controllerChanged || onClickListener == Composer.Empty) {
                    onClickListener = NavControllerClickLambda(viewModel, 0)
                    composer.updateRememberedValue(onClickListener)
                }
                val onClick = onClickListener as () -> Unit
                // This must pair with the startReplaceGroup above. A return placed between the two
                // calls would leave the group open.
                composer.endReplaceGroup()

                // The arguments are positional, so their order must match ShipperDetailsSection's
                // parameter list. The nulls, the false and the trailing integers are fixed values
                // passed along with the composer.
                ShipperDetailsSection(
                    sectionAutomationId,
                    cardAutomationId,
                    null,
                    icon,
                    iconContentDesc,
                    null,
                    null,
                    false,
                    null,
                    onClick,
                    primaryLabel,
                    secondaryLabel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    1044964,
                )
            }
        } else {
            // Nothing is emitted on this path, and the previously composed content is kept as it
            // was.
            composer.skipToGroupEnd()
        }
    }
}
