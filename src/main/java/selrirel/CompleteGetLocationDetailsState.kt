package selrirel

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse
import app.screen.compose.DataStateHolder as BaseState
/**
 * The response starts as an empty object, not null, and can be replaced later.
 */
class CompleteGetLocationDetailsState(
    var locationDetailsResponse: GetLocationDetailsResponse = GetLocationDetailsResponse()
): BaseState()
