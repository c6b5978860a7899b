package selrirel

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationsResponse
import app.screen.compose.DataStateHolder as BaseState
// The response is only built as a default argument; it is not stored.
class CompleteGetLocationsState(
    alternateLocationsResponse: GetLocationsResponse? = GetLocationsResponse()
): BaseState() {
    /** [dataState] under the name that the alternate location screens read it by. */
    val state get() = dataState
}
