/*
 * Holds the sign-up form's Compose state: the text fields, the consent checkboxes, the agreement
 * layout for the chosen country, and a channel of one-shot screen events.
 * updateAgreementsForCountry decides which boxes are required. handleEvent sends a sign-up action
 * to validateSignUp, which checks the fields and then the agreements. Countries in groups A and A2
 * submit straight away; any other group first checks that the user ID is free and then opens the
 * location-consent panel. A later SignUpUserUtaAction checks that panel and submits. Results are
 * stored in _errorState, navigation goes out through _screenEvent, and the field values are kept
 * in SavedStateHandle under fixed keys.
 */
package app.emailverification

import android.content.Context
import android.text.TextUtils
import androidx.navigation.NavController
import app.signup.SignupSuccessCoroutine
import kotlinx.coroutines.CoroutineScope
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvetra.containsDisallowedChar
import app.talvetra.containsPlusOrPercent
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import app.login.ui3.SocialProvider
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.onboarding2.OnboardingViewModel
import app.shipping.label.buildPayloadJson
import app.signup.model.SignUpData
import app.signup2.SignUpRepository
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.signup.usersignup.data.model.Agreement
import com.galberio.mobile.android.signup.usersignup.data.model.Channel
import com.galberio.mobile.android.signup.usersignup.data.model.CpcInfo
import com.galberio.mobile.android.signup.usersignup.data.model.KoreanConsentSectionDetail
import com.galberio.mobile.android.signup.usersignup.data.model.MarketingContent
import com.galberio.mobile.android.signup.usersignup.data.model.ProfilePhone
import com.galberio.mobile.android.signup.usersignup.data.model.SectionType
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.FieldKey
import app.support.Logger2
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import login2.LoginSessionService
import pool.EmailPatterns
import android.util.Patterns
import state.AgreementState
import state.KoreaCbxState
import state.MarketingPreferencesCbxState
import state.PrivacyCbxState
import state.ReAcceptUtaCbxState
import state.SignUpAction
import state.SignUpState
import state.TariffCbxState
import state.UtaCbxState
import state.WithdrawCbxState
import app.util.StringChecks
import java.util.regex.Pattern

/**
 * The repository sends the sign-up and the user-ID lookup. The handle keeps the field values and
 * the focused field across process recreation. After each successful sign-up, the onboarding view
 * model's loadSteps is called.
 */
class SignUpViewModel(
    internal val signUpUseCase: SignUpRepository,
    private val handle: SavedStateHandle,
    internal val loginUseCase: LoginSessionService,
    private val onboardingRepository: OnboardingViewModel
) : ViewModel() {

    /**
     * These codes are compared with Country.utaCountryGroup. Each pair selects the same branch in
     * updateAgreementsForCountry. The "2" variants also require the privacy box in
     * isLocationConsentValid and setLocationConsent, and in updateAgreementsForCountry A2 also
     * turns on the withdrawal box.
     */
    private val groupA = "A"
    private val groupA2 = "A2"
    private val groupB = "B"
    private val groupB2 = "B2"
    private val groupC = "C"
    private val groupC2 = "C2"

    private val _isLoading = mutableStateOf(false)
    /**
     * This is the sign-up outcome. Failures store loading = false with the server errorCode, and
     * success stores signUpData. resetForm and dismissDialog set it back to a default SignUpState.
     */
    private val _errorState = mutableStateOf(SignUpState())
    val errorStateFlow get() = _errorState
    /**
     * Set to true when a sign-up fails with errorCode "20023", or when the user-ID lookup reports
     * the ID as unavailable. Nothing in this class sets it back to false.
     */
    private val _accountExists = mutableStateOf(false)
    val accountExistsFlow get() = _accountExists

    /**
     * These "touched" flags are set to true by the matching on…Changed handler on each edit.
     * resetForm leaves them as they are.
     */
    private val _hasUserChangedName = mutableStateOf(false)
    val userNameChangedFlow get() = _hasUserChangedName

    private val _hasChangedFullName = mutableStateOf(false)
    val fullNameTouchedFlow get() = _hasChangedFullName

    private val _agreementState = mutableStateOf(AgreementState())
    val agreementTermState get() = _agreementState

    private val _hasChangedPassword = mutableStateOf(false)
    /**
     * Cleared at the start of each validateSignUp and set by onEmailChanged. validateSignUp writes
     * an email error only while this flag is false.
     */
    private val _emailErrorShown = mutableStateOf(false)
    val emailErrorShownFlow get() = _emailErrorShown
    val passwordTouchedFlow get() = _hasChangedPassword

    /**
     * The hasError of each checkbox state is derived from isChecked when the user toggles the box,
     * and setAgreementsEnabled recomputes it when validation runs.
     */
    private val _termsCheckState = mutableStateOf(UtaCbxState(isChecked = false, hasError = false))
    val termsCheckStateFlow get() = _termsCheckState

    private val _consentCheckState = mutableStateOf(TariffCbxState(isChecked = false, hasError = false))
    val consentCheckStateFlow get() = _consentCheckState

    /**
     * Set by setAgreementsEnabled. Each single-checkbox setter sets it back to false, so any
     * agreement-level error display waits for the next validation.
     */
    private val _isAgreementChecked = mutableStateOf(false)
    /**
     * validateSignUp sets this to true only on its path where the fields pass but the agreement
     * check does not.
     */
    private val _isSignUpAllowed = mutableStateOf(false)
    val signUpAllowedFlow get() = _isSignUpAllowed
    /**
     * This is computed as the negation of "every field errorId is null". It is therefore true when
     * at least one of the five field states carries an error.
     */
    private val _isFormValid = mutableStateOf(false)
    val isFormValidFlow get() = _isFormValid
    private val _isSubmitEnabled = mutableStateOf(false)
    private val _pendingFlag = mutableStateOf(false)
    val pendingFlagFlow get() = _pendingFlag
    private val _isVerified = mutableStateOf(false)
    val isVerifiedFlow get() = _isVerified
    /**
     * The positional false arguments are hasError and isError, matching the named form used in
     * resetForm. isLocationConsentValid always requires this box to be checked.
     */
    private val _regulatoryAgreementState = mutableStateOf(ReAcceptUtaCbxState(isChecked = false, false, false))
    val regulatoryAgreementStateFlow get() = _regulatoryAgreementState
    /**
     * Opened after a free user ID for groups other than A/A2, or when location consent is invalid.
     * Closed when consent passes or when the privacy box changes.
     */
    private val _regulatoryAgreementVisibleState = mutableStateOf(false)
    val regulatoryAgreementVisibleStateFlow get() = _regulatoryAgreementVisibleState
    /**
     * Only isChecked matters here: it decides whether buildCpcInfo adds marketing content to the
     * request.
     */
    private val _marketingPreferencesState = mutableStateOf(MarketingPreferencesCbxState())
    val marketingPreferencesStateFlow get() = _marketingPreferencesState

    /**
     * Each field is stored in the SavedStateHandle under its own key, so the keys must stay the
     * same for restored state to find the saved values. Each value has a value and an errorId that
     * validateSignUp fills.
     */
    private val _userNameState = InputFlows.create(null, 3, handle, "userName", viewModelScope)
    private val _passwordState = InputFlows.create(null, 3, handle, "password", viewModelScope)
    private val _emailState = InputFlows.create(null, 3, handle, "email", viewModelScope)
    private val _fullNameState = InputFlows.create(null, 3, handle, "fullName", viewModelScope)
    private val _phoneState = InputFlows.create(null, 3, handle, "PhoneNumber", viewModelScope)

    /**
     * On a fresh start nothing is saved, so the email field is used as the default, and the init
     * block asks the screen to focus it.
     */
    internal var focusedTextField: FieldKey = handle.get<FieldKey>("focusedTextField") ?: FieldKey.EMAIL_ADDRESS

    private val _placeholderText = mutableStateOf("")
    val placeholderTextAlias: MutableState<String> get() = _placeholderText

    /**
     * With no capacity given, a Channel is a rendezvous channel: send suspends until the screen
     * collects. receiveAsFlow hands each event to exactly one collector, so events are not
     * replayed.
     */
    val _screenEvent = kotlinx.coroutines.channels.Channel<Any>()
    val screenEventFlow = _screenEvent.receiveAsFlow()

    init {
        // Restore the focus that was saved before the process was recreated
        if (focusedTextField != FieldKey.NONE) {
            // Sending is done in a coroutine because send suspends until the UI collects the flow.
            // Calling it directly from init would not compile.
            viewModelScope.launch {
                _screenEvent.send(ScreenEvent.RequestFocus(focusedTextField))
            }
        }
    }

    private val _serverError = mutableStateOf<Int?>(null)
    /**
     * Written by validateAgreements and read back by validateSignUp through agreementErrorAlias on
     * the Korea path.
     */
    private val _agreementErrorId = mutableStateOf<Int?>(null)
    val agreementErrorAlias get() = _agreementErrorId

    /**
     * termsTitles and termsLinks each hold three string resources in matching order. Both are
     * built lazily on first access.
     */
    val termsTitles by lazy { listOf(
        R.string.sign_utas_section_header_1,
        R.string.sign_delivery_terms,
        R.string.sign_privacy
    ) }
    val termsLinks by lazy {
        listOf(
            R.string.sign_utas_section_link_1,
            R.string.delivery_terms,
            R.string.sign_privacy_link
        )
    }


    /**
     * getAgreementIds returns this fixed list, built once on first access.
     */
    @get:JvmName("agreementIdList")
    private val agreementIds by lazy { listOf(3, 4, 8) }


    /**
     * Built once on first read and reused after that.
     */
    val koreanConsentDetails by lazy { buildKoreanConsentDetails() }
    /**
     * Starts empty. With an empty list, validateAgreements finds no required or conditional error
     * and clears its message.
     */
    private val _agreements = mutableStateOf<List<Agreement>>(emptyList())
    val agreements get() = _agreements


    /**
     * Returns five sections in display order: a TEXT section with a link, two UNDERLINED sections,
     * a LINE separator and an INFO section that has a description only.
     */
    private fun buildKoreanConsentDetails(): List<KoreanConsentSectionDetail> {
        return listOf(
            KoreanConsentSectionDetail(
                sessionHeader = 2131824789,
                sessionDescription = 2131824790,
                sessionType = SectionType.TEXT,
                hasLink = true
            ),
            KoreanConsentSectionDetail(
                sessionHeader = 2131825093,
                sessionDescription = 2131822003,
                sessionType = SectionType.UNDERLINED,
                substringLinks = null
            ),
            KoreanConsentSectionDetail(
                sessionHeader = 2131825389,
                sessionDescription = 2131825388,
                sessionType = SectionType.UNDERLINED
            ),
            KoreanConsentSectionDetail(sessionType = SectionType.LINE),
            KoreanConsentSectionDetail(sessionDescription = 2131825419, sessionType = SectionType.INFO)
        )
    }

    /**
     * Replaces the privacy box state, marking it as an error whenever it is unchecked, and clears
     * the agreement-level flag.
     */
    fun setOptInChecked(isChecked: Boolean) {
        _optInState.value = PrivacyCbxState(isChecked = isChecked, hasError = !isChecked)
        _isAgreementChecked.value = false
    }

    fun setConsentChecked(isChecked: Boolean) {
        _consentCheckState.value = TariffCbxState(isChecked, !isChecked)
        _isAgreementChecked.value = false
    }

    fun setTermsChecked(isChecked: Boolean) {
        _termsCheckState.value = UtaCbxState(isChecked, !isChecked)
        _isAgreementChecked.value = false
    }

    /**
     * Unlike the setters above, this one copies the existing state, so other fields such as
     * isError and enabled are kept. Changing the box also hides the location-consent panel.
     */
    fun setPrivacyChecked(isChecked: Boolean) {
        _privacyCheckState.value = _privacyCheckState.value.copy(isChecked = isChecked, hasError = !isChecked)
        _isAgreementChecked.value = false
        _regulatoryAgreementVisibleState.value = false
    }

    /**
     * Only the agreement with id 6 is changed, and its isError becomes the argument. Every other
     * agreement is copied unchanged. For example, [id 5, id 6 with isError false] and true gives
     * id 6 isError = true.
     */
    fun setMarketingAgreement(isChecked: Boolean) {
        val updatedAgreements = _agreements.value.map { agreement ->
            if (agreement.id == 6) {
                agreement.copy(isError = isChecked)
            } else {
                agreement.copy(isError = agreement.isError)
            }
        }
        _agreements.value = updatedAgreements
    }

    /**
     * Runs in two phases. First, if any required agreement is unchecked, it marks exactly those
     * agreements as errors, clears the errors on all others, sets the refused-preference message
     * and stops. Otherwise it checks the rule that ties agreement 6 to agreement 5.
     */
    fun validateAgreements() {
        val hasError = _agreements.value.any { it.isRequired && !it.isChecked }

        if (hasError) {
            val updatedAgreements = _agreements.value.map { agreement ->
                if (agreement.isRequired && !agreement.isChecked) {
                    agreement.copy(isError = true)
                } else {
                    agreement.copy(isError = false)
                }
            }
            _agreements.value = updatedAgreements
            _agreementErrorId.value = R.string.sign_agreement_consent_refused_preference
            return
        }
        _agreementErrorId.value = null

        // Agreement 6 has to be accepted as well once agreement 5 is accepted
        val marketingAgreement = _agreements.value.find { it.id == 5 }
        // Example: id 5 checked and id 6 unchecked gives true, so id 6 is flagged and the
        // consent-check message is set. If id 6 is missing, the find returns null, null == false
        // is false, and no error is raised.
        val hasConditionalError = marketingAgreement != null && marketingAgreement.isChecked &&
                _agreements.value.find { it.id == 6 }?.isChecked == false

        if (hasConditionalError) {
            setMarketingAgreement(true)
        } else {
            setMarketingAgreement(false)
        }

        if (hasConditionalError) {
            _agreementErrorId.value = R.string.sign_agreement_consent_check
        } else {
            _agreementErrorId.value = null
        }
    }

    /**
     * Puts the checkbox states, the agreement layout and the submit flag back to their defaults,
     * and empties each field's text. Field errorIds, the touched flags, _agreements, accountExists
     * and the marketing choice are left unchanged.
     */
    fun resetForm() {
        _errorState.value = SignUpState()
        _termsCheckState.value = UtaCbxState(isChecked = false, hasError = false)
        _privacyCheckState.value = WithdrawCbxState(isChecked = false, hasError = false, isError = false)
        _consentCheckState.value = TariffCbxState(isChecked = false, hasError = false)
        _thirdPartyCheckState.value = KoreaCbxState(isChecked = false, hasError = false)
        _optInState.value = PrivacyCbxState(isChecked = false, hasError = false)
        _agreementState.value = AgreementState()
        _isSignUpAllowed.value = false
        _userNameState.value = _userNameState.value.copy(value = "")
        _passwordState.value = _passwordState.value.copy(value = "")
        _fullNameState.value = _fullNameState.value.copy(value = "")
        _emailState.value = _emailState.value.copy(value = "")
        _phoneState.value = _phoneState.value.copy(value = "")
        _regulatoryAgreementState.value = ReAcceptUtaCbxState(isChecked = false, hasError = false, isError = false)
        _privacyCheckState.value = WithdrawCbxState(isChecked = false, hasError = false, isError = false)
        _regulatoryAgreementVisibleState.value = false
    }

    fun handleSignUpError(response: Resource<SignUpData>) {
        // Every failure replaces the whole state, which drops any earlier signUpData.
        _errorState.value = SignUpState(loading = false, errorCode = response.errorCode)
        if (response.errorCode == "20023") {
            _accountExists.value = true
        }
    }

    /**
     * Builds the channel payload from fixed codes, the e-mail and AppConfig.partnerId. The
     * marketing list has one entry when the marketing box is checked and is empty otherwise.
     */
    fun buildCpcInfo(emailAddress: String): CpcInfo {
        val parnerId = AppConfig.partnerId
        val marketingContent = if (_marketingPreferencesState.value.isChecked) {
            listOf(MarketingContent("07", "00", "01"))
        } else {
            listOf()
        }
        val channel = Channel("05", emailAddress, "00", "XK", "XK", parnerId, marketingContent)
        return CpcInfo(channel)
    }
    /**
     * Returns false both when the agreement is unchecked and when no agreement has that id.
     */
    fun isAgreementChecked(agreementType: Int): Boolean {
        return _agreements.value.find {
            it.id == agreementType
        }?.isChecked ?: false
    }

    fun getAgreementIds(): List<Int> {
        return agreementIds
    }

    /**
     * Two branches that differ only in the phone data. With a phone, profilePhone is filled: a
     * prefix that isn't a number, such as "abc", becomes 1, and a phone with non-digits, such as
     * "555-1234", gives a null number. Without a phone, telephone and profilePhone keep the
     * SignUpRequest defaults. Both branches add the local IPv4 address, a payload built from the
     * session value, and buildCpcInfo for the e-mail.
     */
    fun buildSignUpRequest(
        phoneNumber: String,
        email: String,
        password: String,
        userId: String,
        fullName: String,
        countryCode: String,
        countryPrefix: String
    ): SignUpRequest {
        return if (StringChecks.hasValue(phoneNumber)) {
            val callerIP = NetworkAddressUtils.getLocalIpv4Address()
            SignUpRequest(
                email = email,
                password = password,
                userID = userId,
                userName = fullName,
                telephone = phoneNumber,
                endUserIPAddress = callerIP,
                iovBlackbox = buildPayloadJson(SessionHolder.getInstance().sessionValue, null),
                profilePhone = ProfilePhone(countryCode, countryPrefix.toIntOrNull() ?: 1, phoneNumber.toLongOrNull()),
                cpcInfo = buildCpcInfo(email)
            )
        } else {
            val callerIP = NetworkAddressUtils.getLocalIpv4Address()
            SignUpRequest(
                email = email,
                password = password,
                userID = userId,
                userName = fullName,
                endUserIPAddress = callerIP,
                iovBlackbox = buildPayloadJson(SessionHolder.getInstance().sessionValue, null),
                cpcInfo = buildCpcInfo(email)
            )
        }
    }

    /**
     * This is the same phone split as buildSignUpRequest, but there is no password. Instead, the
     * identity token is passed and needToForceRegistration is set to false. validateSignUp skips
     * password checks when it is told the request is social.
     */
    fun buildSocialSignUpRequest(
        phoneNumber: String,
        email: String,
        userId: String,
        fullName: String,
        countryCode: String,
        countryPrefix: String,
        auth0IDToken: String
    ): SignUpRequest {
        return if (StringChecks.hasValue(phoneNumber)) {
            val callerIP = NetworkAddressUtils.getLocalIpv4Address()
            SignUpRequest(
                email = email,
                userID = userId,
                userName = fullName,
                telephone = phoneNumber,
                endUserIPAddress = callerIP,
                needToForceRegistration = false,
                iovBlackbox = buildPayloadJson(SessionHolder.getInstance().sessionValue, null),
                auth0IDToken = auth0IDToken,
                profilePhone = ProfilePhone(
                    countryCode,
                    countryPrefix.toIntOrNull() ?: 1,
                    phoneNumber.toLongOrNull()
                ),
                cpcInfo = buildCpcInfo(email)
            )
        } else {
            val callerIP = NetworkAddressUtils.getLocalIpv4Address()
            SignUpRequest(
                email = email,
                userID = userId,
                userName = fullName,
                endUserIPAddress = callerIP,
                needToForceRegistration = false,
                iovBlackbox = buildPayloadJson(SessionHolder.getInstance().sessionValue, null),
                auth0IDToken = auth0IDToken,
                cpcInfo = buildCpcInfo(email)
            )
        }
    }

    /**
     * These getters return the same MutableState objects as the private fields. That is why writes
     * through optInFlow.value or privacyCheckFlow.value elsewhere in the class change the
     * underlying state.
     */
    val optInFlow get() = _optInState
    val privacyCheckFlow get() = _privacyCheckState
    val isAgreementCheckedFlow get() = _isAgreementChecked

    /**
     * Collects the checked state only of the boxes that _agreementState marks as required, and
     * passes when none is unchecked. When no box is required the list stays empty and the result
     * is true. Example: utaCbx on, tariffCbx off, terms unchecked gives [false], which fails.
     */
    fun areAgreementTermsAccepted(): Boolean {
        val agreementError = ArrayList<Boolean>()

        if (_agreementState.value.utaCbx) {
            agreementError.add(_termsCheckState.value.isChecked)
        }

        if (_agreementState.value.tariffCbx) {
            agreementError.add(_consentCheckState.value.isChecked)
        }

        if (_agreementState.value.privacyCbx) {
            agreementError.add(_optInState.value.isChecked)
        }

        if (_agreementState.value.withdrawalCbx) {
            agreementError.add(_privacyCheckState.value.isChecked)
        }
        Logger2.d("Agreement term : ${agreementTermState.value} ${!agreementError.contains(false)}")
        return !agreementError.contains(false)
    }

    /**
     * The regulatory box is required in every case. The withdrawal/privacy box is also required
     * for groups A2, B2 and C2. With a null country, only the regulatory box counts.
     */
    fun isLocationConsentValid(countrySelectState: Country?): Boolean {
        val regulatoryAgreementCheckList = ArrayList<Boolean>()

        regulatoryAgreementCheckList.add(_regulatoryAgreementState.value.isChecked)

        if (countrySelectState?.utaCountryGroup == groupA2 || countrySelectState?.utaCountryGroup == groupB2 || countrySelectState?.utaCountryGroup == groupC2) {

            regulatoryAgreementCheckList.add(privacyCheckFlow.value.isChecked)
        }

        return !regulatoryAgreementCheckList.contains(false)
    }


    fun loginWithSocialProvider(authToken: String, refreshToken: String, socialLoginProvider: SocialProvider) {
        // The tokens are stored in AppConfig before the login call is started.
        AppConfig.authToken = authToken
        AppConfig.refreshToken = refreshToken
        viewModelScope.launch {
            loginUseCase.execute(
                LoginRequest(
                    userName = "username",
                    password = "password"
                ),
                false
            ).collect {
                // Only a SUCCESS whose next action type is "LINK_SOCIAL_ACCOUNT" produces an
                // event: a request to link the account for the given provider. All other outcomes
                // are ignored.
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it.data?.nextAction?.actionType == "LINK_SOCIAL_ACCOUNT") {
                            _screenEvent.send(
                                ScreenEvent.GoToLinkSocialAccount(
                                    socialLoginProvider
                                )
                            )
                        }
                    }
                    Resource.Status.ERRROR -> {

                    }
                    else -> {

                    }
                }

            }
        }
    }

    fun onEmailChanged(input : String) {
        // Replacing the value also clears any shown error. Because errorId was just set to null,
        // the flag below is set on every edit, and validateSignUp sets it back to false before
        // deciding on the email error.
        val lastEmailId = _emailState.value.copy(value = input, errorId = null)
        _emailState.value = lastEmailId
        if (_emailState.value.errorId == null) {
            _emailErrorShown.value=true
        }
    }

    /**
     * Each action type is checked with its own if, so at most one branch runs for a given event.
     * SignUpUserUtaAction is the second step, taken after the location-consent panel has been
     * shown.
     */
    fun handleEvent(
        event: SignUpAction,
        countrySelectState: Country?
    ) {
        if (event is SignUpAction.SignUpUserAction) {
              validateSignUp(
                event.signUpRequest,
                  countrySelectState,
                  false
            )
        }
        if (event is SignUpAction.SocialSignUpUserAction) {
            validateSignUp(
                event.signUpRequest,
                countrySelectState,
                true
                )
        }
        if (event is SignUpAction.SignUpUserUtaAction) {
            val signUpRequest = event.signUpRequest
            // When consent is valid, the panel is closed and its errors are cleared before
            // submitting. Otherwise the panel is reopened with its unchecked boxes marked as
            // errors.
            if (isLocationConsentValid(countrySelectState)) {
                setLocationConsent(
                    isVisible = false,
                    countrySelectState = countrySelectState
                )
                viewModelScope.launch {
                    signUpUseCase
                        .signUp(signUpRequest)
                        .collect { it ->
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    // The result is stored first, then onboarding is refreshed,
                                    // and only then is the navigation event sent, so the next
                                    // screen sees refreshed onboarding.
                                    _errorState.value = SignUpState(signUpData = it.data)
                                    refreshOnboardingToNewUser()
                                    _screenEvent.send(ScreenEvent.GoToSignInUp(SocialProvider.Login))
                                }

                                Resource.Status.ERRROR -> {
                                    handleSignUpError(it)
                                }

                                Resource.Status.LOADING -> {

                                }
                            }
                        }
                }
                // Returning here keeps the code below from reopening the panel after a submit has
                // started.
                return
            }
            setLocationConsent(
                isVisible = true,
                countrySelectState = countrySelectState
            )
        }
    }

    fun onTextFieldFocusChanged(textField: FieldKey, hasFocus: Boolean) {
        // Losing focus records NONE, so after recreation the init block requests no focus. The
        // value is also written to the handle so it survives process death.
        focusedTextField = if (hasFocus) textField else FieldKey.NONE
        // Store the focused field in SavedStateHandle
        handle["focusedTextField"] = focusedTextField

    }

    fun onFullNameChanged(input: String){
        // The touched flag is set after the update, on every change, including one that leaves the
        // field empty.
        InputWrapperUpdater.update(_fullNameState.value, input, null, _fullNameState, null)
        _hasChangedFullName.value = true
    }

    fun onPasswordChanged(input: String){
        InputWrapperUpdater.update(_passwordState.value, input, null, _passwordState, null)
        _hasChangedPassword.value = true
    }

    fun onPhoneChanged(input: String){
        InputWrapperUpdater.update(_phoneState.value, input, null, _phoneState, null)
    }

    /**
     * Queues a Reset event. It is sent from a coroutine because send suspends until the screen
     * collects it.
     */
    fun sendScreenEvent() {
        viewModelScope.launch {
            _screenEvent.send(ScreenEvent.Reset())
        }
    }

    fun onUserNameChanged(input: String) {
        InputWrapperUpdater.update(_userNameState.value, input, null, _userNameState, null)
        _hasUserChangedName.value = true
    }

    /**
     * Refresh onboarding to new user after signup.
     */
    suspend fun refreshOnboardingToNewUser(){
        try
        {
            // Any failure is only logged, so callers always go on to send their navigation event
            // after a successful sign-up.
            onboardingRepository.loadSteps()
        }
        catch (e: Throwable)
        {
            Logger2.d("Onboarding: Failed to refresh onboarding to new user after signup - $e")
        }
    }

    /**
     * Sets which agreement boxes are shown and required for the country's group. A null country,
     * or a group outside A, A2, B, B2, C and C2, leaves the layout unchanged. Every branch copies
     * the current state, so fields that aren't listed keep their values.
     */
    fun updateAgreementsForCountry(countrySelectState: Country?) {
        if (countrySelectState != null) {
            if ((countrySelectState.utaCountryGroup == groupA) || (countrySelectState.utaCountryGroup == groupA2)) {
                Logger2.d(
                    "Method A : ${countrySelectState.utaCountryGroup} ${countrySelectState.code} ${countrySelectState.needsToAcceptPrivacyOnSignUp}"
                )
                // US and PR use a fixed layout that ignores needsToAcceptPrivacyOnSignUp: only the
                // terms box is required, and the separate privacy box is shown.
                if ((countrySelectState.code == "US") || (countrySelectState.code == "PR")) {
                    _agreementState.value =
                        _agreementState.value.copy(
                            utaCbx = true,
                            tariffCbx = false,
                            privacyCbx = false,
                            koreaLink = false,
                            withdrawalCbx = false,
                            reAcceptUtaCbx = true,
                            reAcceptTariffCbx = true,
                            showPrivacyCbx = true,
                            showUtaContent = false
                        )
                }
                else {
                    // For other A/A2 countries, the privacy requirement follows
                    // needsToAcceptPrivacyOnSignUp. Example: a country in A2 that needs privacy
                    // requires the terms, privacy and withdrawal boxes.
                    _agreementState.value =
                        _agreementState.value.copy(
                            utaCbx = true,
                            tariffCbx = false,
                            privacyCbx = countrySelectState.needsToAcceptPrivacyOnSignUp,
                            koreaLink = false,
                            withdrawalCbx = countrySelectState.utaCountryGroup == groupA2,
                            reAcceptUtaCbx = true,
                            reAcceptTariffCbx = countrySelectState.needsToAcceptPrivacyOnSignUp,
                            showPrivacyCbx = false,
                            showUtaContent = true
                            )

                }
            }
            else if ((countrySelectState.utaCountryGroup == groupB) || (countrySelectState.utaCountryGroup == groupB2)) {
                // For KR, koreaLink switches validateSignUp to validateAgreements, and the tariff
                // and privacy boxes are turned off. Other B/B2 countries require the tariff box
                // and the privacy box when needed.
                val isKoreaLink = countrySelectState.code=="KR"
                Logger2.d(
                    "Method B : ${countrySelectState.utaCountryGroup} ${countrySelectState.code} ${countrySelectState.needsToAcceptPrivacyOnSignUp}"
                )
                _agreementState.value =
                    _agreementState.value.copy(
                        utaCbx = false,
                        tariffCbx = !isKoreaLink,
                        privacyCbx = if(isKoreaLink) false else countrySelectState.needsToAcceptPrivacyOnSignUp,
                        koreaLink = isKoreaLink,
                        withdrawalCbx = false,
                        reAcceptUtaCbx = false,
                        reAcceptTariffCbx = if(isKoreaLink)false else countrySelectState.needsToAcceptPrivacyOnSignUp,
                        showPrivacyCbx = false,
                        showUtaContent = !isKoreaLink
                    )
            }
            else if ((countrySelectState.utaCountryGroup == groupC) || (countrySelectState.utaCountryGroup == groupC2)) {
                Logger2.d(
                    "Method C : ${countrySelectState.utaCountryGroup} ${countrySelectState.code} ${countrySelectState.needsToAcceptPrivacyOnSignUp}"
                )
                // Groups C/C2 always require the tariff box, and require the privacy box only when
                // the country needs it.
                _agreementState.value =
                    _agreementState.value.copy(
                        utaCbx = false,
                        tariffCbx = true,
                        privacyCbx = countrySelectState.needsToAcceptPrivacyOnSignUp,
                        koreaLink = false,
                        withdrawalCbx = false,
                        reAcceptUtaCbx = false,
                        reAcceptTariffCbx = countrySelectState.needsToAcceptPrivacyOnSignUp,
                        showPrivacyCbx = false,
                        showUtaContent = true
                    )
            }
        }
    }

    /**
     * With false, it clears the errors on all five checkbox states. With true, it flags only the
     * boxes that the current layout requires and that are unchecked, so an optional box never
     * shows an error.
     */
    fun setAgreementsEnabled(isChecked: Boolean) {
        _isAgreementChecked.value = isChecked
        if (!isChecked) {
            _termsCheckState.value = _termsCheckState.value.copy(hasError = false)
            _consentCheckState.value = _consentCheckState.value.copy(hasError = false)
            optInFlow.value = optInFlow.value.copy(hasError = false)
            privacyCheckFlow.value = privacyCheckFlow.value.copy(hasError = false)
            _thirdPartyCheckState.value = _thirdPartyCheckState.value.copy(hasError = false)
        }
        else {
            if (_agreementState.value.utaCbx) _termsCheckState.value =
                _termsCheckState.value.copy(hasError = !_termsCheckState.value.isChecked)
            if (_agreementState.value.tariffCbx) _consentCheckState.value =
                _consentCheckState.value.copy(hasError = !_consentCheckState.value.isChecked)
            if (_agreementState.value.privacyCbx) optInFlow.value =
                optInFlow.value.copy(hasError = !optInFlow.value.isChecked)
            if (_agreementState.value.withdrawalCbx) privacyCheckFlow.value =
                privacyCheckFlow.value.copy(hasError = !privacyCheckFlow.value.isChecked)
        }
    }

    /**
     * When the panel is shown, the regulatory box is marked as an error whenever it is unchecked.
     * Privacy is marked only for groups A2, B2 and C2.
     */
    fun setLocationConsent(isVisible: Boolean, countrySelectState: Country?) {
        // Hiding the panel clears the errors on both of its boxes, so they don't linger the next
        // time it opens.
        _regulatoryAgreementVisibleState.value = isVisible
        if (!isVisible) {
            _regulatoryAgreementState.value = _regulatoryAgreementState.value.copy(hasError = false)
            privacyCheckFlow.value = privacyCheckFlow.value.copy(hasError = false)
        }
        else {
            _regulatoryAgreementState.value = _regulatoryAgreementState.value.copy(hasError = !_regulatoryAgreementState.value.isChecked)
            if (countrySelectState?.utaCountryGroup == groupA2 || countrySelectState?.utaCountryGroup == groupB2 || countrySelectState?.utaCountryGroup == groupC2) {
                privacyCheckFlow.value = privacyCheckFlow.value.copy(hasError = !privacyCheckFlow.value.isChecked)
            }
        }
    }

    /**
     * These are declared after the init block. They are still initialized before construction
     * ends, and only methods read them.
     */
    private val _thirdPartyCheckState = mutableStateOf( KoreaCbxState(isChecked = false, hasError = false))
    private val _privacyCheckState = mutableStateOf(WithdrawCbxState(isChecked = false, hasError = false, isError =  false ))
    private val _optInState = mutableStateOf(PrivacyCbxState(isChecked = false, hasError = false))


    /**
     * Validates each field into a string resource ID, or null when the field passes, and then
     * checks the agreements. If anything fails, the errors are written to the field states. If
     * everything passes, it either submits (groups A/A2) or looks up the user ID. Note that the
     * userID error goes to _userNameState and the userName error goes to _fullNameState.
     */
    fun validateSignUp(
        signUpRequest: SignUpRequest,
        countrySelectState: Country?,
        isSocialSignUp: Boolean
    ) {
        emailErrorShownFlow.value = false
        val errorMessageEmailId = when {
            signUpRequest.email.isBlank() -> R.string.sign_error_blank_email
            signUpRequest.email == "NOVAL" ||
                    (!signUpRequest.email.containsPlusOrPercent() && Patterns.EMAIL_ADDRESS.matcher(signUpRequest.email).matches() ) -> null
            else -> R.string.sign_error_invalid_email
        }
        val errorMessagePasswordId = if (!isSocialSignUp) {
            when {
                signUpRequest.password!!.isBlank() -> R.string.sign_error_blank_password
                // The password must be 12–26 characters and contain a digit, a lowercase letter,
                // an uppercase letter and a character that is neither alphanumeric nor whitespace.
                // It may not start or end with whitespace. For example, "Abcdefgh1!xy" passes and
                // "abcdefgh1!xy" fails because it has no uppercase letter.
                !Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s])(?!^\\s)(?!.*\\s\$).{12,26}\$")
                    .matcher(signUpRequest.password!!).matches() -> R.string.sign_error_password_rules
                else -> null
            }
        } else null

        // A non-blank full name fails if it looks like an e-mail, contains a disallowed character,
        // matches the restricted pattern or is longer than 35 characters.
        val errorMessageUserNameId = when {
            signUpRequest.userName.isBlank() -> R.string.sign_error_blank_username
            Patterns.EMAIL_ADDRESS.matcher(signUpRequest.userName).matches()
                    || signUpRequest.userName.containsDisallowedChar()
                    || EmailPatterns.restrictedPattern.matcher(signUpRequest.userName).matches()
                    || signUpRequest.userName.isEmpty()
                    || signUpRequest.userName.length > 35 -> R.string.sign_error_invalid_username
            else -> null
        }

        // A non-blank user ID fails if it looks like an e-mail, contains a disallowed character or
        // a space, or is longer than 16 characters.
        val errorMessageUserCodeId = when {
            signUpRequest.userID.isBlank() -> R.string.sign_error_blank_userid
            Patterns.EMAIL_ADDRESS.matcher(signUpRequest.userID).matches()
                    || signUpRequest.userID.containsDisallowedChar()
                    || signUpRequest.userID.contains(" ") || signUpRequest.userID.isEmpty()
                    || signUpRequest.userID.length > 16 -> R.string.sign_error_invalid_userid
            else -> null
        }

        val telephone = signUpRequest.telephone
        val isAmericanPhoneNumber = (signUpRequest.profilePhone?.alpha2CountryCode == "US")
        // An empty phone number is never an error. Length is checked first (ten characters for US,
        // hasValidLength otherwise) and digits second. So for US, "12345abcde" passes the length
        // check and gets the digit error.
        val errorMessagePhoneId = when {
            telephone!!.isNotEmpty() -> when {
                !telephone.isTenChars() && isAmericanPhoneNumber -> R.string.sign_phone_us_format_error
                !telephone.hasValidLength() && !isAmericanPhoneNumber -> R.string.sign_error_invalid_phone
                !TextUtils.isDigitsOnly(telephone) -> R.string.sign_error_invalid_phone_digit
                else -> null
            }
            else -> null
        }

        // On the Korea layout this runs validateAgreements, which also updates the per-agreement
        // errors, and then reads back its message. Other layouts use the checkbox-based check.
        val errorMessageAgreementRadioBtnId = if (agreementTermState.value.koreaLink) {
            validateAgreements()
            agreementErrorAlias.value
        } else {
            if (!areAgreementTermsAccepted()) {
                R.string.sign_agreement_consent_refused_terms
            } else null
        }

        val signUpError = if (errorMessageEmailId != null
                || errorMessagePasswordId != null
                || errorMessageUserNameId != null
                || errorMessageUserCodeId != null
                || errorMessagePhoneId != null
                || errorMessageAgreementRadioBtnId != null) {
            InputErrors(
                userErrorId = errorMessageUserCodeId,
                emailErrorId = errorMessageEmailId,
                passwordErrorId = errorMessagePasswordId,
                fullNameErrorId = errorMessageUserNameId,
                phoneNumberErrorId = errorMessagePhoneId,
                termsCondErrorId = errorMessageAgreementRadioBtnId
            )
        } else null

        if (signUpError != null) {

            // _emailErrorShown was set to false at the start of this method, so the email error is
            // written here.
            if (!_emailErrorShown.value) {
                _emailState.value = _emailState.value.copy(errorId = signUpError.emailErrorId)
            }


            _userNameState.value = _userNameState.value.copy(errorId = signUpError.userErrorId)
            // Social sign-ups have no password, so the password field keeps its current error
            // state.
            if (!isSocialSignUp) {
                _passwordState.value = _passwordState.value.copy(errorId = signUpError.passwordErrorId)
            }
            _fullNameState.value = _fullNameState.value.copy(errorId = signUpError.fullNameErrorId)

            _phoneState.value = _phoneState.value.copy(errorId = signUpError.phoneNumberErrorId)

            _isFormValid.value =
                !(_emailState.value.errorId == null &&
                        _userNameState.value.errorId == null &&
                        _passwordState.value.errorId == null &&
                        _fullNameState.value.errorId == null &&
                        _phoneState.value.errorId == null
                        )
        } else {
            // Repeats the agreement check for the current layout before anything is sent.
            var successFlag = false
            if (agreementTermState.value.koreaLink) {
                validateAgreements()
                successFlag = agreementErrorAlias.value == null
            } else {
                if (areAgreementTermsAccepted()) {
                    successFlag = true
                }
            }
            if (successFlag) {
                // On success, the checkbox errors are cleared before any request is made.
                setAgreementsEnabled(false)
                // Groups A and A2 submit at once. Other groups must first pass the user-ID lookup
                // and then the location-consent panel, whose SignUpUserUtaAction goes back through
                // handleEvent.
                if ((countrySelectState?.utaCountryGroup == groupA) || (countrySelectState?.utaCountryGroup == groupA2)) {
                    viewModelScope.launch {
                        signUpUseCase.signUp(signUpRequest).collect {
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    _errorState.value = SignUpState(signUpData = it.data)
                                    refreshOnboardingToNewUser()
                                    _screenEvent.send(ScreenEvent.GoToSignInUp(SocialProvider.Login))
                                }

                                Resource.Status.ERRROR -> {
                                    handleSignUpError(it)
                                }

                                Resource.Status.LOADING -> {

                                }
                            }
                        }
                    }
                }
                else {
                    val userID = signUpRequest.userID
                    viewModelScope.launch {
                        signUpUseCase.getUserById(userID).collect {
                            when (it.status) {
                                Resource.Status.SUCCESS -> {
                                    // Only an explicit false marks the account as existing. A true
                                    // or null answer opens the location-consent panel instead.
                                    if (it.data?.isUserIdAvailable == false) {
                                        _accountExists.value = true
                                    } else {
                                        _regulatoryAgreementVisibleState.value = true
                                    }
                                }

                                Resource.Status.ERRROR -> {
                                    handleSignUpError(it)
                                }

                                Resource.Status.LOADING -> {

                                }
                            }
                        }
                    }
                }
            } else {
                // The Korea layout shows its errors on the agreements themselves, so checkbox
                // errors are only raised for the other layouts.
                if (!agreementTermState.value.koreaLink) setAgreementsEnabled(true)
                _isSignUpAllowed.value = true
            }
        }
    }

    fun setMarketingOptIn(isChecked: Boolean) {
        // Ticking or unticking never produces an error. Only isChecked is read, by buildCpcInfo.
        _marketingPreferencesState.value = MarketingPreferencesCbxState(isChecked,false)
    }
    /*
     * The terms screens' names (SignUpUTAState, SignUpUTAEvent) for the states and actions above:
     * the loading flag, the privacy and regulatory (location consent) boxes and their panel, and
     * the flag that asks the previous screen to refresh home.
     */
    val isLoadingState get() = _isLoading
    val emailField get() = _emailState
    val userNameField get() = _userNameState
    val passwordField get() = _passwordState
    val fullNameField get() = _fullNameState
    val phoneField get() = _phoneState
    val placeholderText get() = _placeholderText
    val marketingOptInStateFlow get() = _marketingPreferencesState
    /**
     * Forwards to handleEvent unchanged.
     */
    fun onSignUpAction(event: SignUpAction, countrySelectState: Country?) = handleEvent(event, countrySelectState)
    val privacyCheckStateFlow get() = privacyCheckFlow
    val locationConsentStateFlow get() = _regulatoryAgreementState
    val locationConsentVisibleFlow get() = _regulatoryAgreementVisibleState
    /**
     * This is a separate state that no other member of this class reads or writes.
     */
    val isHomeRefreshRequired = mutableStateOf(false)
    val locationConsentState get() = _regulatoryAgreementState
    val privacyCheckState get() = privacyCheckFlow

    fun onServiceCardButtonClick(event: SignUpAction, countrySelectState: Country?) = handleEvent(event, countrySelectState)

    fun onUtaContinueButtonClick(isChecked: Boolean) {
        // The box counts as an error whenever it is left unchecked.
        _regulatoryAgreementState.value = _regulatoryAgreementState.value.copy(isChecked = isChecked, hasError = !isChecked)
    }

    fun onPrivacyCheckChanged(isChecked: Boolean) = setPrivacyChecked(isChecked)

    /** The log-in form's name for [updateAgreementsForCountry]. */
    fun setOptInChecked(countrySelectState: Country?) = updateAgreementsForCountry(countrySelectState)

    /** Both consent boxes take the same enabled flag. */
    fun onLocationConsentChanged(enabled: Boolean) {
        _regulatoryAgreementState.value = _regulatoryAgreementState.value.copy(enabled = enabled)
        privacyCheckFlow.value = privacyCheckFlow.value.copy(enabled = enabled)
    }

    /** After a sign-up from the terms page: a social one signs in, any other verifies the e-mail. */
    fun handleSocialLoginResponse(
        signUpState: SignUpState, uiState: SignUpUTAState, event: SignUpUTAEvent, navController: NavController,
        context: Context, scope: CoroutineScope,
    ) {
        // The launch happens in the caller's scope, not in viewModelScope. The trailing () calls
        // the constructed object with this view model and the navigation arguments.
        scope.launch { SignupSuccessCoroutine(uiState, scope, this@SignUpViewModel, signUpState, navController, event, context)() }
    }

    /** The sign-up's screens' name for [refreshOnboardingToNewUser]. */
    suspend fun refreshOnboarding() = refreshOnboardingToNewUser()

    /** Clears the sign-up result once it has been handled. */
    fun dismissDialog() {
        // Nothing else is reset here: field values, checkboxes and accountExists keep their state.
        _errorState.value = SignUpState()
    }
}
