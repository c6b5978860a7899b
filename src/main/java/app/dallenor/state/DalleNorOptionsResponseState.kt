/*
 * Keeps a non-null options response in a reassignable field of a DataStateHolder, so it can be
 * replaced in place.
 */
package app.dallenor.state

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse

class DalleNorOptionsResponseState(
    var response: DalleNorOptionsResponse  = DalleNorOptionsResponse()
): BaseState(){
}
