package household

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.edithouseholdmember.model.HouseHoldUpdatesResponse

/** What the service answered to a change of the household members ([a]), with the request's data state. */
class HouseholdUpdatesState(@JvmField var a: HouseHoldUpdatesResponse? = null) : DataStateHolder()
