/*
 * Serves the brine-ren contract from the user data kept in the data store. Reads and submits
 * return cold flows, so nothing runs until they are collected. The fetch and submit flows emit
 * Loading first, then one or more Resources from the API executor or a data source. Each request
 * builds its headers fresh, with the token from TokenProvider and the address token from the
 * stored user preferences. The leave-at request is handed to DriverReleaseFlow, which reads back
 * through this repository and dataStore4.
 */
package app.caltarix

import app.auth2.AuthRepository
import app.service.contract.BrineRenService
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import delivery.request.SubmitDeliveryRequest
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.Logger2
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Passes the same data store to UserSessionRepository, which supplies fetchUserPreferenceInternal
 * for the enrollment and address token reads.
 */
class BrineRenRepository @Inject constructor(
    internal val apiExecutor: AuthRepository,
    private val dataStore: DataStoreManager
) : UserSessionRepository(dataStore), BrineRenService {


    override fun getBrineRen(inquiryNumber: String): Flow<Resource<BrineRenResponse>> =
        flow {
            emit(Resource.Loading())
            // A new data source is made on every collection for this inquiry number, and all of
            // its emissions are forwarded after Loading.
            val dataSource: BrineRenDataSource = BrineRenDataSourceFactory.create(inquiryNumber, dataStore)
            emitAll(dataSource.fetchBrineRenData())
        }
            .flowOn(Dispatchers.IO)
            .catch { error ->
                Logger2.e(
                    this.javaClass.getTruncatedClassName(),
                    "Failed to fetch driver instruction data"
                )
                // The catch sits after flowOn, so it catches failures raised on the IO side and
                // emits the error on the collector's context. A null message becomes the text
                // "null".
                emit(Resource.Error(message = error.message.toString()))
            }

    /**
     * The stored user data is read once, so one label is emitted per collection.
     */
    override fun getBrineRenSource(): Flow<String?> = flow {
        getUserPreferencesFlow().collect { userEnroll ->
            when {
                // For example, an enrollment number "123" gives "Enrolled". A blank enrollment
                // number with a status other than "Enrolled" and registration "R9" gives "Not
                // Enrolled", which is the same label as the final branch.
                !userEnroll.enrollmentNumber.isBlank() -> {
                    "Enrolled".let { emit(it) }
                }
                !userEnroll.partialEnrollNumber.isBlank() -> {
                    "Not Enrolled".let { emit(it) }
                }
                else -> {
                    "Not Enrolled".let { emit(it) }
                }
            }
        }
    }

    override fun submitBrineRen(
        request: BrineRenRequest?,
        enrollmentNo: String
    ): Flow<Resource<BrineRenResponse>> {
        return flow {
            emit(Resource.Loading())
            // The address token is read before callApi runs, and a blank stored token is sent as
            // "".
            val addressToken = fetchAddressToken()
            val token = TokenProvider.getTokenData(dataStore)
            val response = apiExecutor.callApi {
                val headers = hashMapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json"
                ).apply {
                    // A new transId is generated on every submit; the other added headers come
                    // from config, the caller and the stored tokens.
                    put("transactionSrc", "MOBILE")
                    put("transId", TransIdGenerator.generateTransId())
                    put("locale", AppConfig.locale)
                    put("EnrollmentNumber", enrollmentNo)
                    put("AddressToken", addressToken)
                    // The header joins type and token with one space, for example "Bearer abc".
                    put("Authorization", token.tokenType + " " + token.accessToken)
                }
                apiExecutor.apiService.submitBrineRen(headers, request)
            }
            // The executor's result is emitted as it is. There is no catch here, so anything
            // callApi throws reaches the collector.
            emit(response)
        }
    }

    private suspend fun fetchAddressToken(): String {
        var addressToken = ""
        val userData = fetchUserPreferenceInternal()
        // A whitespace-only token counts as blank, so "" is returned for it.
        if (!userData.addressToken.isBlank()) {
            addressToken = userData.addressToken
        }
        return addressToken
    }


    /** The store the request flows (BrineRenFlow, DriverReleaseFlow) read the token from. */
    internal val dataStore4: DataStoreManager get() = dataStore

    /** Where a driver may leave the member's packages: Loading, then the answer of GET getLeaveAt. */
    @Suppress("UNCHECKED_CAST")
    override fun getLeaveAt(): Flow<Resource<*>> =
        flow<Any?> { DriverReleaseFlow(this@BrineRenRepository).invoke(this) } as Flow<Resource<*>>

    /** The number of an enrollment begun but not completed: the registration number while the status is not "Enrolled". */
    private val UserDataPreference.partialEnrollNumber: String
        get() = if (enrollmentStatus.equals("Enrolled", ignoreCase = true)) "" else registrationNumber

    /** The stored user data, as a flow of the one value read now. */
    private fun getUserPreferencesFlow(): Flow<UserDataPreference> = flow { emit(fetchUserPreferenceInternal()) }

    /**
     * Saves where the driver leaves [trackingNumber] and the note for the driver, on that package
     * alone or, with [isAllPackages], on every future package too.
     */
    override suspend fun updateDeliveryInstructions(
        isAllPackages: Boolean,
        leaveAtCode: String?,
        leaveAtLoc: String?,
        trackingNumber: String?,
        packageInstruction: String?
    ): Resource<*> {
        // Uses the same token format as submitBrineRen but adds inquiryType "M" and builds an
        // immutable map.
        val token = TokenProvider.getTokenData(dataStore)
        val headers = mapOf(
            "Authorization" to token.tokenType + " " + token.accessToken,
            "Accept" to "application/json",
            "Content-Type" to "application/json",
            "transactionSrc" to "MOBILE",
            "transId" to TransIdGenerator.generateTransId(),
            "inquiryType" to "M"
        )
        // A null code or description becomes "", while a null customer instruction is passed on
        // unchanged.
        val instructions = DeliveryInstructions(
            applyToAllShipments = isAllPackages,
            leaveAtCode = leaveAtCode.orEmpty(),
            leaveAtDescription = leaveAtLoc.orEmpty(),
            customerInstruction = packageInstruction
        )
        // The address token is read inside the callApi block, after the headers are built.
        return apiExecutor.callApi {
            apiExecutor.apiService.submitDeliveryInstructions(headers, AppConfig.mobileSource, trackingNumber.orEmpty(),
                SubmitDeliveryRequest(deliveryInstructions = instructions, addressToken = fetchAddressToken()))
        }
    }
}
