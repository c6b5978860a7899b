package deliverylocation

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails

/**
 * Initial values for the Selected Location screen:
 * delivery hold data and retail location details.
 */
data class SelectedLocationInitialValues(
    /** Delivery hold data for the selected location flow. */
    val dalleNorData: String = "",
    /** Retail location details of the selected location. */
    val retailLocationDetails: RetailLocationDetails = RetailLocationDetails()
)
