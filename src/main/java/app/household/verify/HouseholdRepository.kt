package app.household.verify

import household.HouseholdUpdatesState
import app.household2.EditHouseHoldMemberRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/** The membership's household members as the service keeps them. */
interface HouseholdRepository {
    /** Replaces the household members of the enrollment that [request] names with the ones it lists. */
    fun updateHouseholdMembers(request: EditHouseHoldMemberRequest): Flow<Resource<HouseholdUpdatesState>>
}
