/*
 * Lays out one location card as a full-width padded column: the distance and hours row, the
 * address, a badge from the location's type, then the details area. The parameter named
 * locationType is passed on as the row's addressLabel, while the row's own locationType comes from
 * retailLocationDetails.
 */
package selrirel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.changedelivery.ui2.LocationDetails
import selrirel.SelriRelDetailsState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails

@Composable
fun ColumnScope.LocationCardContent(
    locationCount: Int,
    retailLocationDetails: RetailLocationDetails,
    dalleNorData: String,
    locationType: String,
    state1: SelriRelDetailsState,
    navController: androidx.navigation.NavController
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.dimen_8dp)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        // A null type becomes an empty string both for the row and for the badge below.
        val badgeType = retailLocationDetails.locationType
        DistanceAndHoursRow(
            locationCount = locationCount,
            locationType = retailLocationDetails.locationType.orEmpty(),
            dalleNorData = dalleNorData,
            addressLabel = locationType,
            retailLocationDetails = retailLocationDetails
        )
        AddressSection(retailLocationDetails = retailLocationDetails)
        // isAvailable is always true here, whatever the location's data says.
        LocationDetails(
            type = badgeType.orEmpty(),
            isAvailable = true,
        )
        // The details area gets the shared state and navController so its actions can navigate
        // from this card.
        LocationDetailsScreen(
            state1,
            retailLocationDetails,
            dalleNorData,
            navController
        )
    }
}
