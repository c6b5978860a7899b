package app.addressbook.ui

import address.AddressUiState
import app.account.PreferenceDataState
import app.account.ResultState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import state.IntStateHolder
import state.StateFactory
import state.StateHolder

class ProfileUiState {
    var upgradeState = StateFactory.state(AddressUiState())

    var userData = StateFactory.state(UserDataPreference())
    /**
     * Element type is Any?, so readers must cast each entry.
     */
    var countries = StateFactory.state(emptyList<Any?>())

    var query = StateFactory.state("")

    var loading: StateHolder<Boolean> = StateFactory.state(false)

    /**
     * The IntStateHolder here is discarded at once, so its -1 value reaches nothing in this class.
     */
    init {
        // The holder is created but not kept.
        IntStateHolder(-1)
    }

    /**
     * Starts at FieldStringBuilder.NONE, so readers can tell no load has begun.
     */
    var loadState: StateHolder<FieldStringBuilder> = StateFactory.state(FieldStringBuilder.NONE)

    var enrollment: StateHolder<MCEnrollmentModel> = StateFactory.state(MCEnrollmentModel())

    var addressList: StateHolder<AddressList> = StateFactory.state(AddressList())

    /**
     * val, unlike the other fields, so this ResultState instance never changes after construction.
     */
    val preferencesFlow: ResultState<PreferenceDataState> =
        ResultState(PreferenceDataState(PreferencesDataModel()))

    var saving: StateHolder<Boolean> = StateFactory.state(false)

}
