/*
 * Lays out the retail location details screen inside the padding it receives. It shows the
 * location content when a location model exists, then the hours section, info text and retail
 * location section. All of this comes from the selected location state.
 */
package app.selrirel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.selrirel.ui.showLocationContent
import app.changedelivery.ui2.LocationHrsSection
import app.changedelivery.ui2.ProgressOverlay
import deliverylocation.SelectedLocationState
import androidx.navigation.NavHostController
import coil3.compose.k_2
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel

internal class RetailLocationColumn(
    private val detailsModel: SelectedLocationState,
    private val isExpanded: MutableState<Boolean>,
    private val navigator: NavHostController,
    private val locationModel: LocationModel?,
) : @Composable (PaddingValues) -> Unit
{

    @Composable
    override fun invoke(it: PaddingValues) {
        val detailsModel1 = detailsModel

        // Applying the incoming padding keeps the content clear of the surrounding bars.
        Column(modifier = k_2.c(Modifier.padding(it)))
        {
            // The inner column scrolls vertically and takes the remaining height of the outer
            // column through weight(1f).
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(2131165318))
                    .weight(1f)
            )
            {
                // With a null location model the location content is skipped and the rest still
                // renders.
                if (locationModel != null){
                    showLocationContent(locationModel, detailsModel.userDataPreference, true)
                }

                // ProgressOverlay is drawn both before and after the hours section.
                ProgressOverlay()
                LocationHrsSection(detailsModel1.locationHrsData)
                ProgressOverlay()

                LocationInfoText()
                // These values come from the state's initial values, while the other arguments are
                // read from detailsModel directly.
                val initialValues = detailsModel.selectedLocationInitialValues.retailLocationDetails
                val addressType = detailsModel.addressType
                RetailLocationSection(
                    retailLocationDetails = initialValues,
                    userDataPreference = detailsModel.userDataPreference,
                    detailsModel = detailsModel1,
                    addressType = addressType,
                    navigator = navigator,
                    isExpanded = isExpanded,
                )
            }
        }
    }
}
