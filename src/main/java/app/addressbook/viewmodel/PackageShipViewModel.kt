package app.addressbook.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.packages.PackagesTypesState
import app.ship.validation.AddressValidator
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.packagesTab.data.model.AvailablePackagingTypes
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import userdata.GetUserDataUseCase

/**
 * The packaging tab's view model (PackageScreens calls it PackagesViewModel): the carrier's
 * packaging types between the ship-from and ship-to addresses, split by PackagesContent into the
 * standard and non-standard lists.
 */
class PackageShipViewModel(
    private val addressValidator: AddressValidator,
    private val getUserData: GetUserDataUseCase
) : ViewModel() {

    val mutablePackagesTypeState: MutableState<PackagesTypesState> = mutableStateOf(PackagesTypesState())
    val packagesTypeState: State<PackagesTypesState> = mutablePackagesTypeState

    val standardPackages: MutableState<List<AvailablePackagingTypes>> = mutableStateOf(emptyList())
    val nonStandardPackages: MutableState<List<AvailablePackagingTypes>> = mutableStateOf(emptyList())

    val shipFromAddress: MutableState<PackageAddress> = mutableStateOf(PackageAddress())
    val shipToAddress: MutableState<PackageAddress> = mutableStateOf(PackageAddress())

    private val _userDataPreference = mutableStateOf(UserDataPreference())
    val userDataPreference: State<UserDataPreference> = _userDataPreference

    init {
        viewModelScope.launch { _userDataPreference.value = getUserData.loadUserData() }
    }

    /** Loading, then the types or the error that the packaging service answered. */
    suspend fun fetchPackageTypes(shipFrom: PackageAddress, shipTo: PackageAddress) {
        addressValidator.validate(shipFrom, shipTo).collect { result ->
            mutablePackagesTypeState.value = when (result) {
                is Resource.Loading -> PackagesTypesState(loading = true)
                is Resource.Success -> PackagesTypesState(packagingTypesData = result.data)
                is Resource.Error -> PackagesTypesState(errorMessage = result.message ?: result.errorCode, errorCode = result.errorCode)
            }
        }
    }
}
