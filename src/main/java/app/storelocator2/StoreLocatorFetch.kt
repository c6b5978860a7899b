/*
 * Runs one store-location search as a suspend operation and reports its progress and outcome
 * through a flow collector. It first emits a loading state, then picks a guest or signed-in token
 * and builds the headers and nested request body from the constructor values. It calls the search
 * endpoint through the repository's call wrapper. A success with results is merged with locally
 * stored store entries and emitted as success. An empty result list, an error result or a thrown
 * exception each become an error state, and any other result re-emits loading.
 */
package app.storelocator2

import app.screen.compose.DataState
import com.galberio.mobile.android.pelvavik.storelocatore.model.AccessPointSearch
import com.galberio.mobile.android.pelvavik.storelocatore.model.AccessPointStatus
import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormat
import com.galberio.mobile.android.pelvavik.storelocatore.model.Code
import com.galberio.mobile.android.pelvavik.storelocatore.model.Geocode
import com.galberio.mobile.android.pelvavik.storelocatore.model.LocationSearchCriteria
import com.galberio.mobile.android.pelvavik.storelocatore.model.LocatorRequest
import com.galberio.mobile.android.pelvavik.storelocatore.model.OriginAddress
import com.galberio.mobile.android.pelvavik.storelocatore.model.Request
import com.galberio.mobile.android.pelvavik.storelocatore.model.SearchOption
import com.galberio.mobile.android.pelvavik.storelocatore.model.SortCriteria
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorRequest
import com.galberio.mobile.android.pelvavik.storelocatore.model.StoreLocatorResponse
import com.galberio.mobile.android.pelvavik.storelocatore.model.Translate
import com.galberio.mobile.android.pelvavik.storelocatore.model.UnitOfMeasurement
import com.galberio.mobile.android.util.Resource
import app.melronix.viewmodel.FilterType
import app.nav.Logger2 as Logger
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import app.analytics3.EventAnnotator
import app.util.StringChecks
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

/**
 * The constructor values are fixed for the instance and read on every invoke; storeCodes is
 * treated as a comma-separated list.
 */
class StoreLocatorFetch(
    private val repository: StoreLocatorRepository,
    val source: String,
    val latitude: String,
    val longitude: String,
    val countryCode: String,
    val storeCodes: String,
    val filterType: FilterType
) {
    /**
     * Each call emits a loading value first, then one value from the outcome handling below, in
     * that order.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<StoreLocatorModel>>
    ) {
        val storeModel = StoreLocatorModel()
        storeModel.dataState = DataState.LOADING
        collector.emit(Resource.Loading(storeModel))

        try {
            // The token is chosen by login state, and both paths read from the repository's
            // dataStore; a failure here lands in the catch block before any request is made.
            val tokenData =
                if (!repository.isLoggedIn())
                    TokenProvider.getGuestTokenData(repository.dataStore)
                else
                    TokenProvider.getTokenData(repository.dataStore)

            // The source is matched against this exact literal, and the same check also decides
            // the store codes sent in the params and the first search option.
            if (source == "FROM_UNIVERSAL_LOCATOR")
                Logger.startAction("Nearby Shipco Locations Request").start()
            else
                Logger.startAction("Nearby Shipco Store Request").start()

            // The lambda's result is whatever callApi returns, a Resource that the when block
            // below branches on.
            val response = repository.settings.callApi {
                val headers = linkedMapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json"
                )
                headers["transactionSrc"] = "MOBILE"
                headers["transId"] = TransIdGenerator.generateTransId()
                // The value is the token type and the access token joined by one space, for
                // example "Bearer abc".
                headers["Authorization"] = "${tokenData.tokenType} ${tokenData.accessToken}"
                val params = HashMap<String, String>()
                params["countryCode"] = countryCode
                // In universal mode the whole comma-separated string goes into this single param
                // unchanged; otherwise the fixed code "002" is used.
                params["storeCode"] = if (source == "FROM_UNIVERSAL_LOCATOR") storeCodes else "002"

                // The params map is attached as custom dimensions to a separately started logging
                // action, before the request goes out.
                EventAnnotator.addCustomDimensions(Logger.startAction("Locator API Request"), params)

                // The body asks for miles when the country code is exactly "US" or "PR" and
                // kilometres for any other code, so lowercase codes get kilometres.
                repository.settings.apiService.searchStoreLocations(
                    headers,
                    AppConfig.locatorUrl,
                    StoreLocatorRequest(
                        LocatorRequest(
                            Request("Locator", "1"),
                            OriginAddress(
                                Geocode(latitude, longitude),
                                AddressKeyFormat(countryCode = countryCode)
                            ),
                            Translate(AppConfig.locale),
                            UnitOfMeasurement(
                                if (countryCode == "US" || countryCode == "PR") "MI" else "KM"
                            ),
                            LocationSearchCriteria(
                                "15", "25", AccessPointSearch("01"),
                                ArrayList<SearchOption>().apply {
                                    // This first option is always added. In universal mode each
                                    // comma-separated piece becomes a Code with no trimming, so
                                    // "002,005" gives two codes and "002, 005" gives "002" and "
                                    // 005".
                                    add(
                                        SearchOption(
                                            AccessPointStatus("01"),
                                            if (source == "FROM_UNIVERSAL_LOCATOR")
                                                storeCodes.split(",").map { Code(it) }
                                            else
                                                listOf(Code("002"))
                                        )
                                    )
                                    // A second option is added only under the services filter, and
                                    // only when StringChecks.hasLength accepts storeCodes.
                                    if (filterType == FilterType.SERVICES_TYPE_FILTER && StringChecks.hasLength(
                                            storeCodes
                                        )
                                    )
                                        add(
                                            SearchOption(
                                                AccessPointStatus("03"),
                                                storeCodes.split(",").map { Code(it) },
                                                Code("02")
                                            )
                                        )
                                }
                            ),
                            SortCriteria("01")
                        )
                    )
                )
            }
            when (response) {
                is Resource.Success -> {
                    // Null data is replaced by a default response so the checks below can still
                    // run. If any link in the locatorResponse, searchResults, dropLocation chain
                    // is null, the comparison with true is false and the success branch is taken.
                    val responseModel = response.data ?: StoreLocatorResponse()
                    // A result list that is present but empty is reported as an error
                    if (responseModel.locatorResponse?.searchResults?.dropLocation?.isEmpty() == true) {
                        val emptyResultModel = StoreLocatorModel()
                        emptyResultModel.dataState = DataState.ERROR
                        collector.emit(Resource.Error(response.responseCode, emptyResultModel))
                    } else {
                        // All stored entities are loaded and passed, together with the response,
                        // into the conversion.
                        val storeLocatoreEntityList =
                            repository.database.storeLocatorDao().getAll()
                        val responseModel2 =
                            StoreLocatorRepository.toStoreLocatorModel(repository, responseModel, storeLocatoreEntityList)
                        // Only dropLocation is copied from the converted model into a fresh one,
                        // so any other fields the conversion sets are not emitted.
                        val storeModel1 = StoreLocatorModel()
                        Logger.startAction("Locator API Success").start()
                        storeModel1.dataState = DataState.SUCCESS
                        storeModel1.dropLocation = responseModel2.dropLocation
                        collector.emit(Resource.Success(response.responseCode, storeModel1))
                    }
                }

                is Resource.Error -> {
                    // The message and error code are carried both in the model and in the Resource
                    // itself.
                    val storeModel3 = StoreLocatorModel()
                    storeModel3.dataState = DataState.ERROR
                    storeModel3.message = response.message
                    storeModel3.errorCode = response.errorCode
                    collector.emit(
                        Resource.Error(
                            response.responseCode, storeModel3, response.message,
                            response.errorCode
                        )
                    )
                }

                else -> {
                    // Any other Resource variant is re-emitted as loading, so in that case the
                    // collector gets no success or error from this call.
                    val storeModel2 = StoreLocatorModel()
                    storeModel2.dataState = DataState.LOADING
                    collector.emit(Resource.Loading(storeModel2))
                }
            }
        } catch (e: Exception) {
            // The catch covers the token lookup, the request and the emits above. The error value
            // it sends has no response code, and the exception is reported only after that value
            // has been emitted.
            e.printStackTrace()
            val storeModel = StoreLocatorModel()
            storeModel.dataState = DataState.ERROR
            collector.emit(Resource.Error(data = storeModel))
            Logger.reportException(getTruncatedClassName(e), e)
        }
    }

}
