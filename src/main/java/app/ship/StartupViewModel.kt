/*
 * Holds the startup use cases and the preferences repository that the loaders and handlers read
 * from. Each result is kept as a Compose mutable state paired with a read-only State view of the
 * same object. Creating the view model launches ConfigurationLoader, which fills in the user data
 * and the configuration.
 */
package app.ship

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.account.ResultState
import app.session2.SessionSupplier
import app.session2.SharedSessionProvider
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import ims.SharedSessionHolder
import ims.StartupModelHolder
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
internal class StartupViewModel(
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val configUseCase: SharedSessionProvider,
    val appDataPrefUtil : UserPrefsRepository,
) : ViewModel() {

    /**
     * Stays null until ConfigurationLoader's load has finished in the init coroutine.
     */
    internal var configuration: ConfigurationResponse? = null

    /**
     * Starts as Success over an empty holder. CookieFailureHandler replaces this value with a copy
     * rather than mutating it.
     */
    internal val imsCookieMutableState =
        mutableStateOf<ResultState<StartupModelHolder>>(ResultState.Success(StartupModelHolder()))
    /**
     * Same object as imsCookieMutableState, typed as read-only State, so writes through the
     * mutable state show here.
     */
    internal val imsCookieState: State<ResultState<StartupModelHolder>> = imsCookieMutableState

    /**
     * Starts as Success wrapping a holder with the default (empty) response, so observers never
     * read a missing value.
     */
    @JvmField
    internal val startupErrorMutableState =
        mutableStateOf<ResultState<SharedSessionHolder?>>(ResultState.Success(SharedSessionHolder()))
    /**
     * Read-only view of the same state object as startupErrorMutableState.
     */
    @JvmField
    internal val startupErrorState: State<ResultState<SharedSessionHolder?>> =
        startupErrorMutableState

    /**
     * Starts from a default UserDataPreference and is overwritten with the saved preference by
     * ConfigurationLoader.
     */
    internal val userDataMutableState = mutableStateOf(UserDataPreference())

    internal val userDataState: State<UserDataPreference?> = userDataMutableState

    init {
        // Loads the stored user data and configuration when the view model is created
        viewModelScope.launch {
            // The loader runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            ConfigurationLoader(this@StartupViewModel).load()
        }
    }
}
