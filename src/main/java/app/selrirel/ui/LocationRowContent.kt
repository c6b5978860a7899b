/*
 * Draws a row with a location summary toolbar, followed by either a confirmation card or a help
 * section. The choice depends on the selected location's entry point.
 */
package app.selrirel.ui

import jalvirix.ConfirmationCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import app.actions2.SwitchableAction
import app.selrirel.ui.LocationSummaryToolbar
import app.claims.holddate.HelpSection
import deliverylocation.SelectedLocationState
import androidx.navigation.NavHostController
import coil3.compose.k_2
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

class LocationRowContent(
    private val detailsModel: SelectedLocationState,
    private val isExpanded: MutableState<Boolean>,
    private val navigator: NavHostController,
    private val locationModel:  LocationModel,
) : @Composable() () -> kotlin.Unit
{
    @Composable
    override fun invoke() {
        Row(modifier = k_2.c(Modifier))
        {
            LocationSummaryToolbar(navigator, locationModel, isExpanded)

            // The ADL entry point shows a non-compact confirmation card, and every other entry
            // point shows the help section.
            if (detailsModel.entryPoint == EntryPoint.ADL){
                ConfirmationCard(navigator = navigator, isCompact = false)
            } else
            {
                // Keyed on both models, so the SwitchableAction is rebuilt only when either one
                // changes, not on every recomposition.
                val switchAction = remember(detailsModel, locationModel) {
                    SwitchableAction(2, detailsModel, locationModel)
                }
                HelpSection(navigator, switchAction)
            }
        }
    }
}
