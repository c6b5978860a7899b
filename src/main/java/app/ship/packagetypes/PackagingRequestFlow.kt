/*
 * Fetches packaging types for a shipment between two addresses and emits them to a collector as
 * Resource values. It emits Loading first, fetches a token, calls the package dimensions endpoint
 * and then submits a packaging request. When the submission succeeds, its packages filter the
 * dimension results. The dimensions call alone decides whether the final emission is a success or
 * an error. Exceptions, including failed casts, end in an error with code "-1".
 */
package app.ship.packagetypes

import app.nav.Logger2
import app.packages.PackagingTypesData
import app.packages.PackageAddressMapper
import app.callelix.PackagesResponseMapper
import app.support.TokenProvider
import app.support.buildTokenHeaders
import app.support.ErrorMessageTables
import app.support.getTruncatedClassName
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.ship.packagesTab.data.model.PackagesAPIResponse
import com.galberio.mobile.android.ship.packagesTab.data.model.PackagesV2Response
import com.galberio.mobile.android.ship.packagesTab.domain.model.Agent
import com.galberio.mobile.android.ship.packagesTab.domain.model.PackagingRequestV2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class PackagingRequestFlow(
    private val repository: PackagingTypesRepository,
    private val origin: PackageAddress,
    private val destination: PackageAddress
) {

    suspend fun emitPackagingTypes(collector: FlowCollector<Resource<PackagingTypesData>>) {
        collector.emit(Resource.Loading(null))
        try {
            // Origin and destination are each mapped to an agent address and tagged with the codes
            // 20 and 30.
            val request = PackagingRequestV2(
                "SmallPackage",
                "None",
                mutableListOf(
                    Agent(20, PackageAddressMapper.toAgentAddress(origin)),
                    Agent(30, PackageAddressMapper.toAgentAddress(destination))
                )
            )
            // The flag picks the token source: fetchToken when it is enabled, fetchTokenWithoutUot
            // otherwise.
            val useUot = repository.mapper.isUotEnabled()

            val provider = if (!useUot) {
                TokenProvider.fetchTokenWithoutUot(repository.dataStore)
            } else {
                TokenProvider.fetchToken(repository.dataStore)
            }

            // The two requests run one after the other with the same token.
            val typesResponse = repository.api.callApi {
                // Headers are built anew inside each callApi block from the same provider.
                val headersMap = provider.buildTokenHeaders()
                repository.api.apiService.getPackageDimensions(headersMap)
            }

            val response = repository.api.callApi {
                val headersMap = provider.buildTokenHeaders()
                repository.api.apiService.submitPackaging(headersMap, request)
            }

            // When the submission did not succeed, the dimension results are mapped without
            // filtering.
            val packagingData = when (response) {
                is Resource.Success -> {
                    val initialPackages =
                        typesResponse.data?.let { data ->
                            PackagesResponseMapper.toPackagingResult(data as PackagesAPIResponse)
                        }
                    // filterPackagingTypes gets the mapped dimension list and the submission's
                    // packages, and either may be null, for example when typesResponse carries no
                    // data.
                    val filtered = repository.filterPackagingTypes(
                        initialPackages, (response.data as PackagesV2Response?)?.packages
                    )
                    filtered
                }

                else -> typesResponse.data?.let { PackagesResponseMapper.toPackagingResult(it as PackagesAPIResponse) }
            }

            // A failed submission still yields Success here, because only typesResponse decides
            // the outcome.
            val finalResult: Resource<PackagingTypesData> = when (typesResponse) {
                is Resource.Success -> Resource.Success(
                    typesResponse.responseCode,
                    packagingData, null
                )

                else -> Resource.Error(
                    null,
                    null,
                    ErrorMessageTables.findAccountErrorResId(typesResponse.errorCode).toString(),
                    typesResponse.errorCode
                )
            }

            collector.emit(finalResult)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any Exception, including a ClassCastException from the casts above, is emitted as an
            // error with code "-1" before it is logged.
            collector.emit(Resource.Error<PackagingTypesData>(null, null, null, "-1"))
            Logger2.d(getTruncatedClassName(collector), ex)
        }
    }

}
