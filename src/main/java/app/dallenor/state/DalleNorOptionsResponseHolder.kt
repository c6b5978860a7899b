/*
 * Wraps a nullable options response in a DataStateHolder; by default it holds a new response, not
 * null.
 */
package app.dallenor.state

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse

class DalleNorOptionsResponseHolder(
    val response: DalleNorOptionsResponse? = DalleNorOptionsResponse()
): DataStateHolder(){
}
