package locationdetails

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsResponse

/**
 * What the locations service answered: the locations found, with the request's
 * [DataStateHolder.dataState], message and error code.
 */
class LocationsState(@JvmField var locations: GetLocationsResponse? = null) : DataStateHolder()
