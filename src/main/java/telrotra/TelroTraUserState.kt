/*
 * Groups three ResultState values, getRaldeDorApiState, imsSessionState and sharedSessionState,
 * each starting with data built from default-constructed models rather than null.
 */
package telrotra

import app.account.ResultState
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import ims.SharedSessionHolder
import ims.StartupModelHolder

data class TelroTraUserState(
    val getRaldeDorApiState: ResultState<TelroTraApiState> = ResultState(
        data = TelroTraApiState(MINOLINSessionResponse())
    ),
    val imsSessionState: ResultState<StartupModelHolder> = ResultState(StartupModelHolder(StartupModel())),
    val sharedSessionState: ResultState<SharedSessionHolder> = ResultState(SharedSessionHolder())
)
