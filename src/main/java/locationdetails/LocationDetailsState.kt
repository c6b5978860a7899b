package locationdetails

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse

/**
 * What the location-details service answered: the details of one location, with the request's
 * [DataStateHolder.dataState], message and error code.
 */
class LocationDetailsState(@JvmField var details: GetLocationDetailsResponse? = null) : DataStateHolder()
