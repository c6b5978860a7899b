/*
 * Holds the state of the in-progress shipments screen: the session and startup results, the
 * shipment list, the user preferences and a nullable flag. Every field has a default, so an empty
 * instance can be built without arguments.
 */
package app.shipments

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.account.ResultState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import com.galberio.mobile.android.startup.datamodel.StartupModel
import ims.SharedSessionHolder
import ims.StartupModelHolder

data class InProgressShipmentsUserState(
  val imsSessionState: ResultState<StartupModelHolder> = ResultState(data = StartupModelHolder(startupModel = StartupModel())),
  val sharedSessionState: ResultState<SharedSessionHolder> = ResultState(data = SharedSessionHolder()),
  var shipments: List<SessionItems> = emptyList(),
  val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference()),
  val fwsEnabled: Boolean? = false
)
