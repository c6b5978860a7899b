/*
 * Lays out a Compose form for cancelling a claim, together with the route that connects it to
 * EvtaZoViewModel. EvtaZoRoute collects the view model's UI state and one-shot effects, hands the
 * state to EvtaZoForm, and turns the form's submit callback into a viewModel.evtaZo call.
 * EvtaZoForm keeps every entered value in its own remembered state, checks the values with its
 * validators, and shows errors only after the first submit press. The child composables hold no
 * field values of their own and report edits back through callbacks. While the state is
 * ClaimState.Loading, a dimmed overlay blocks input, and getReasonLabelRes supplies the label
 * resource for each CancellationReason shown in the dropdown.
 */
package evtazo.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import theme.isDarkTheme
import buttons.ButtonStyle
import cards.AppCard
import app.state2.ClaimState
import app.state2.UiEffect
import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.Destination
import app.claims.cancel3.EvtaZoViewModel
import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import compositevalidation.CompositeValidator
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.TopBarType as ContentType
import fieldvalidation.FieldValidator
import phonevalidation.PhoneNumberValidator
import app.support.joinWithUnderscore as combineText
import app.support.dpToSp
import app.ui.theme2.AppColors.Companion.Accent
import app.ui.theme2.AppColors.Companion.brandPrimary as Brand
import app.ui.theme2.AppColors.Companion.disabledDark as DisabledContainer
import app.ui.theme2.AppColors.Companion.DividerDark
import app.ui.theme2.AppColors.Companion.DividerLight
import app.ui.theme2.AppColors.Companion.StatusDark
import app.ui.theme2.AppColors.Companion.StatusText as StatusLight
import app.ui.theme2.AppColors.Companion.SubtitleDark
import app.ui.theme2.AppColors.Companion.SubtitleLight
import app.ui.theme2.AppColors.Companion.TextOnLight
import validation.errorMessageOf
import validation.AddressResult
import app.tracking.details.CancellationReasonValidator
import app.tracking.details.EmailValidatorLambda

/**
 * The entered values live in remembered state, so they survive recomposition but reset if the form
 * leaves composition. userData is checked here only for ClaimState.Loading. onReasonSelected
 * receives, in this order: the reason, the free text, the name, the country code, the phone and
 * the email.
 */
@Composable
fun EvtaZoForm(
    userData: ClaimState,
    claimNumber: String,
    trackingNumber: String,
    pickupDate: String,
    userPreference: UserDataPreference? = null,
    onSubmit: () -> Unit = {},
    onReasonSelected: (CancellationReason, String, String, String, String, String) -> Unit = { _, _, _, _, _, _ -> },
) {
    // Starts true, so the card's details are visible when the form first appears; each tap on the
    // card's toggle row flips it.
    val isExpanded = remember { mutableStateOf(true) }
    // Null until the user picks an entry; the submit handler does not call onReasonSelected while
    // it is null.
    var reason by remember { mutableStateOf<CancellationReason?>(null) }
    var otherText by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }

    // Errors are only shown once the user has tried to submit
    var showErrors by remember { mutableStateOf(false) }

    // Validators
    val reasonValidator = CancellationReasonValidator(stringResource(2131821296), 1)
    // Each validator is rebuilt on every recomposition and takes its error text from a string
    // resource.
    val otherTextValidator = FieldValidator(stringResource(2131821295))
    val nameValidator = FieldValidator(stringResource(2131824217))
    // Phone input must pass both a FieldValidator and a PhoneNumberValidator, combined by
    // CompositeValidator, each with its own message.
    val phoneValidator = CompositeValidator(
        FieldValidator(stringResource(2131825342)),
        PhoneNumberValidator(stringResource(2131821237))
    )
    // Email input likewise goes through a FieldValidator and an email check combined in a
    // CompositeValidator, each with its own message.
    val emailValidator = CompositeValidator(
        FieldValidator(stringResource(2131825339)),
        EmailValidatorLambda(stringResource(2131822862), 1) as (String) -> AddressResult
    )

    // Before the first submit press all five are null, so no field shows an error while the user
    // is still filling in the form. Afterwards they are recomputed on every recomposition, so a
    // field's error disappears once its value passes its validator.
    val reasonError = if (showErrors) errorMessageOf(reasonValidator(reason)) else null
    val otherTextError = if (showErrors) errorMessageOf(otherTextValidator(otherText)) else null
    val nameError = if (showErrors) errorMessageOf(nameValidator(name)) else null
    val phoneError = if (showErrors) errorMessageOf(phoneValidator(phone)) else null
    val emailError = if (showErrors) errorMessageOf(emailValidator(email)) else null

    // Checks all five values regardless of showErrors. The delegated locals are read when the
    // lambda runs, so it sees the current values. The && chain stops at the first field whose
    // errorMessageOf result is not null. Keying remember on the validator instances gives a new
    // lambda whenever they change.
    val validate: () -> Boolean = remember(
        reasonValidator,
        otherTextValidator,
        nameValidator,
        phoneValidator,
        emailValidator
    ) {
        {
            errorMessageOf(reasonValidator(reason)) == null &&
                errorMessageOf(otherTextValidator(otherText)) == null &&
                errorMessageOf(nameValidator(name)) == null &&
                errorMessageOf(phoneValidator(phone)) == null &&
                errorMessageOf(emailValidator(email)) == null
        }
    }

    // The top bar's navigation icon calls onSubmit, which the route wires to popping the back
    // stack, so it leaves the screen without submitting anything.
    AppScaffold(
        topBar = {
            AppTopBar(
                title = stringResource(2131821284),
                navigationIcon = painterResource(2131231331),
                onNavigationClick = { onSubmit() }
            )
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // verticalScroll comes before both padding modifiers, so the scaffold padding and the
            // outer spacing sit inside the scrolled content and scroll with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .padding(dimensionResource(2131165318)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318))
            ) {
                // Shows the claim number, with the tracking number and pickup date as collapsible
                // details that isExpanded controls.
                OptionCard(
                    title = claimNumber,
                    description = trackingNumber,
                    subtitle = pickupDate,
                    selected = isExpanded.value,
                    onClick = { isExpanded.value = !isExpanded.value }
                )
                // Picking a reason writes straight into reason; onDismiss is a no-op here.
                ReasonDropdown(
                    reason = reason,
                    onReasonChange = { reason = it },
                    modifier = Modifier,
                    errorMessage = reasonError,
                    onDismiss = {})
                // The free-text value is validated on every submit, whichever reason is chosen.
                CharacterLimitField(
                    text = otherText,
                    errorMessage = otherTextError,
                    onChange = { otherText = it }
                )
                LabeledTextField(
                    value = name,
                    onChange = { name = it },
                    title = stringResource(2131824218),
                    keyboardType = KeyboardType.Text,
                    errorMessage = nameError
                )
                // QuantityStepper renders the phone input behind a fixed +1 prefix; only the
                // number typed after it is stored in phone.
                QuantityStepper(
                    value = phone,
                    errorMessage = phoneError,
                    onChange = { phone = it }
                )
                LabeledTextField(
                    value = email,
                    onChange = { email = it },
                    title = stringResource(2131822753),
                    keyboardType = KeyboardType.Email,
                    errorMessage = emailError
                )
                // showErrors is set before validating, so failing fields show their messages even
                // when the call is blocked. The reason is copied to a local val so the null check
                // can smart-cast it to a non-null CancellationReason.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = dimensionResource(2131165962))
                        .semantics { role = Role.Button }
                        .testTag(stringResource(2131826242)),
                    text = stringResource(2131826232),
                    style = ButtonStyle.FILLED,
                    onClick = {
                        showErrors = true
                        val selectedReason = reason
                        if (validate() && selectedReason != null) {
                            // The country code is always passed as "+1", matching the read-only
                            // prefix field shown in QuantityStepper.
                            onReasonSelected(selectedReason, otherText, name, "+1", phone, email)
                        }
                    },
                    icon = painterResource(2131231406),
                    contentDescription = combineText(stringResource(2131826232), stringResource(2131826252)),
                    disabledContentDescription = combineText(stringResource(2131826232), stringResource(2131826254))
                )
            }

            // While the view model reports Loading, a translucent black layer covers the whole
            // form. Its empty clickable consumes taps, so the fields and the submit button cannot
            // be used until the state changes.
            if (userData is ClaimState.Loading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.38f), RectangleShape)
                        .clickable(onClick = {}),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * The cancel-claim screen for the claim [claimNumber] ([claimId], of type [claimType]) on
 * [trackingNumber] of the account [accountNumber]: [EvtaZoRoute] with the host's snackbar, on the
 * given view model or the screen's own.
 */
@Composable
fun EvtaZoScreen(
    navController: NavController,
    claimNumber: String,
    trackingNumber: String,
    accountNumber: String,
    claimId: String,
    claimType: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: EvtaZoViewModel?
) = EvtaZoRoute(
    navController, claimNumber, trackingNumber, accountNumber, claimId, claimType,
    { message, action -> showSnackBar(message, SnackbarDuration.Short, action.orEmpty()) },
    viewModel ?: hiltViewModel()
)

/**
 * The route's own parameters, not form input, supply the claim number, tracking number,
 * claimNumberType and source passed to evtaZo. The form contributes the reason, free text, name,
 * country code, phone and email.
 */
@Composable
fun EvtaZoRoute(
    navController: NavController,
    claimNumber: String,
    trackingNumberPrefill: String,
    pickupDatePrefill: String,
    claimNumberType: String,
    source: String,
    showSnackBar: suspend (String, String?) -> Unit,
    viewModel: EvtaZoViewModel = hiltViewModel()
) {
    // collectAsState recomposes the route on each uiState emission, which passes the new
    // ClaimState to the form and shows or hides the loading overlay.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Read once per recomposition from the view model and passed both to the form and to
    // evtaZo, so the submit call uses the value current at the time of the click.
    val userData = viewModel.userData.value

    // The view model's one-shot effects: a failure shows its message; a cancelled claim goes back
    // to its details, which reload it, and asks the claims list to reload too.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this collection once when the route enters composition and
        // cancels it when the route leaves. Because showSnackBar suspends, the next effect is not
        // handled until the snackbar call returns. A ShowSnackBar with a null message falls back
        // to the generic unknown-error string.
        viewModel.events.collect { effect ->
            when (effect) {
                is UiEffect.ShowSnackBar -> showSnackBar(effect.message ?: context.getString(R.string.error_message_unknown_error), null)
                UiEffect.CancelSuccess -> {
                    // getBackStackEntry throws when the claims list destination is not on the back
                    // stack. runCatching turns that into null, so the refresh flag is simply not
                    // set in that case.
                    runCatching { navController.getBackStackEntry(Destination.ClaimsUIScreen) }.getOrNull()
                        ?.savedStateHandle?.set("refreshClaimsList", true)
                    // Both flags are written before popBackStack, while previousBackStackEntry
                    // still points at the screen being returned to; after the pop it would refer
                    // to a different entry.
                    navController.previousBackStackEntry?.savedStateHandle?.set("claimCancelled", true)
                    navController.popBackStack()
                }
            }
        }
    }

    // onSubmit is used by the top bar's back icon and only pops the back stack, without calling
    // the view model.
    EvtaZoForm(
        userData = uiState,
        claimNumber = claimNumber,
        trackingNumber = trackingNumberPrefill,
        pickupDate = pickupDatePrefill,
        userPreference = userData,
        onSubmit = { navController.popBackStack() },
        onReasonSelected = { reason, otherText, name, countryCode, phone, email ->
            viewModel.evtaZo(
                userData,
                claimNumber,
                trackingNumberPrefill,
                claimNumberType,
                source,
                reason,
                otherText,
                name,
                countryCode,
                phone,
                email
            )
        }
    )
}

/**
 * A single-line labelled field. Supporting text and error styling appear only when errorMessage is
 * non-null, so passing null hides both. Borders are white in the dark theme and Accent in the
 * light theme, the same whether focused or not.
 */
@Composable
@JvmName("LabeledTextField")
fun LabeledTextField(
    value: String,
    onChange: (String) -> Unit,
    title: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    errorMessage: String? = null
) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(title) },
        supportingText = if (errorMessage != null) {
            { Text(errorMessage) }
        } else null,
        isError = errorMessage != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = if (isDarkTheme()) Color.White else Accent,
            unfocusedBorderColor = if (isDarkTheme()) Color.White else Accent,
            cursorColor = if (isDarkTheme()) Accent else Brand
        )
    )
}

/**
 * A read-only dropdown listing every CancellationReason in declaration order. The field shows the
 * selected reason's label, or an empty string when reason is null. onDismiss runs whenever the box
 * reports an expand change, on opening as well as closing. Closing by picking an item or through
 * onDismissRequest sets expanded directly and does not call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReasonDropdown(
    reason: CancellationReason?,
    onReasonChange: (CancellationReason) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String?,
    onDismiss: () -> Unit
) {
    val reasons = CancellationReason.entries
    var expanded by remember { mutableStateOf(false) }
    var confirmationDialogShown by remember { mutableStateOf(false) }

    val label = reason?.let { stringResource(getReasonLabelRes(it)) } ?: ""
    val isError = errorMessage != null

    Column(modifier.fillMaxWidth()) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                expanded = it
                onDismiss()
            },
            modifier = modifier.fillMaxWidth()
        ) {
            // menuAnchor ties the menu's position and width to this field. readOnly plus an
            // ignoring onValueChange means the label can only change through a menu pick.
            OutlinedTextField(
                value = label,
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                isError = isError
            )
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Picking an item reports it to the caller and closes the menu; the selection
                // itself lives in the caller's state.
                reasons.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(stringResource(getReasonLabelRes(item))) },
                        onClick = {
                            onReasonChange(item)
                            expanded = false
                        }
                    )
                }
            }
        }
        // The error is drawn below the box by StatusRow rather than as supporting text, so the
        // field itself only changes through isError.
        if (errorMessage != null) {
            StatusRow(errorMessage, isDarkTheme())
        }
    }
}

/**
 * A card with a fixed heading over title, then a divider, then description and subtitle that
 * animate in and out with selected. Only the bottom row is clickable; the card's own onClick does
 * nothing.
 */
@Composable
fun OptionCard(
    title: String,
    description: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // animateContentSize animates the card's height as the details appear or disappear.
    AppCard(
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
            .animateContentSize(),
        borderWidth = dimensionResource(2131166000),
        elevated = false,
        onClick = {}
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
        ) {
            // The heading comes from a fixed string resource, and the title parameter is shown
            // beneath it.
            TitleAndSubtitle(stringResource(2131821572), title)
            HorizontalDivider(
                thickness = dimensionResource(2131166000),
                color = if (isDarkTheme()) DividerDark else DividerLight
            )
            AnimatedVisibility(
                visible = selected,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                TitleAndSubtitle(description, subtitle)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(vertical = dimensionResource(2131166002)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text, the icon and the content description all switch on selected, so the
                // row's label, icon and accessibility text always agree with whether the details
                // are visible.
                val toggleText = if (selected) stringResource(2131825959) else stringResource(2131825961)
                val toggleStyle = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme()) Accent else TextOnLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
                // This explicit color matches the one already in toggleStyle: Accent in the dark
                // theme, TextOnLight in the light theme.
                Text(
                    toggleText,
                    color = if (!isDarkTheme()) TextOnLight else Accent,
                    style = toggleStyle
                )
                val toggleIcon = if (selected) painterResource(2131231328) else painterResource(2131231327)
                val toggleDescription = if (selected) stringResource(2131821607) else stringResource(2131821609)
                Icon(
                    painter = toggleIcon,
                    contentDescription = toggleDescription,
                    modifier = Modifier.size(dimensionResource(2131166001)),
                    tint = if (!isDarkTheme()) Brand else Accent
                )
            }
        }
    }
}

/**
 * Two stacked texts 4dp apart that share one font size. The title is SemiBold in Accent or
 * TextOnLight; the subtitle is Medium in the subtitle colors and has its own line height.
 */
@Composable
fun TitleAndSubtitle(
    title: String,
    subtitle: String
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            title,
            style = MaterialTheme.typography.titleLarge.copy(
                color = if (isDarkTheme()) Accent else TextOnLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(2131165386))
            )
        )
        Text(
            subtitle,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = if (isDarkTheme()) SubtitleDark else SubtitleLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165317))
            )
        )
    }
}

/**
 * Emits a spacer and then the row as two siblings, so the gap lands in the caller's layout above
 * the row; inside a Column it adds vertical space. The caller passes darkTheme in, and it picks
 * StatusDark or StatusLight for both the icon and the text.
 */
@Composable
fun StatusRow(text: String, darkTheme: Boolean, modifier: Modifier = Modifier) {
    Spacer(Modifier.height(dimensionResource(2131165664)))
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(2131231569),
            contentDescription = stringResource(2131826990),
            modifier = Modifier.size(dimensionResource(2131165663)),
            tint = if (darkTheme) StatusDark else StatusLight
        )
        Spacer(Modifier.width(dimensionResource(2131165664)))
        Text(
            text,
            color = if (darkTheme) StatusDark else StatusLight,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The phone input block. A read-only +1 field 72dp wide sits beside the editable phone field,
 * which takes the rest of the row via weight. Beneath them is a disabled read-only field showing a
 * fixed string. Only the editable field reports changes through onChange.
 */
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    value: String,
    errorMessage: String?,
    onChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165659)),
            verticalAlignment = Alignment.Top
        ) {
            // The prefix field uses the same border and text colors whether it is focused or not.
            val codeBorder = if (isDarkTheme()) Color.White else Accent
            val codeUnfocusedBorder = if (isDarkTheme()) Color.White else Accent
            val codeText = if (isDarkTheme()) Accent else TextOnLight
            val codeUnfocusedText = if (isDarkTheme()) Accent else TextOnLight
            // Fixed country code shown in front of the phone number
            OutlinedTextField(
                value = "+1",
                onValueChange = {},
                modifier = Modifier.width(72.dp),
                readOnly = true,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = codeText,
                    unfocusedTextColor = codeUnfocusedText,
                    focusedBorderColor = codeBorder,
                    unfocusedBorderColor = codeUnfocusedBorder,
                    cursorColor = Color.White
                )
            )
            // The error shows only under the editable field; the prefix never shows one.
            OutlinedTextField(
                value = value,
                onValueChange = { onChange(it) },
                modifier = Modifier.weight(1f),
                supportingText = if (errorMessage != null) {
                    { Text(errorMessage) }
                } else null,
                isError = errorMessage != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = if (isDarkTheme()) Color.White else Accent,
                    unfocusedBorderColor = if (isDarkTheme()) Color.White else Accent,
                    cursorColor = if (isDarkTheme()) Accent else Brand
                )
            )
        }
        // The disabled colors apply because enabled is false. The text is drawn at 38% alpha, and
        // in the light theme the border is a half-transparent Accent.
        val disabledBorder = if (isDarkTheme()) Color.White else Accent.copy(alpha = 0.5f)
        OutlinedTextField(
            value = stringResource(2131826548),
            onValueChange = {},
            modifier = modifier.fillMaxWidth(),
            enabled = false,
            readOnly = true,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                disabledTextColor = (if (isDarkTheme()) Accent else TextOnLight).copy(alpha = 0.38f),
                disabledBorderColor = disabledBorder,
                disabledContainerColor = DisabledContainer
            )
        )
    }
}

/**
 * A multiline field of 3 to 5 lines. Its supporting text shows either the error or the number of
 * characters left out of 250.
 */
@Composable
fun CharacterLimitField(
    modifier: Modifier = Modifier,
    text: String,
    errorMessage: String?,
    onChange: (String) -> Unit,
) {
    val limit = 250
    // Worked example: 40 characters typed shows 210. The count is derived from text on each
    // recomposition and never stored.
    val remainingChars = limit - text.length
    val isError = errorMessage != null
    OutlinedTextField(
        value = text,
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth(),
        supportingText = {
            if (isError) {
                // While an error is set, its text replaces the character counter.
                Text(errorMessage.orEmpty())
            } else {
                Text(remainingChars.toString())
            }
        },
        isError = isError,
        maxLines = 5,
        minLines = 3,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = if (isDarkTheme()) Color.White else Accent,
            unfocusedBorderColor = if (isDarkTheme()) Color.White else Accent,
            cursorColor = if (isDarkTheme()) Accent else Brand
        )
    )
}

/**
 * The when over the enum is exhaustive, so adding a CancellationReason fails to compile until it
 * gets a label here. ReasonDropdown uses it both for the selected value and for each menu item.
 */
fun getReasonLabelRes(reason: CancellationReason): Int {
    return when (reason) {
        CancellationReason.FoundAtShipper -> 2131821301
        CancellationReason.FoundAtReceiver -> 2131821300
        CancellationReason.NeverShipped -> 2131821303
        CancellationReason.ShipperReceiverError -> 2131821306
        CancellationReason.CodPayment -> 2131821299
        CancellationReason.Other -> 2131824542
    }
}
