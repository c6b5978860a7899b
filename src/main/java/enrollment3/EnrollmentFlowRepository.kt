package enrollment3

import addaddress.AddAddressInitialValue
import address.model.UpdateServiceTermsConditionData
import app.auth2.AuthRepository
import app.service.contract.SignupApi
import app.support.PreferenceRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The sign-up's enrollment calls in the Resource form SignupApi's callers collect: each runs its own
 * enrollment3 step (LoginFlow, BelneNiaFlow, CreateEnrollmentFlow, UpdateServiceTermsFlow,
 * CompleteEnrollmentFlow: Loading, then the service's answer), a thrown exception ends as the
 * step's generic "-1" error, all on the IO dispatcher.
 *
 * The same class in another shape (flows of SignupData, on callback and Result forms of the auth
 * repository that exist nowhere) stands in the listed EnrollmentRepositoryImpl.kt, kept as it is;
 * this is the copy the build holds.
 */
class EnrollmentRepositoryImpl(
        val remote: AuthRepository,
        val dataStore: DataStoreManager,
        val local : UserPrefsRepositoryImpl
) : SignupApi {
    override fun loginWithCallback(
        request: LoginRequest,
        callback: AddAddressInitialValue
    ): Flow<Resource<StartupModel>> = flow {
        LoginFlow(this@EnrollmentRepositoryImpl, callback, request)
    }.catch { ErrorResultEmitterAlt() }.flowOn(Dispatchers.IO)

    override fun completeEnrollment(
        request: CompleteEnrollmentRequest,
        channel: String
    ): Flow<Resource<*>> = flow {
        CompleteEnrollmentFlow(this@EnrollmentRepositoryImpl, channel, request)(this)
    }.catch { CompleteEnrollmentErrorHandler()(this, it) }.flowOn(Dispatchers.IO)

    /** The sign-up data kept so far (its temporary name and address are part of the temporary user data). */
    override suspend fun getSignupState(): Any? = PreferenceRepository.getInstance().getTempUserData(dataStore)

    /** The temporary user data kept during sign-up. */
    override suspend fun fetchSignupData(): Any? = PreferenceRepository.getInstance().getTempUserData(dataStore)

    /** The stored token authorises the call (the step reads it); picklistCode and channel are not sent. */
    override fun belneNia(
        request: BelneNiaRequest?,
        picklistCode: String,
        channel: String
    ): Flow<Resource<BelneNiaResponse>> = flow<Resource<Any?>> {
        BelneNiaFlow(this@EnrollmentRepositoryImpl, requireNotNull(request))
    }.catch { ErrorResultEmitter() }.flowOn(Dispatchers.IO).typed()

    @Suppress("UNCHECKED_CAST")
    override fun updateTermsConditions(
        request: UpdateServiceTermsConditionsRequest?
    ): Flow<Resource<UpdateServiceTermsConditionData>> = (flow<Resource<Any?>> {
        UpdateServiceTermsFlow(this@EnrollmentRepositoryImpl, requireNotNull(request))(this)
    }.catch { UpdateServiceTermsErrorHandler()(this, it) }.flowOn(Dispatchers.IO)) as Flow<Resource<UpdateServiceTermsConditionData>>

    override fun createEnrollmentAddress(
        request: CreateEnrollmentRequest?,
        channel: String
    ): Flow<Resource<EnrollmentMatchEntityResponse>> = flow<Resource<Any?>> {
        CreateEnrollmentFlow(this@EnrollmentRepositoryImpl, requireNotNull(request))(this)
    }.catch { CreateEnrollmentErrorHandler()(this, it) }.flowOn(Dispatchers.IO).typed()

    /** The service's untyped answer (the JSON converter's map) read into the model the callers take. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> Flow<Resource<Any?>>.typed(): Flow<Resource<T>> = map { result ->
        if (result is Resource.Success) {
            Resource.Success(result.responseCode, result.data?.let { jacksonObjectMapper().convertValue(it, T::class.java) })
        } else {
            result as Resource<T>
        }
    }
}
