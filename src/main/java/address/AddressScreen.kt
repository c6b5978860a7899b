/*
 * Builds the address selection screen in Compose. AddressSelectionScreen reads address and country
 * state from AddressState and the LoginViewModel, and takes in any address handed back through the
 * back stack's saved state. It then lays out a header bar, a help title, the address fields, an
 * optional country dropdown and a billing address button. Events from the view model's event flow
 * are collected while the lifecycle is at least STARTED and passed back to handleEvent together
 * with the focus and keyboard handles. When BillingAddressForm receives a pair whose flag is true,
 * it builds a BillingAddress, stores it on the previous back stack entry under
 * "billingAddressData" and pops this screen, so the caller reads the result from its own saved
 * state.
 */
package address

import app.address2.AddressState
import address2.AddressData as AddressData2
import tracking.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavHostController
import app.address.addressFields
import app.address.CountryDropdown as countryDropdown
import app.support.AutomationStrings
import app.support.LocaleConfig
import app.support.dimenToSp
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList
import app.ui.AppButton as ExpandableActionRow
import app.ui.AppText as LabeledTextField
import kotlinx.coroutines.flow.emptyFlow
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import delivery.address.toAddressDetails
import kotlinx.coroutines.launch
import login.LoginViewModel
import app.ui.state.ButtonText as TextModel
import theme.isDarkTheme as isFirstOrSecond
import strings.StringUtils.isNullOrEmpty

/**
 * The "Selected_Address" check below runs on every composition, not inside an effect, so the entry
 * must be removed after use or selectedValue would be called again on each recomposition.
 */
@Composable
fun AddressSelectionScreen(
    navController: NavHostController,
    viewModel: LoginViewModel,
    addressState: AddressState
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val addressValueState = addressState.address.collectAsState()
    val pickList = addressState.pickList
    val selectedCountryCode = addressState.selectedCountryCode
    val eventFocusRequester = remember { FocusRequester() }
    val fieldsFocusRequester = remember { FocusRequester() }
    val eventsFlow = viewModel.eventFlow
    // Remembered with the flow and lifecycle owner as keys, so a new lifecycle-bound wrapper is
    // built only when one of them changes, not on every recomposition.
    val lifecycleEvents = remember(eventsFlow, lifecycleOwner) {
        eventsFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
   // Read during composition and passed down to BillingAddressForm, where a true first element
   // starts the save-and-return path.
   val addressPairState = viewModel.addressPairStateAlias.value
    // Only an AddressList or an AddressDetails is acted on; a value of any other type stays in the
    // saved state untouched.
    val addressSelected = navController.currentBackStackEntry
        ?.savedStateHandle?.get<Any>("Selected_Address")

    // A picked address is consumed once and then removed from the back stack entry
    if (addressSelected != null) {
        if (addressSelected is AddressList) {
            // An AddressList is converted with toAddressDetails, so selectedValue receives
            // AddressDetails in both branches.
            viewModel.selectedValue(addressSelected.toAddressDetails())
            navController.currentBackStackEntry?.savedStateHandle?.remove<AddressList>("Selected_Address")
        } else if (addressSelected is AddressDetails) {
            viewModel.selectedValue(addressSelected)
            navController.currentBackStackEntry?.savedStateHandle?.remove<AddressDetails>("Selected_Address")
        }
    }
    // Keyed on Unit, so country setup runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(Unit) {
        initCountry(selectedCountryCode, viewModel, addressState, context)
    }
    LaunchedEffect(Unit) {
        // Collection lasts until the screen leaves composition; while the lifecycle is below
        // STARTED, the flowWithLifecycle wrapper stops collecting upstream and delivers no events.
        lifecycleEvents.collect { event ->
            viewModel.handleEvent(event, focusManager, keyboardController, eventFocusRequester)
        }
    }
    showThemedScaffold(
        topBar = { AddressFooterActions(navController) },
        content = { paddingVal ->
            Box(
                modifier = Modifier.padding(paddingVal)
            ) {
                Column(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        modifier = k_2.c(
                            Modifier.padding(
                                start = dimensionResource(2131165318),
                                end = dimensionResource(2131165318)
                            )
                        ).background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
                    ) {
                        // Remembered inside this Column, so the picker's visibility survives
                        // recomposition but resets to hidden when the screen leaves composition.
                        // addressFields opens the picker through its callback and also receives
                        // the state itself.
                        val showCountryPicker = remember { mutableStateOf(false) }
                        if (!showCountryPicker.value) {
                            // This effect exists only while the picker is hidden. Showing the
                            // picker removes it and cancels it, and hiding the picker again starts
                            // it anew. For example, opening and then closing the dropdown once
                            // calls trackScreenView a second time.
                            LaunchedEffect(Unit) {
                                trackScreenView(emptyFlow(), viewModel, focusManager, keyboardController, eventFocusRequester)
                            }
                        }
                        AddressHelpSection()
                        addressFields(
                            viewModel.templateDetails.collectAsState().value, viewModel, fieldsFocusRequester, navController,
                            addressValueState.value, focusManager, {}, { showCountryPicker.value = true },
                            showCountryPicker, {}
                        )
                        if (showCountryPicker.value) {
                            val country = LocaleConfig.appLocale.country
                            // The countries offered depend on the kind of address being edited
                            val countries = when (viewModel.addressType) {
                                // Example: addressType 1 or 3 with an empty countryCode offers US,
                                // CA and PR, while a countryCode of "CA" offers only CA. Types 2
                                // and 5 offer only US, type 4 offers four countries, and any other
                                // type offers only the country of LocaleConfig.appLocale.
                                1, 3 -> if (viewModel.countryCode.length == 0) listOf("US", "CA", "PR")
                                else listOf(viewModel.countryCode)
                                2, 5 -> listOf("US")
                                4 -> listOf("US", "DE", "CA", "GB")
                                else -> listOf(country)
                            }
                            // selectedCountryCode comes straight from addressState, so the
                            // dropdown and initCountry work on the same value.
                            countryDropdown(viewModel, selectedCountryCode, countries, {})
                        }
                    }
                    Column(
                        modifier = k_2.c(Modifier.padding(bottom = dimensionResource(2131165318)))
                    ) {
                        // Placed in its own Column after the fields, inside the scrolling Column,
                        // so the billing button scrolls together with the form.
                        BillingAddressContent(navController, viewModel, addressPairState)
                    }
                }
            }
        }
    )
}

/**
 * Used as the scaffold's topBar. It shows a title bar whose back action pops the back stack,
 * followed by a full-width divider only when isFirstOrSecond() returns true.
 */
@Composable
fun AddressFooterActions(navController: NavHostController) {
      Column(modifier = Modifier){
          val titleStyle = MaterialTheme.typography.titleMedium.copy(
              fontSize = dimenToSp(dimensionResource(2131165980)),
              lineHeight = dimenToSp(dimensionResource(2131165449))
          )
          // The title and its content description go through AutomationStrings.joinWithUnderscore,
          // while the navigation icon description uses the plain string.
          ShipperDetailsSection(
              title = AutomationStrings.joinWithUnderscore(stringResource(2131821146)),
              titleContentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820773)),
              navigationIcon = painterResource(2131231331),
              navigationIconDescription = stringResource(2131820773),
              titleStyle = titleStyle,
              onBackClick = { navController.popBackStack() },
              actionText = stringResource(2131821145),
              actionContentDescription = stringResource(2131820774))
          if (isFirstOrSecond()) {
              HorizontalDivider(
                  modifier = Modifier.fillMaxWidth(),
                  thickness = dimensionResource(2131166000),
                  color = AppColors.Divider
              )
          }
    }
}

/**
 * Renders the billing address button and, when editAddressState.first is true, finishes the flow
 * using the address fields carried in editAddressState.second.
 */
@Composable
fun BillingAddressForm(
    modifier: Modifier,
    viewModel: LoginViewModel,
    navController: NavHostController,
    editAddressState: Pair<Boolean, AddressData2>
) {
    val titleTextBA = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.billingaddress))
    val coroutineScope = rememberCoroutineScope()
    val expandCollapseHint = stringResource(R.string.accessibility_expand_collapse)
    val billingAddressLabel = stringResource(2131822152)
    ExpandableActionRow(
        text = expandCollapseHint,
        modifier = modifier
            .semantics(mergeDescendants = false) { contentDescription = titleTextBA }
            .testTag(billingAddressLabel + stringResource(2131826242)),
        style = ButtonStyle.FILLED,
        onClick = { coroutineScope.launch { viewModel.openBillingAddress() } },
        icon = painterResource(2131231406),
        contentDescription = billingAddressLabel + " " + stringResource(2131823182),
        semanticsHint = AutomationStrings.appendSuffix(billingAddressLabel, stringResource(2131823180)) +
            stringResource(2131826252),
        semanticsLabel = AutomationStrings.appendSuffix(billingAddressLabel, stringResource(2131826271))
    )
        // This runs in an effect started when the flag is true, so the analytics call and the back
        // stack write happen once per true flag rather than on every composition.
        if (editAddressState.first) {
            // Keyed on the pair, so the effect restarts only when the pair changes by equality; an
            // equal pair that arrives again does not repeat the save.
            LaunchedEffect(editAddressState) {
            with(editAddressState.second) {
                // When isNullOrEmpty(state) holds, stateLabel is stored instead, and when
                // isNullOrEmpty(postCode) holds, zipCode is stored; the other fields are copied as
                // they are.
                val billingAddress = BillingAddress(
                    firstName = firstName,
                    lastName = lastName,
                    addressLine1 = streetAddress1,
                    addressLine2 = streetAddress2,
                    addressLine3 = streetAddress3,
                    city = city,
                    state = if(isNullOrEmpty(state)) stateLabel else state,
                    country = country,
                    postalCode = if (isNullOrEmpty(postCode)) zipCode else postCode
                )

                // Sets addressPairState to a false flag, paired with the current addressState
                // value, before the result is handed back.
                viewModel.addressPairState.value = Pair(false, viewModel.addressState.value)
                // getInstance may return null; in that case the safe call skips tracking, and the
                // save and navigation still go ahead.
                AnalyticsTracker.getInstance()?.trackAction("Billing Address Added")
                // The result must be written before popBackStack, because after popping,
                // previousBackStackEntry no longer refers to the screen that opened this one.
                navController.previousBackStackEntry?.savedStateHandle?.set("billingAddressData", billingAddress)
                navController.popBackStack()
            }
            }
        }
}

/**
 * Pads the form on the start, top and end only, and passes BillingAddressForm a modifier that
 * aligns it to the Box's bottom centre.
 */
@Composable
fun BillingAddressContent(navController: NavHostController, viewModel: LoginViewModel,editAddressState: Pair<Boolean, AddressData2>) {
    Box(
        modifier = k_2.c(
            Modifier.padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318)
            )
        )
    ) {
        BillingAddressForm(Modifier.align(Alignment.BottomCenter), viewModel, navController,editAddressState)
    }
}

/**
 * Draws a bold title and a subtitle. Each is built from a fresh TextModel whose text, modifier and
 * style are all set before it is passed to LabeledTextField.
 */
@Composable
fun AddressHelpSection() {
    // The content description uses the joinWithUnderscore form of the string, while the visible
    // text set below is the plain string.
    val helpTitle = AutomationStrings.joinWithUnderscore(stringResource(R.string.where_ship_parcel))
    val helpTitleModel = TextModel()
    helpTitleModel.text = stringResource(R.string.where_ship_parcel)
    helpTitleModel.modifier = k_2.c(Modifier)
        .padding(top = dimensionResource(2131165378))
        .semantics(mergeDescendants = false) { contentDescription = helpTitle }
        .testTag(stringResource(2131822830) + stringResource(2131826254))
    // Only the title's colour depends on isFirstOrSecond(); the subtitle keeps the colour from the
    // titleMedium style.
    helpTitleModel.style = MaterialTheme.typography.titleMedium.copy(
        color = if (isFirstOrSecond()) AppColors.HeadingAlternate else AppColors.Heading,
        fontSize = dimenToSp(dimensionResource(2131165980)),
        fontWeight = FontWeight.Bold,
        lineHeight = dimenToSp(dimensionResource(2131165449))
    )
    LabeledTextField(helpTitleModel)

    val subtitle = AutomationStrings.joinWithUnderscore(stringResource(2131820640))
    val subtitleModel = TextModel()
    subtitleModel.text = stringResource(2131820640)
    // Unlike the title, the subtitle gets no top padding, so it sits directly under the title.
    subtitleModel.modifier = Modifier
        .lanvoTroWhitelist()
        .semantics(mergeDescendants = false) { contentDescription = subtitle }
        .testTag(stringResource(2131823485) + stringResource(2131826254))
    subtitleModel.style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dimenToSp(dimensionResource(2131165660)),
        lineHeight = dimenToSp(dimensionResource(2131165390))
    )
    LabeledTextField(subtitleModel)
}
