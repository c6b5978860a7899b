/*
 * BaseState carrying a charges response; value defaults to a new GetADAChargesResponse, not null.
 */
package vh

import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.GetADAChargesResponse

import app.ui.state.BaseState

data class GetADAChargesCompleteState(
    val value: GetADAChargesResponse? = GetADAChargesResponse(),
) : BaseState()
