package app.addressbook.ui

import address.AddressUiState
import app.account.PreferenceDataState
import app.account.ResultState
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import androidx.compose.runtime.mutableIntStateOf as IntStateHolder
import F0.y1_2 as StateFactory
import androidx.compose.runtime.MutableState as StateHolder

class ProfileUiState {
    var upgradeState = StateFactory.g(AddressUiState())

    var userData = StateFactory.g(UserDataPreference())
    /**
     * Element type is Any?, so readers must cast each entry.
     */
    var countries = StateFactory.g(emptyList<Any?>())

    var query = StateFactory.g("")

    var loading: StateHolder<Boolean> = StateFactory.g(false)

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
    var loadState: StateHolder<FieldStringBuilder> = StateFactory.g(FieldStringBuilder.NONE)

    var enrollment: StateHolder<MCEnrollmentModel> = StateFactory.g(MCEnrollmentModel())

    var addressList: StateHolder<AddressList> = StateFactory.g(AddressList())

    /**
     * val, unlike the other fields, so this ResultState instance never changes after construction.
     */
    val preferencesFlow: ResultState<PreferenceDataState> =
        ResultState(PreferenceDataState(PreferencesDataModel()))

    var saving: StateHolder<Boolean> = StateFactory.g(false)

}
