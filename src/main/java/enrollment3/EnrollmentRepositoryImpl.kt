/*
 * Adapts AuthRepository calls into flows of SignupData for the signup steps: login, address
 * creation, completion, belneNia and terms acceptance. Every flow method runs its upstream on
 * Dispatchers.IO and maps each remote outcome to one SignupState, success or failure, while
 * ignoring Result.Loading. A catch placed after flowOn turns any exception thrown upstream into
 * that step's failure state, using the exception message or "Unknown error" when there is none.
 * Login also passes the user id and token to local.updateSignedUpData before emitting.
 */
package enrollment3

import addaddress.AddAddressInitialValue
import app.auth2.AuthRepository
import app.service.contract.SignupApi
import app.support.PreferenceRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * remote performs the calls, dataStore is handed to the PreferenceRepository reads, and local
 * receives the login identifiers.
 */
class EnrollmentRepositoryImpl(
        val remote: AuthRepository,
        val dataStore: DataStoreManager,
        val local : UserPrefsRepositoryImpl
) : SignupApi {
    /**
     * Bridges a callback API into a flow, so only the callbacks emit. The flow yields a login
     * state only if remote invokes one of them. The trailing catch handles exceptions from
     * upstream only, not from the collector.
     */
    override fun loginWithCallback(
        loginRequest: LoginRequest?,
        addAddressInitialValue: AddAddressInitialValue
    ): kotlinx.coroutines.flow.Flow<SignupData> = flow {
        remote.loginWithCallback(loginRequest, object : UpsApiCallback<LoginData> {
            override suspend fun onSuccess(loginData: LoginData) {
                // error throws IllegalStateException when either value is null, so the preferences
                // update and the emit below are skipped in that case.
                val uid = loginData.unifiedUserId ?: error("No unifiedUserId")
                val tok = loginData.enrollmentToken ?: error("No enrollmentToken")
                local.updateSignedUpData(uid, tok)
                // Names pass through orEmpty, and an empty phone list becomes null before
                // PhoneNumber wraps it. The address comes from the caller's initial value, not
                // from the login data.
                emit(
                    SignupData(
                        signUpState = SignupState.LoginComplete,
                        unifiedUserId = loginData.unifiedUserId ?: "",
                        enrollmentToken = loginData.enrollmentToken ?: "",
                        enrollmentId = loginData.enrollmentId ?: "",
                        addAddressScreenInitialValue = AddAddressInitialValue(
                            loginName = FirstName(loginData.firstName.orEmpty()),
                            loginSurName = LastName(loginData.lastName.orEmpty()),
                            phoneNumber = PhoneNumber(
                                loginData.phones.orEmpty().ifEmpty { null }
                            ), address = addAddressInitialValue.address

                        )
                    )
                )
            }

            override suspend fun onFailure(failure: UpsFailure) {
                emit(
                    SignupData(
                        signUpState = SignupState.LoginFailed(failure.message)
                    )
                )
            }
        })

    }.flowOn(Dispatchers.IO).catch { e ->
        emit(
            SignupData(
                signUpState = SignupState.LoginFailed(
                    e.message ?: "Unknown error"
                )
            )
        )
    }


    /**
     * Success emits AddressComplete, and Error hands result.error to AddressFailed directly. Only
     * the catch branch supplies the "Unknown error" text.
     */
    override fun completeEnrollment(
        addressRequest: CompleteEnrollmentRequest?,
        enrollmentToken: String?
    ): kotlinx.coroutines.flow.Flow<SignupData> = flow {
        // remote.completeEnrollment is called only when the returned flow is collected, and each
        // remote result becomes at most one SignupData.
        remote.completeEnrollment(addressRequest, enrollmentToken)
            .collect { result ->
                when (result) {
                    is Result.Loading -> Unit

                    is Result.Success -> {

                        emit(
                            SignupData(
                                signUpState = SignupState.AddressComplete,
                            )
                        )
                    }

                    is Result.Error -> {
                        emit(
                            SignupData(
                                signUpState = SignupState.AddressFailed(
                                    result.error
                                )
                            )
                        )
                    }
                }
            }
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(
            SignupData(
                signUpState = SignupState.AddressFailed(
                    e.message ?: "Unknown error"
                )
            )
        )
    }

    /**
     * Reads through PreferenceRepository with this repository's dataStore, and the function itself
     * returns Unit.
     */
    override suspend fun getSignupState() {
        PreferenceRepository.getTempNameAddressData(dataStore)
    }

    /**
     * Follows the same pattern as getSignupState, but goes through the PreferenceRepository
     * instance to read temporary user data.
     */
    override suspend fun fetchSignupData() {
         PreferenceRepository.getInstance().getTempUserData(dataStore)
    }

    /**
     * Loading is ignored; Success carries its data into BelneNiaComplete, and a null error
     * text becomes "Unknown error".
     */
    override fun belneNia(
        addressRequest: BelneNiaRequest?,
        auth : String,
        enrollmentToken: String
    ): kotlinx.coroutines.flow.Flow<SignupData> = flow {
        // auth and enrollmentToken are forwarded with the request to remote.belneNia without
        // change.
        remote.belneNia(addressRequest, auth, enrollmentToken).collect { result ->
            when (result) {
                is Result.Loading -> {

                    // Nothing; we wait for Success/Error
                }
                is Result.Success -> {
                    val addData = result.data
                    emit(
                        SignupData(
                            signUpState = SignupState.BelneNiaComplete(addData)
                        )
                    )
                }
                is Result.Error -> {
                    emit(
                        SignupData(
                            signUpState = SignupState.BelneNiaFailed(
                                result.error ?: "Unknown error"
                            )
                        )
                    )
                }

            }
        }
    }.flowOn(Dispatchers.IO).catch { e ->

        emit(
            SignupData(
                signUpState = SignupState.BelneNiaFailed(
                    e.message ?: "Unknown error"
                )
            )
        )
    }

    /**
     * Success emits TermsConditionsSuccess with no payload, and an Error with null text becomes
     * TermsConditionsFailure("Unknown error").
     */
    override fun updateTermsConditions(
        requestBody: UpdateServiceTermsConditionsRequest?,
    ): kotlinx.coroutines.flow.Flow<SignupData> = flow {

        // A null requestBody is passed straight to remote, since no check happens here.
        remote.requestUpdateTermsConditions(requestBody).collect { result ->
            when (result) {
                is Result.Loading -> {

                }
                is Result.Success -> {
                    emit(
                        SignupData(
                            signUpState = SignupState.TermsConditionsSuccess
                        )
                    )
                }
                is Result.Error -> {
                    emit(
                        SignupData(
                            signUpState = SignupState.TermsConditionsFailure(
                                result.error ?: "Unknown error"
                            )
                        )
                    )
                }
            }
        }
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(
            SignupData(
                signUpState = SignupState.TermsConditionsFailure(
                    e.message ?: "Unknown error"
                )
            )
        )
    }

    /**
     * Success wraps the create response in AddressCreationComplete. Error hands result.error to
     * AddressCreationFailed with no fallback text.
     */
    override fun createEnrollmentAddress(
        addressRequest: CreateEnrollmentRequest?,
        auth: String
    ): kotlinx.coroutines.flow.Flow<SignupData> = flow {
        // This is called only when the returned flow is collected, and the auth value goes to
        // remote unchanged.
        remote.createEnrollmentAddress(addressRequest, auth)
            .collect { result ->
                when (result) {
                    is Result.Loading -> Unit

                    is Result.Success -> {
                        val createEnrollmentResponse = result.data
                        emit(
                            SignupData(
                                signUpState = SignupState.AddressCreationComplete(createEnrollmentResponse)
                            )
                        )
                    }

                    is Result.Error -> {
                        emit(
                            SignupData(
                                signUpState = SignupState.AddressCreationFailed(
                                    result.error
                                )
                            )
                        )
                    }
                }
            }
    }.flowOn(Dispatchers.IO).catch { e ->
        emit(
            SignupData(
                signUpState = SignupState.AddressCreationFailed(
                    e.message ?: "Unknown error"
                )
            )
        )
    }
}
