/*
 * Gathers everything an address form screen reads and calls into one value: nullable error fields,
 * Compose MutableState holders the UI can write through, StateFlows for the chosen template and
 * the current address, a ScreenEvent flow, and one callback lambda per user action. Most callbacks
 * default to function-object classes built with a kind argument and cast to the declared function
 * type. Because generic types are erased at runtime, such a cast checks only the function's arity,
 * not its argument types. A caller builds a working state by passing its own lambdas and the two
 * flows that have no default.
 */
package app.address2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import address2.AddressData as AddressData2
import android.content.Context
import app.editaddress.EditAddressState2
import app.enrollment.state.GetEmailState
import app.support.FieldKey
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.Option
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.StateFlow
import account.AccountType

/**
 * selectedTemplateDetail and address have no defaults, so every construction must supply them.
 * copy() is shallow: MutableState fields such as isZipCodeVisible or getEmailState keep pointing
 * at the same holder, so a write through one copy shows in the other. uniqueID is a var but still
 * takes part in equals and hashCode, so changing it alters the hash of a state already stored as a
 * key. With the defaults, onStreetTwoEntered and onStreetThreeEntered cast the text to String and
 * discard it. getStateOptionsForCountry always returns an empty list, so no state options come
 * back unless a caller passes its own function.
 */
data class AddressState(
    val addressInitialSate: AddressInitialState = AddressInitialState(0),
    val setInitialValue: (initialAddress: AddressData2) -> Unit = DefaultEventLambda(0),
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val streetAddress1Error: Int? = null,
    val cityError: Int? = null,
    val postalCodeError: Int? = null,
    val zipCodeError: Int? = null,
    val events: Flow<ScreenEvent> = flowOf(*arrayOf<ScreenEvent>()),
    val selectedTemplateDetail: StateFlow<TemplateDetail?>,
    val addressState: EditAddressState2 = EditAddressState2(),
    val address: StateFlow<AddressData2>,
    val pickList: List<CountryPickList> = emptyList(),
    val stateError: Int? =  null,
    val selectedCountryCode: String = "",
    val countryList: List<Country> = emptyList(),
    val isZipCodeVisible: MutableState<Boolean> = mutableStateOf(false),
    val isPostalCodeVisible: MutableState<Boolean> = mutableStateOf(false),
    val stateDisplayText: MutableState<String> = mutableStateOf(""),
    val responseErrorCode: String = "",
    val quateTorDialogState: MutableState<Boolean> = mutableStateOf(false),
    val getEmailState: MutableState<GetEmailState> = mutableStateOf(GetEmailState()),
    var uniqueID: String = "",
    val selectedPlanDetails: MutableState<AccountType?> = mutableStateOf(null),
    val fetchTemplateData: (Context) -> Unit = ContextOrHomeCallback(0),
    val updateSelectedCountryCode: (String) -> Unit = SavedCardCallback(0),
    val onTextFieldFocusChanged: (fieldKey: FieldKey, focused: Boolean) -> Unit = CoordinatesCallback(0),
    val onFirstNameEntered: (firstName: String) -> Unit = PaymentMethodCallback(0) as (String) -> Unit,
    val onFirstNameImeActionClick: () -> Unit = ToggleAction(0) as () -> Unit,
    val onLastNameEntered: (lastName: String) -> Unit = TrackingNumberCallback(0) as (String) -> Unit,
    val onLastNameImeActionClick: () -> Unit = FlagAction(0) as () -> Unit,
    val onStreetOneEntered: (streetOne: String) -> Unit = ShippedDateCallback(0) as (String) -> Unit,
    val onStreetOneImeActionClick: () -> Unit = TripleAction(0) as () -> Unit,
    val onStreetTwoEntered: (streetTwo: String) -> Unit = ShipToInitialMapper(0) as (String) -> Unit,
    val onStreetTwoImeActionClick: () -> Unit = NoopAction(0) as () -> Unit,
    val onStreetThreeEntered: (streetThree: String) -> Unit = UnitActionLambda(0) as (String) -> Unit,
    val onStreetThreeImeActionClick: () -> Unit = RouteAction(0) as () -> Unit,
    val getStateOptionsForCountry: (countryPickList: List<CountryPickList?>, selectedCountryCode: String) -> List<Option> = EmptyListCombiner() as (List<CountryPickList?>, String) -> List<Option>,
    val onStateSelected: (stateCode: String, stateValue: String) -> Unit = UnusedStringPairAction(),
    val onCityEntered: (city: String, countryCode: String) -> Unit = UnusedStringPairCallback(),
    val onCityImeActionClick: () -> Unit = SwitchAction(0) as () -> Unit,
    val onZipCodeEntered: (zipCode: String) -> Unit = UnusedArgCallback(0),
    @JvmField val onZipCodeImeActionClick: () -> Unit = DefaultResetLambda(0),
    val onPostalCodeEntered: (postalCode: String, countryCode: String) -> Unit = UnusedStringPairCallback(),
    val onPostalImeActionClick: () -> Unit = BranchAction(0) as () -> Unit,
    val onOtherAddressInfoEntered: (otherAddressInfo: String) -> Unit = MixedFlagCallback(0),
    val onOtherAddressInfoImeActionClick: () -> Unit = DualAction(0) as () -> Unit,
    val loadTemplateForCountry: (selectedCountry: Country?, context: Context) -> Unit = CountryContextCallback(0) as (Country?, Context) -> Unit,
    val fetchPickListForCountry: (selectedCountryCode: String, context: Context) -> Unit = StringContextCallback(),
    val clearAddress: () -> Unit = SimpleAction(0) as () -> Unit,
    val validateAddressInputs: () -> Unit = UnitAction() as () -> Unit,
    val setStreetAddress1Error: (error: String?) -> Unit = SemanticsCallback(0) as (String?) -> Unit,
    val setResponseErrorCode: (responseErrorCode: String?) -> Unit = ResponseErrorCodeCallback(0),
    val setPlanDetails: (AccountType?) -> Unit = IntroStateReducer(0) as (AccountType?) -> Unit
)
