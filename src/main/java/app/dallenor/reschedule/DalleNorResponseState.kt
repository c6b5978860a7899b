package app.dallenor.reschedule

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorResponse

/**
 * Defaults to an empty DalleNorResponse so the holder exists before any response arrives.
 */
class DalleNorResponseState(val dalleNorResponse: DalleNorResponse? = DalleNorResponse()) : DataStateHolder()
