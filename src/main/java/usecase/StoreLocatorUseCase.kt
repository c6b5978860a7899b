package usecase

import app.melronix.viewmodel.FilterType
import app.storelocator2.StoreLocatorFetch
import app.storelocator2.StoreLocatorRepository
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The store locator's use case: the store search near a point (StoreLocatorFetch) and the stores
 * the user keeps in the database (my store, the saved ones), over StoreLocatorRepository.
 */
class StoreLocatorUseCase(private val repository: StoreLocatorRepository) {

    /** Searches the stores near [latitude]/[longitude] in the app's country; [serviceName] holds the comma-separated codes. */
    fun searchStores(
        latitude: String?,
        longitude: String?,
        pageQuery: String,
        serviceName: String,
        fromScreenName: String,
        locationType: FilterType,
    ): Flow<Resource<StoreLocatorModel>> = flow {
        StoreLocatorFetch(repository, fromScreenName, latitude.orEmpty(), longitude.orEmpty(), AppConfig.countryCode, serviceName, locationType)
            .invoke(this)
    }

    suspend fun getMyStoreLocation(): DropLocationModel? = repository.fetchDropLocations()

    suspend fun getSavedLocations(): List<DropLocationModel> = repository.loadDropLocations()

    suspend fun addSavedLocation(location: DropLocationModel): List<DropLocationModel> = repository.saveDropLocation(location)

    suspend fun deleteSavedLocation(location: DropLocationModel): List<DropLocationModel> = repository.findNearbyDropLocations(location)

    suspend fun getUserDataPreference(): UserDataPreference = repository.getUserDataPreference()
}
