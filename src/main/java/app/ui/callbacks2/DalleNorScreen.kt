/*
 * Renders the delivery hold reschedule screen and submits the chosen delivery day.
 * DalleNorRescheduleScreen restores the selected date, hooks system back and wraps everything in a
 * scaffold with a toolbar and a scrollable body. The body picks a free or paid layout from the
 * charge string. Both layouts show the hold details card, an address notice and a form with a day
 * dropdown and action buttons. One selectedDate state is passed down to the dropdown and the save
 * handler. Each form keeps its own day and payment error states, which onSaveReschedule sets
 * through the actions and then reads back before submitting.
 */
package app.ui.callbacks2

import androidx.navigation.NavController as m
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import bottombar.DeliveryHoldActionButtons
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DeliveryDate
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import app.ui.AppScaffold
import components.AppToolbar
import dallenor.DalleNorActions
import dallenor.DalleNorViewModel
import deliveryholdui.DalleNorEventHandler
import deliveryholdui.DalleNorNotice
import dropdown.PreferredDayDropdown
import dropdownmodel.DropdownOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paymentui.PaymentErrorDialogs
import paymentui.PaymentEventHandler
import paymentui.PaymentProgressIndicator
import summary.DeliveryHoldSummary
import app.support.AppConfig
import app.support.AutomationStrings
import support.TextUnitHelper
import tealium.DeliveryHoldTealiumUtil
import app.support.ColorHelper

/**
 * Shows the reschedule charge amount, with the currency symbol of the country matching [currencyCode].
 */
@Composable
fun RescheduleChargeAmount(amount: String, currencyCode: String) {
    // The symbol comes from the first configured country whose currencyCode equals the given code.
    // If no country matches, the symbol is empty and only the bare amount is shown.
    val currencySymbol = AppConfig.countryList
        .filter { it.currencyCode == currencyCode }
        .firstOrNull()
        ?.currencySymbol ?: ""
    val format = stringResource(2131825349)
    // The dollar sign alone gets a currency suffix. For example, "$" and "12.00" give "$12.00
    // USD", "€" and "12.00" give "€12.00", and an unmatched code gives "12.00".
    val formattedAmount = if (currencySymbol == "$") currencySymbol + amount + " USD" else currencySymbol + amount
    // The combined amount is inserted into the localized format string, so the wording around the
    // amount comes from resources.
    val text = String.format(format, formattedAmount)
    // The accessibility description is built from the full visible sentence. The test tag is built
    // from two resource strings, so automation finds this row by tag and not by its text.
    val accessibilityText = AutomationStrings.joinWithUnderscore(text)
    val testTag = AutomationStrings.appendSuffix(stringResource(2131824778), stringResource(2131826246))
    Row(modifier = coil3.compose.k_2.c(Modifier)) {
        // Text color follows the dark or light theme. Size and line height are dimension resources
        // converted to sp through TextUnitHelper.
        val style = MaterialTheme.typography.bodyLarge.copy(
            color = if (ColorHelper.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
            fontSize = TextUnitHelper.dpToSp(dimensionResource(2131165862)),
            lineHeight = TextUnitHelper.dpToSp(dimensionResource(2131165276)),
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(2131166002))
                .semantics { contentDescription = accessibilityText }
                .testTag(testTag),
            style = style,
        )
    }
}

/**
 * Wraps the hold title and the summary in a full-width rounded card with the surface color. Only
 * the border color depends on the theme, and the stroke width is the same in both themes.
 */
@Composable
fun DalleNorDetailsCard(viewModel: DalleNorViewModel, navController: m) {
    val topPadding = dimensionResource(2131165378)
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = topPadding,
            end = dimensionResource(2131165318),
        )
    ) {
        val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        val border = if (ColorHelper.isDarkTheme()) {
            BorderStroke(dimensionResource(2131166000), AppColors.borderDark)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.borderLight)
        }
        Card(
            modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = colors,
            border = border,
        ) {
            Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
                DalleNorDetailsTitle()
                // The summary receives the view model and its dalleNorData separately, along with
                // the nav controller, so it can read the hold data and navigate from the card.
                DeliveryHoldSummary(navController, viewModel, viewModel.dalleNorData)
            }
        }
    }
}

@Composable
fun DalleNorDetailsTitle() {
    // Follows the same pattern as the other text rows: the visible text, an underscore-joined
    // accessibility description and a composite test tag.
    val title = stringResource(2131823381)
    val accessibilityText = AutomationStrings.joinWithUnderscore(title)
    val testTag = AutomationStrings.appendSuffix(stringResource(2131822390), stringResource(2131826254))
    Row(modifier = coil3.compose.k_2.c(Modifier)) {
        val style = MaterialTheme.typography.titleMedium.copy(
            color = if (ColorHelper.isDarkTheme()) AppColors.headingDark else AppColors.headingLight,
            fontSize = TextUnitHelper.dpToSp(dimensionResource(2131165276)),
            lineHeight = TextUnitHelper.dpToSp(dimensionResource(2131165980)),
        )
        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription = accessibilityText }
                .testTag(testTag),
            style = style,
        )
    }
}

@Composable
fun DeliveryAddressDisclaimer(viewModel: DalleNorViewModel) {
    Row(modifier = Modifier.padding(horizontal = dimensionResource(2131165318))) {
        val deliveryAddress = viewModel.dalleNorData.deliveryAddress
        // The notice gets true only when the delivery address exists and its country is exactly
        // "US". A null address, a null country or any other code gives false.
        DalleNorNotice(deliveryAddress?.country == "US")
    }
}

@Composable
fun RescheduleChargeDescription() {
    // Explains the reschedule charge and sits under RescheduleChargeTitle. It is composed only in
    // the paid form.
    val text = stringResource(2131825354)
    val accessibilityText = AutomationStrings.joinWithUnderscore(text)
    val testTag = AutomationStrings.appendSuffix(stringResource(2131824778), stringResource(2131826269))
    Row(modifier = coil3.compose.k_2.c(Modifier)) {
        val style = MaterialTheme.typography.bodyLarge.copy(
            color = if (ColorHelper.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
            fontSize = TextUnitHelper.dpToSp(dimensionResource(2131165276)),
            lineHeight = TextUnitHelper.dpToSp(dimensionResource(2131165453)),
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(2131166002))
                .semantics { contentDescription = accessibilityText }
                .testTag(testTag),
            style = style,
        )
    }
}

@Composable
fun RescheduleChargeTitle() {
    // Heading for the paid section. Its style matches DeliveryDateSectionTitle, so both headings
    // in the paid form look the same.
    val title = stringResource(2131825353)
    val accessibilityText = AutomationStrings.joinWithUnderscore(title)
    val testTag = AutomationStrings.appendSuffix(stringResource(2131825345), stringResource(2131826254))
    Row(modifier = coil3.compose.k_2.c(Modifier)) {
        val style = MaterialTheme.typography.titleMedium.copy(
            color = if (ColorHelper.isDarkTheme()) AppColors.headingDark else AppColors.headingLight,
            fontSize = TextUnitHelper.dpToSp(dimensionResource(2131166007)),
            lineHeight = TextUnitHelper.dpToSp(dimensionResource(2131165450)),
        )
        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription = accessibilityText }
                .testTag(testTag),
            style = style,
        )
    }
}

@Composable
fun DalleNorRescheduleScaffold(
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
    selectedDate: MutableState<String>,
    showSnackBar: (String, String?, Boolean) -> Unit,
    navController: m,
) {
    // The scaffold supplies padding values for the top bar. The content applies them so the
    // scrollable column starts below the toolbar.
    AppScaffold(
        topBar = {
            Row(modifier = coil3.compose.k_2.c(Modifier)) {
                DalleNorTopBar(navController, viewModel.dalleNorTealiumUtil)
            }
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // rememberScrollState keeps the scroll position across recompositions of this
                // content.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    DalleNorRescheduleBody(viewModel, actions, navController, selectedDate, showSnackBar)
                }
            }
        },
    )
}

/**
 * Chooses the free or the paid reschedule content depending on the reschedule charges.
 */
@Composable
fun DalleNorRescheduleBody(
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
    navController: m,
    selectedDate: MutableState<String>,
    showSnackBar: (String, String?, Boolean) -> Unit,
) {
    // The event handler sits before the branch, so screen events and retries are handled on both
    // the free and paid paths. Retry is forwarded to actions.onRetry.
    DalleNorEventHandler(
        viewModel.events,
        { actions.onRetry() },
        viewModel.dalleNorTealiumUtil,
        showSnackBar,
        navController,
    )
    // This is an exact string comparison. Only "0.00" selects the free layout, while "0", "0.0" or
    // "12.50" all select the paid one.
    if (viewModel.chargeInfo.charges == "0.00") {
        FreeRescheduleContent(selectedDate, viewModel, actions, navController)
    } else {
        PaidRescheduleContent(viewModel, actions, navController, selectedDate, showSnackBar)
    }
}

@Composable
fun DeliveryDateSectionTitle(charges: String) {
    // Rebuilt on every composition. The charges argument only affects the spacing below, not the
    // text.
    val title = stringResource(2131825355)
    val accessibilityText = AutomationStrings.joinWithUnderscore(title)
    val testTag = AutomationStrings.appendSuffix(stringResource(2131825621), stringResource(2131826254))
    // The same "0.00" comparison sets the spacing, so the section is placed in line with whichever
    // content DalleNorRescheduleBody picked.
    val topPadding = if (charges != "0.00") {
        dimensionResource(2131165378)
    } else {
        dimensionResource(2131165861)
    }
    Row(
        modifier = coil3.compose.k_2.c(
            Modifier.padding(top = topPadding, bottom = dimensionResource(2131165659))
        )
    ) {
        val style = MaterialTheme.typography.titleMedium.copy(
            color = if (ColorHelper.isDarkTheme()) AppColors.headingDark else AppColors.headingLight,
            fontSize = TextUnitHelper.dpToSp(dimensionResource(2131166007)),
            lineHeight = TextUnitHelper.dpToSp(dimensionResource(2131165450)),
        )
        Text(
            text = title,
            modifier = Modifier
                .semantics { contentDescription = accessibilityText }
                .testTag(testTag),
            style = style,
        )
    }
}

@Composable
fun PaidRescheduleForm(
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
    navController: m,
    selectedDate: MutableState<String>,
) {
    // Both flags start false and live as long as this form stays in composition. The dropdown
    // reads the day flag, and the buttons get the payment flag. onSaveReschedule writes both
    // through the validate actions.
    val preferredDayErrorState = remember { mutableStateOf(false) }
    val selectedPaymentErrorState = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // A missing deliveryOptions or date list falls back to one default DeliveryDate, so the
    // dropdown gets a single entry rather than none.
    val deliveryDates = viewModel.dalleNorData.deliveryOptions?.deliveryDates ?: listOf(DeliveryDate())
    RescheduleChargeTitle()
    RescheduleChargeDescription()
    // A missing charge gives empty amount and currency code strings, which RescheduleChargeAmount
    // shows as the bare amount.
    val amount = viewModel.dalleNorData.vacationRescheduleUAPCharge?.amount ?: ""
    val currencyCode = viewModel.dalleNorData.vacationRescheduleUAPCharge?.currencyCode ?: ""
    RescheduleChargeAmount(amount, currencyCode)
    DeliveryDateSectionTitle(viewModel.chargeInfo.charges)
    PreferredDeliveryDayDropdown(
        deliveryDates,
        actions,
        preferredDayErrorState,
        UserDataPreference(),
        selectedDate,
    )
    HorizontalDivider(
        modifier = Modifier.padding(top = dimensionResource(2131165378), bottom = dimensionResource(2131165378)),
        thickness = dimensionResource(2131165400),
        color = if (ColorHelper.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
    )
    // The paid variant passes the current date to edit, wires a payment picker that can set the
    // payment error flag, and saves with isFreeReschedule false. That means payment is validated
    // and attached.
    DeliveryHoldActionButtons(
        viewModel = viewModel,
        navController = navController,
        source = 3,
        selectedDate = selectedDate.value,
        paymentErrorState = selectedPaymentErrorState,
        onEditClick = { viewModel.onEditHoldDetails(navController, selectedDate.value) },
        onPaymentClick = {
            viewModel.onSelectPayment(navController, selectedPaymentErrorState, selectedDate.value)
        },
        onTermsClick = { coroutineScope.launch { viewModel.onTermsClicked() } },
        onSaveClick = {
            onSaveReschedule(
                coroutineScope,
                false,
                preferredDayErrorState,
                selectedPaymentErrorState,
                selectedDate,
                viewModel,
                actions,
            )
        },
    )
}

@Composable
fun PaidRescheduleContent(
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
    navController: m,
    selectedDate: MutableState<String>,
    showSnackBar: (String, String?, Boolean) -> Unit,
) {
    // The card picker result is read from the current entry's saved state. It stays null when
    // there is no back stack entry, and the view model is then called with null.
    val selectedCard = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("SELECTED_CARD")
        ?.observeAsState()
    // Each of the three effects is keyed on the selected card value. They run on first composition
    // and start again whenever that value changes.
    LaunchedEffect(selectedCard?.value) {
        viewModel.onCardSelected(selectedCard?.value, navController)
    }
    // New cards and one-time cards are read from the previous entry's saved state, not the current
    // one. This differs from SELECTED_CARD.
    val newCard = navController.previousBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("NEW_CARD")
        ?.observeAsState()
    LaunchedEffect(selectedCard?.value) {
        viewModel.onNewCardAdded(newCard?.value, navController, actions)
    }
    val oneTimeCard = navController.previousBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("ONE_TIME_CARD")
        ?.observeAsState()
    LaunchedEffect(selectedCard?.value) {
        viewModel.onOneTimeCardAdded(oneTimeCard?.value, navController, actions)
    }
    // The loading indicator, payment event handling and payment error dialogs exist only on the
    // paid path. The free layout never composes them.
    PaymentProgressIndicator(viewModel.loadingState)
    PaymentEventHandler(showSnackBar, viewModel.paymentEvents, viewModel, 3, navController, actions.onRetry)
    PaymentErrorDialogs(
        navController,
        showSnackBar,
        viewModel.paymentState,
        viewModel,
        actions.onDismissPaymentDialog,
    )
    DalleNorDetailsCard(viewModel, navController)
    DeliveryAddressDisclaimer(viewModel)
    val topPadding = dimensionResource(2131165378)
    val bottomPadding = dimensionResource(2131165318)
    HorizontalDivider(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = topPadding,
            end = dimensionResource(2131165318),
            bottom = bottomPadding,
        ),
        thickness = dimensionResource(2131165400),
        color = if (ColorHelper.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
    )
    // The form gets its own padded column, while the card, notice and divider above it keep their
    // own padding.
    Column(
        modifier = coil3.compose.k_2.c(Modifier.padding(dimensionResource(2131165318))).fillMaxSize()
    ) {
        PaidRescheduleForm(viewModel, actions, navController, selectedDate)
    }
}

@Composable
fun FreeRescheduleForm(
    selectedDate: MutableState<String>,
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
    navController: m,
) {
    // The coroutine scope is tied to this composition. Work launched for terms or save is
    // cancelled when the form leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val deliveryDates = viewModel.dalleNorData.deliveryOptions?.deliveryDates ?: listOf(DeliveryDate())
    val preferredDayErrorState = remember { mutableStateOf(false) }
    val selectedPaymentErrorState = remember { mutableStateOf(false) }
    Column(
        modifier = coil3.compose.k_2.c(
            Modifier.padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318),
            )
        ).fillMaxSize()
    ) {
        DeliveryDateSectionTitle(viewModel.chargeInfo.charges)
        // A new UserDataPreference is constructed on each composition of this column and handed
        // straight to the dropdown.
        val userDataPreference = UserDataPreference()
        PreferredDeliveryDayDropdown(
            deliveryDates,
            actions,
            preferredDayErrorState,
            userDataPreference,
            selectedDate,
        )
        // Unlike the paid form, edit is called without the selected date, no payment click handler
        // is passed, and save uses isFreeReschedule true. As a result no payment or store response
        // is sent.
        DeliveryHoldActionButtons(
            viewModel = viewModel,
            navController = navController,
            source = 3,
            selectedDate = selectedDate.value,
            paymentErrorState = selectedPaymentErrorState,
            onEditClick = { viewModel.onEditHoldDetails(navController) },
            onTermsClick = { coroutineScope.launch { viewModel.onTermsClicked() } },
            onSaveClick = {
                onSaveReschedule(
                    coroutineScope,
                    true,
                    preferredDayErrorState,
                    selectedPaymentErrorState,
                    selectedDate,
                    viewModel,
                    actions,
                )
            },
        )
    }
}

@Composable
fun FreeRescheduleContent(
    selectedDate: MutableState<String>,
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
    navController: m,
) {
    // Same header as the paid layout, but with one symmetric divider and no charge texts before
    // the form.
    DalleNorDetailsCard(viewModel, navController)
    DeliveryAddressDisclaimer(viewModel)
    HorizontalDivider(
        modifier = Modifier.padding(
            horizontal = dimensionResource(2131165318),
            vertical = dimensionResource(2131165378),
        ),
        thickness = dimensionResource(2131165400),
        color = if (ColorHelper.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
    )
    FreeRescheduleForm(selectedDate, viewModel, actions, navController)
}

@Composable
fun DalleNorTopBar(navController: m, dalleNorTealiumUtil: DeliveryHoldTealiumUtil) {
    // The back icon calls the Tealium util's onBackClicked inside a coroutine, and that util
    // receives the nav controller. System back takes a different route through the view model.
    val coroutineScope = rememberCoroutineScope()
    val title = stringResource(2131824750)
    val titleAccessibilityText = AutomationStrings.joinWithUnderscore(title)
    val titleTestTag = AutomationStrings.appendSuffix(stringResource(2131824749), stringResource(2131826251))
    Column(modifier = coil3.compose.k_2.c(Modifier)) {
        // The icon's accessibility description is joined with underscores, while its test tag is
        // the raw resource string.
        val navigationIcon = painterResource(2131231331)
        val navigationIconDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val navigationIconTestTag = stringResource(2131821145)
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            lineHeight = TextUnitHelper.dpToSp(dimensionResource(2131165386)),
        )
        AppToolbar(
            navigationIconContentDescription = navigationIconDescription,
            titleContentDescription = titleAccessibilityText,
            navigationIcon = navigationIcon,
            title = title,
            titleStyle = titleStyle,
            onNavigationClick = {
                coroutineScope.launch { dalleNorTealiumUtil.onBackClicked(navController) }
            },
            navigationIconTestTag = navigationIconTestTag,
            titleTestTag = titleTestTag,
        )
        // The divider under the toolbar is drawn only in dark theme. In light theme the toolbar
        // has no bottom line.
        if (ColorHelper.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.toolbarDividerDark,
            )
        }
    }
}

/**
 * Delivery hold reschedule screen. The initially selected date is restored from the
 * back stack entry's saved state.
 */
@Composable
fun DalleNorRescheduleScreen(
    actions: DalleNorActions,
    viewModel: DalleNorViewModel,
    navController: m,
    showSnackBar: (String, String?, Boolean) -> Unit,
) {
    // The initial date is read once from the current entry's saved state under "selectedDate", or
    // is empty if missing. Because it goes into remember, later changes to that saved value do not
    // replace the user's choice.
    val initialDate = navController.currentBackStackEntry?.savedStateHandle?.get<String>("selectedDate") ?: ""
    val selectedDate = remember { mutableStateOf(initialDate) }
    // Keyed on Unit, so onScreenShown runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }
    // Intercepts the system back press so the view model decides where navigation goes.
    BackHandler {
        viewModel.onBackClicked(navController)
    }
    DalleNorRescheduleScaffold(viewModel, actions, selectedDate, showSnackBar, navController)
}

@Composable
fun PreferredDeliveryDayDropdown(
    deliveryDates: List<DeliveryDate>,
    actions: DalleNorActions,
    preferredDayErrorState: MutableState<Boolean>,
    userDataPreference: UserDataPreference,
    selectedDate: MutableState<String>,
) {
    val errorMessage = remember { mutableStateOf("") }
    // Raw dates become options and pass through actions.formatDeliveryDates, which returns pairs.
    // Only the second element of each pair is shown. onSaveReschedule later maps that shown text
    // back to the first element.
    val formattedDates = actions.formatDeliveryDates(toDeliveryDateOptions(deliveryDates))
    val options = ArrayList<DropdownOption>()
    for (pair in formattedDates) {
        options.add(DropdownOption("", pair.second))
    }
    // The country of the configured app locale is passed so the dropdown can adapt to it, together
    // with the same source value 3 used by the action buttons.
    val country = AppConfig.localeFor(AppConfig.locale).country
    PreferredDayDropdown(
        selectedDate,
        errorMessage,
        options,
        preferredDayErrorState,
        userDataPreference,
        country,
        3,
    )
}

/**
 * Validates the chosen day and payment and, when both are valid, submits the vacation hold.
 * A free reschedule is submitted without payment details.
 */
fun onSaveReschedule(
    coroutineScope: CoroutineScope,
    isFreeReschedule: Boolean,
    preferredDayErrorState: MutableState<Boolean>,
    selectedPaymentErrorState: MutableState<Boolean>,
    selectedDate: MutableState<String>,
    viewModel: DalleNorViewModel,
    actions: DalleNorActions,
) {
    // The save click is tracked before validation, so it is recorded even when the form turns out
    // to be invalid.
    coroutineScope.launch { viewModel.trackSaveClick() }
    // Both validations must run before the check below, since they write the error flags it reads.
    // Both always run, so both errors can show at once.
    actions.validatePayment(isFreeReschedule, selectedPaymentErrorState)
    actions.validatePreferredDay(selectedDate.value, preferredDayErrorState)
    // The hold is submitted only when neither flag is set. Otherwise the function does nothing
    // more, and the flags drive the error display.
    if (!preferredDayErrorState.value && !selectedPaymentErrorState.value) {
        val data = viewModel.dalleNorData
        val startDate = data.apiStartDate ?: ""
        val endDate = data.apiEndDate ?: ""
        val name = data.name ?: ""
        val phone = data.phone ?: ""
        val deliveryDates = data.deliveryOptions?.deliveryDates ?: emptyList()
        // The formatted list is rebuilt the same way the dropdown built it, so the stored
        // selection text can be matched back to its pair. Here a missing list falls back to an
        // empty list, not the single default date the forms use.
        val formattedDates = actions.formatDeliveryDates(toDeliveryDateOptions(deliveryDates))
        val selected = selectedDate.value
        var deliveryDate = ""
        // Finds the first pair whose shown text equals the selection and takes its first element.
        // For example, with pairs (rawA, labelA) and (rawB, labelB), selecting labelB sends rawB.
        // If nothing matches, deliveryDate stays empty.
        for (pair in formattedDates) {
            if (pair.second == selected) {
                deliveryDate = pair.first
                break
            }
        }
        // Payment and store response are attached only for a paid reschedule. A free reschedule
        // sends null for both, along with the hold dates, name, phone and resolved delivery date.
        actions.onSaveObbeDor(
            VacationInformation(null, startDate, endDate, name, phone, null, "O6", null, deliveryDate),
            if (!isFreeReschedule) viewModel.selectedPayment.value as Payment? else null,
            if (!isFreeReschedule) viewModel.paymentManager.storeState.storeResponse else null,
        )
        return
    }
}

fun toDeliveryDateOptions(dates: List<DeliveryDate>): List<DropdownOption> {
    // Each raw date becomes an option's second argument, and a null date becomes an empty string.
    // This keeps the list the same length as the input.
    return dates.map { date -> DropdownOption("", date.date ?: "") }
}
