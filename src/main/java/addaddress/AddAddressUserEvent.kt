package addaddress

import app.email.ResetEmailAction
import app.template.FetchTemplateAction
import app.address6.AddressFormReducer
import app.address6.AddressLine2Reducer
import app.address6.AddressPhoneReducer
import app.address6.AddressPhoneSemanticsReducer
import app.address6.CallbackAction
import app.address6.ContactInfoHandler
import app.address6.CredentialsHandler
import app.address6.EventReducer
import app.address6.FocusChangeHandler
import app.address6.HasEnrollmentsCheck
import app.address6.InitAction
import app.address6.IntroReducer
import app.address6.LocationSelectHandler
import app.address6.RefreshAction
import app.address6.ResetAction
import app.address6.TextSelectionHandler
import app.address6.TrackingErrorReducer
import app.addressbook2.AddressFieldHandler
import app.addressbook2.CreateClaimActions
import app.addressbook2.FormEventHandler
import app.addressbook2.MultiActionLambda
import app.addressbook2.PreferencesUpdater
import app.claims.holddate.ActionDispatcher
import app.claims.holddate.SemanticsToggleLambda
import app.home.MultiActionFunction1
import app.membership3.FocusStateLambda
import app.membership3.MultiCaseCallback2
import app.preferences.ui.ActionFunction0
import app.preferences.ui.ClaimStateLambda
import app.preferences.ui.ClearStateAction
import app.preferences.ui.ComposeScreenSetup
import app.preferences.ui.StateActionLambda
import ui.state.MultiStepRunner

/** Holds callbacks invoked by the add-address flow UI. */
data class AddAddressUserEvent(
    val setAddress: AddressLine2Reducer,
    val toggleInvalidErrorDialog: IntroReducer,
    val onTextFieldFocusChanged: FocusChangeHandler,
    val onAddressEvent: EventReducer,
    val clearAddAddressState: ClearStateAction,
    val changeSelectedLocation: LocationSelectHandler,
    val showError: MultiActionFunction1,
    val updateEnrollmentNoInPreferences: FormEventHandler,
    val authenticateUser: CredentialsHandler,
    val getTrackingDetails: MultiCaseCallback2,
    val checkIfSysaTorIsEnabled: HasEnrollmentsCheck,
    val updateAddress: PreferencesUpdater,
    val onStreetOneEntered: TrackingErrorReducer,
    val onStreetTwoEntered: TextSelectionHandler,
    val onStreetThreeEntered: ContactInfoHandler,
    val onCityEntered: MultiActionLambda,
    val onZipCodeEntered: AddressFormReducer,
    val onStreetOneImeActionClick: CallbackAction,
    val onStreetTwoImeActionClick: ActionDispatcher,
    val onStreetThreeImeActionClick: MultiStepRunner,
    val onCityImeActionClick: InitAction,
    val onZipCodeImeActionClick: ActionFunction0,
    val updateSelectedCountryCode: AddressFieldHandler,
    val fetchTemplateData: FetchTemplateAction,
    val toggleIVUIUnavailableDialog: FocusStateLambda,
    val onFirstNameEntered: AddressPhoneReducer,
    val onFirstNameImeActionClick: RefreshAction,
    val onLastNameEntered: AddressPhoneSemanticsReducer,
    val onLastNameImeActionClick: ResetAction,
    val isCreateEnrollmentSave: CreateClaimActions,
    val toggleQuateTorPopup: SemanticsToggleLambda,
    val onGetEmailEvent: ComposeScreenSetup,
    val resetEmailState: ResetEmailAction,
    val setOnboardingStepCompletion: ClaimStateLambda,
    val clearOnboardingDataOnLogout: StateActionLambda
)
