/*
 * Builds an address correction screen in Jetpack Compose, which shows the current address, a
 * checkbox to keep the original address, editable address fields, an optional suggested address,
 * contact inputs, and continue and cancel buttons with their dialogs. CorrectionContent reports a
 * screen view once and hands off to CorrectionScaffold. CorrectionScaffold supplies the top bar
 * and the focus manager, and CorrectionForm stacks the sections in order. All data lives in a
 * JaldeLinInputState, whose MutableState values the composables read and into whose methods they
 * forward user actions, so the UI recomposes whenever that state changes. Focus requesters for the
 * contact fields are created in CorrectionForm so that the input fields and onContinue share the
 * same instances.
 */
@file:JvmName("JaldeLinScreen2")

package jaldelin.ui

import app.address.model.AddressField
import addressfields.AddressFieldType
import address.tracking.ClickTagType as ScreenTag
import buttons.ButtonStyle as ButtonType
import app.ui.AppButton
import components.AppIcon
import app.ui.AppScaffold
import components.AppTextField
import components.AppIcon as AppTintedIcon
import app.ui.DeclineDialog as ConfirmationDialog
import app.ui.AlertDialogExtraParams as DialogModel
import components.MessageDialog
import contact.ContactInfoFields
import contactform.ContactFieldConfig
import app.address.AddressCardData as AddressCardModel
import jaldelin.ui.SpacedDivider as SectionDivider
import app.address.correction.JaldeLinInputState
import app.support.dpToSp
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.validation.InputValidator
import app.ui.state.IconParams as IconConfig
import widgets.TextFieldConfig
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * When the caller omits navController, the default is a fresh controller from
 * rememberNavController rather than the host's controller, so popBackStack and onContinue
 * navigation then act on that new controller.
 */
@Composable
fun CorrectionContent(
    navController: NavHostController = rememberNavController(),
    correctionState: JaldeLinInputState
) {
    // Keyed on Unit, the effect runs once when the screen enters composition, not on every
    // recomposition, and the ?. skips the call when no callback is registered for this tag.
    LaunchedEffect(Unit) {
        correctionState.analytics.screenViewCallbacks[ScreenTag.ADDRESS_CORRECTION_OPTIONS_PAGE_VIEW_SCREEN_TAG]?.invoke()
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    CorrectionScaffold(navController, correctionState)
}

@Composable
fun CorrectionForm(
    correctionState: JaldeLinInputState,
    navController: NavHostController,
    focusManager: FocusManager
) {
    // These requesters are remembered here, above CorrectionInputs, so onContinue receives the
    // same instances the name, phone and e-mail fields are bound to.
    val nameRequester = remember { FocusRequester() }
    val phoneRequester = remember { FocusRequester() }
    val emailRequester = remember { FocusRequester() }
    // The outer column fills the screen and scrolls vertically, so the later sections and buttons
    // stay reachable when the content is taller than the viewport, for example with the keyboard
    // open.
    Column(
        modifier =
            coil3.compose.k_2.c(Modifier)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165378)
                )
        ) {
            // The card shows correctionState.correctionRequest.address, which is the same address
            // SuggestedAddress formats further down.
            AddressCard(AddressCardModel(correctionState.correctionRequest.address), true, false)
            CheckboxRow(correctionState, focusManager)
            SectionDivider()
            AddressFields(correctionState, focusManager, navController)
            SectionDivider()
            CorrectionFields(correctionState, focusManager, nameRequester, phoneRequester, emailRequester)
            // onContinue gets the navController and the three contact requesters, but not the
            // extension requester, which stays local to CorrectionInputs.
            ContinueButton(stringResource(2131822157)) {
                correctionState.onContinue(navController, nameRequester, phoneRequester, emailRequester)
            }
            CancelButton { correctionState.onCancel(navController) }
            // Each dialog is composed only while its flag is true, and more than one can be true
            // at the same time, in which case each is composed in the order written here.
            if (correctionState.showInfoDialog.value) {
                ConfirmChangeDialog(correctionState)
            }
            if (correctionState.showMissingFieldDialog.value) {
                ValidationError(correctionState)
            }
            if (correctionState.showLeaveDialog.value) {
                // Confirming pops the back stack without clearing showLeaveDialog, while
                // dismissing clears it through dismissLeaveDialog.
                ConfirmDialog(
                    onConfirmClick = { navController.popBackStack() },
                    onDismissClick = { correctionState.dismissLeaveDialog() }
                )
            }
        }
    }
}

@Composable
fun Header() {
    // The title is placed above the info text inside the address column.
    TitleText()
    InfoText()
}

@Composable
fun AddressFields(
    correctionState: JaldeLinInputState,
    focusManager: FocusManager,
    navController: NavHostController
) {
    Column {
        Header()
        OriginalAddressToggle(correctionState, focusManager)
        // Fields render in the order of AddressField.values, and that order also decides which
        // label ends up in missingFieldLabelRes.
        for (field in AddressField.values) {
            AddressField(field, correctionState, focusManager)
        }
        // The suggestion link and its footer appear only when the state reports a suggested
        // address.
        if (correctionState.hasSuggestedAddress) {
            SuggestionsSection(navController, correctionState)
        }
    }
}

@Composable
fun InfoText() {
    // The colour follows the theme here, while TitleText sets no colour and takes it from the
    // typography style.
    Text(
        text = stringResource(2131821030),
        color = if (isDarkTheme()) AppColors.TextPrimaryDark else AppColors.TextPrimary,
        fontSize = dpToSp(dimensionResource(2131165276)),
        lineHeight = dpToSp(dimensionResource(2131165452)),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Renders one address input bound to a MutableState inside editableAddress. It locks the input
 * when the original address is chosen or another field is being edited, and it reports a blank
 * required field through missingFieldLabelRes. It shares its name with the AddressField type of
 * its first parameter.
 */
@Composable
fun AddressField(
    field: AddressField,
    correctionState: JaldeLinInputState,
    focusManager: FocusManager
) {
    val type = field.type
    val labelRes = field.labelRes
    val missingFieldLabelRes = correctionState.missingFieldLabelRes
    // While one field is being edited, every other field except the apartment line is locked.
    val isLocked =
        correctionState.useOriginalAddress.value ||
            (correctionState.isEditingField.value &&
                type != correctionState.editingField.value &&
                type != AddressFieldType.APT_SUITE_UNIT)
    // A locked field passes ErrorIcon as the second icon slot of TextFieldConfig, and an unlocked
    // one passes null there.
    val lockIcon: (@Composable () -> Unit)? = if (isLocked) {
        { ErrorIcon() }
    } else {
        null
    }
    val editableAddress = correctionState.editableAddress
    // As an expression without else, this when must cover every AddressFieldType. NONE gets
    // saveable state local to this call site, so its text survives configuration changes but is
    // never written to editableAddress. Every other branch returns state owned by the address, so
    // typing writes straight into it.
    val fieldValue: MutableState<String> = when (type) {
        AddressFieldType.NONE -> rememberSaveable { mutableStateOf("") }
        AddressFieldType.STREET_NUMBER -> editableAddress.value.streetNumber
        AddressFieldType.STREET_NAME -> editableAddress.value.streetName
        AddressFieldType.APT_SUITE_UNIT -> editableAddress.value.aptSuiteUnit
        AddressFieldType.CITY -> editableAddress.value.city
        AddressFieldType.ZIP_CODE -> editableAddress.value.zipCode
    }
    // isBlank treats whitespace as missing while showClear checks isNotEmpty, so a required field
    // holding "  " is flagged missing and still offers the clear icon.
    val isBlankValue = fieldValue.value.isBlank()
    val isMissing = field.isRequired && isBlankValue
    val showClear = !isLocked && fieldValue.value.isNotEmpty()
    // Remember which required field is empty so the missing-field dialog can name it.
    if (isMissing) {
        // All fields share this one state and run in AddressField.values order, so with two
        // required fields blank the later one's label wins. A field resets it to 0 only when the
        // stored label is its own, so filling one field leaves another field's label in place.
        missingFieldLabelRes.value = labelRes
    } else if (missingFieldLabelRes.value == labelRes) {
        missingFieldLabelRes.value = 0
    }
    val clearIcon: (@Composable () -> Unit)? = if (showClear) {
        { FieldAction(fieldValue, correctionState, field) }
    } else {
        null
    }
    // The config is rebuilt on every recomposition, and its properties are set one by one below
    // before AppTextField reads them.
    val config = TextFieldConfig(fieldValue.value, clearIcon, lockIcon)
    config.modifier =
        Modifier.padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
            .onFocusChanged { focusState -> correctionState.onFieldFocusChanged(field, type, focusState) }
    config.labelRes = labelRes
    config.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Done
    )
    // One lambda serves every IME action, so any action the keyboard reports clears focus,
    // although with ImeAction.Done only onDone is normally fired.
    val clearFocus: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
    config.keyboardActions = KeyboardActions(
        onDone = clearFocus,
        onGo = clearFocus,
        onNext = clearFocus,
        onPrevious = clearFocus,
        onSearch = clearFocus,
        onSend = clearFocus
    )
    // New text is handed to field.onValueChange together with the target state, so the field
    // object decides what is stored in fieldValue.
    config.onValueChange = { newValue -> field.onValueChange(fieldValue, newValue) }
    config.maxLength = -1
    // The field's own error counts only while its helper is visible, whereas a blank required
    // field is an error regardless; for example, an empty required city turns red even when
    // hasError is false.
    config.isError = (field.isHelperVisible.value && field.hasError.value) || isMissing
    // In dark theme the containers are transparent and the error parts use the dark red, while in
    // light theme the containers are white.
    val errorIndicatorColor = if (isDarkTheme()) AppColors.ErrorRedDark else AppColors.ErrorRed
    val errorCursorColor = if (isDarkTheme()) AppColors.ErrorRedDark else AppColors.ErrorRed
    val errorLabelColor = if (isDarkTheme()) AppColors.ErrorRedDark else AppColors.ErrorRed
    val errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White
    val disabledContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White
    config.colors = TextFieldDefaults.colors(
        focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White,
        unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.White,
        disabledContainerColor = disabledContainerColor,
        errorContainerColor = errorContainerColor,
        errorCursorColor = errorCursorColor,
        errorIndicatorColor = errorIndicatorColor,
        errorLabelColor = errorLabelColor
    )
    // A locked field is disabled, and showClear above already withholds the clear icon in the same
    // case.
    config.enabled = !isLocked
    config.singleLine = true
    AppTextField(config)
    // isMissing is passed as OptionRow's selected argument, which switches its message to the
    // missing-field text.
    OptionRow(field, isMissing)
}

@Composable
fun TitleText() {
    Text(
        text = stringResource(2131825586),
        modifier = Modifier.padding(bottom = dimensionResource(2131166002)),
        fontSize = dpToSp(dimensionResource(2131166007)),
        lineHeight = dpToSp(dimensionResource(2131165450)),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun OriginalAddressToggle(
    correctionState: JaldeLinInputState,
    focusManager: FocusManager
) {
    // The done-editing button is composed only while a field is being edited, and on exit it
    // slides up by its full height (-it) while fading out.
    AnimatedVisibility(
        visible = correctionState.isEditingField.value,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut()
    ) {
        AppButton(
            stringResource(2131826546),
            Modifier.padding(top = dimensionResource(2131165318)),
            ButtonType.SMALL_OUTLINED_RIGHT_ICON,
            { correctionState.onDoneEditing(focusManager) },
            painterResource(2131231562)
        )
    }
}

@Composable
fun SuggestionsFooterText() {
    // The vertical padding separates this text from the last address field and from the suggestion
    // link below it.
    Text(
        text = stringResource(2131820866),
        modifier = Modifier.padding(vertical = dimensionResource(2131165318)),
        fontSize = dpToSp(dimensionResource(2131165276)),
        lineHeight = dpToSp(dimensionResource(2131165452)),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun FieldAction(
    value: MutableState<String>,
    correctionState: JaldeLinInputState,
    field: AddressField
) {
    // The click handler sits on the icon's own modifier, so only the icon area clears the field.
    val icon = IconConfig()
    icon.painter = painterResource(2131231351)
    icon.modifier = Modifier.clickable {
        // The bound state is emptied first, so onFieldCleared runs after the field is already
        // blank.
        value.value = ""
        correctionState.onFieldCleared(field)
    }
    AppIcon(icon)
}

@Composable
fun CheckboxRow(
    correctionState: JaldeLinInputState,
    focusManager: FocusManager
) {
    // toggleable makes the whole row the click target with the Checkbox role. The Checkbox has a
    // null onCheckedChange and so takes no clicks of its own, and the callback ignores the new
    // value, leaving the flip to onUseOriginalAddressToggled.
    Row(
        modifier =
            Modifier.padding(top = dimensionResource(2131165390))
                .toggleable(
                    value = correctionState.useOriginalAddress.value,
                    role = Role.Checkbox,
                    onValueChange = { correctionState.onUseOriginalAddressToggled(focusManager) }
                ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val uncheckedColor = if (isDarkTheme()) AppColors.CheckboxBorderDark else AppColors.CheckboxBorder
        Checkbox(
            checked = correctionState.useOriginalAddress.value,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = if (isDarkTheme()) AppColors.CheckboxCheckedDark else AppColors.CheckboxChecked,
                uncheckedColor = uncheckedColor,
                checkmarkColor = AppColors.White
            )
        )
        Text(
            text = stringResource(2131824530),
            modifier = Modifier.padding(start = dimensionResource(2131166002)),
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165452)),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun SuggestedAddress(
    correctionState: JaldeLinInputState,
    navController: NavHostController
) {
    // The formatted value follows the pattern "line, city, state postal", so parts A, C, S and P
    // give "A, C, S P". The link text itself comes from a string resource, and this string goes to
    // useSuggestedAddress only on click.
    val address = correctionState.correctionRequest.address
    val formattedAddress = "${address.addressLine}, ${address.city}, ${address.state} ${address.postalCode}"
    Text(
        text = stringResource(2131822344),
        modifier =
            Modifier.fillMaxWidth()
                .clickable { correctionState.useSuggestedAddress(navController, formattedAddress) },
        fontSize = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        lineHeight = dpToSp(dimensionResource(2131165453)),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun SuggestionsSection(
    navController: NavHostController,
    correctionState: JaldeLinInputState
) {
    SuggestionsFooterText()
    SuggestedAddress(correctionState, navController)
}

@Composable
fun ValidationError(correctionState: JaldeLinInputState) {
    // The inner stringResource resolves the label id currently stored in missingFieldLabelRes and
    // inserts it as the format argument of the outer message.
    MessageDialog(
        stringResource(2131823108, stringResource(correctionState.missingFieldLabelRes.value)),
        stringResource(2131824906),
        onDismiss = { correctionState.dismissMissingFieldDialog() }
    )
}

@Composable
fun ErrorIcon() {
    // This icon has no click handler and no tint of its own, and AddressField shows it on locked
    // inputs.
    val icon = IconConfig()
    icon.painter = painterResource(2131231427)
    AppIcon(icon)
}

@Composable
fun ConfirmDialog(
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // The model takes five strings by position, and the same resource fills the second and fifth
    // places.
    val model = DialogModel(
        stringResource(2131823016),
        stringResource(2131823019),
        stringResource(2131827060),
        stringResource(2131824333),
        stringResource(2131823019)
    )
    // The dismiss handler is passed for both the second and the third callbacks, so either path
    // ends in onDismissClick.
    ConfirmationDialog(
        model,
        { onConfirmClick() },
        { onDismissClick() },
        { onDismissClick() }
    )
}

@Composable
fun ConfirmChangeDialog(correctionState: JaldeLinInputState) {
    MessageDialog(
        stringResource(2131824338),
        stringResource(2131824909),
        onDismiss = { correctionState.dismissInfoDialog() }
    )
}

@Composable
fun CorrectionScaffold(
    navController: NavHostController,
    correctionState: JaldeLinInputState
) {
    // The focus manager is read once here and passed down, so tapping outside, the keyboard
    // actions and the toggles all clear focus through the same manager.
    val focusManager = LocalFocusManager.current
    AppScaffold(
        topBar = {
            Row {
                CorrectionTopBar(navController)
            }
        }
    ) { paddingValues ->
        Box(
            // Tapping outside the inputs dismisses the keyboard.
            modifier =
                Modifier.padding(paddingValues)
                    .pointerInput(Unit) {
                        // Keyed on Unit, the gesture detector is installed once for the Box's
                        // lifetime instead of being restarted on each recomposition.
                        detectTapGestures { focusManager.clearFocus() }
                    }
        ) {
            CorrectionForm(correctionState, navController, focusManager)
        }
    }
}

@Composable
fun OptionRow(
    field: AddressField,
    selected: Boolean
) {
    // The colour is red when the field has an error or is missing. Otherwise it is white in dark
    // theme and gray in light theme.
    val isError = field.hasError.value || selected
    val errorColor = if (isDarkTheme()) AppColors.ErrorRedDark else AppColors.ErrorRed
    val tint = if (isError) {
        errorColor
    } else if (isDarkTheme()) {
        AppColors.White
    } else {
        AppColors.IconGray
    }
    val label = stringResource(field.labelRes)
    // A missing field shows the formatted missing message with its label, and any other field
    // shows its helper text.
    val message = if (selected) {
        stringResource(2131823109, label)
    } else {
        stringResource(field.helperRes)
    }
    // The row is composed only when the helper is visible or the field is missing; for example,
    // hasError true with the helper hidden and the field filled shows nothing here.
    if (field.isHelperVisible.value || selected) {
        Row(
            modifier = Modifier.padding(top = dimensionResource(2131166002)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = IconConfig()
            icon.painter = painterResource(2131231390)
            icon.modifier =
                Modifier.size(dimensionResource(2131166001))
                    .padding(end = dimensionResource(2131165664))
            icon.tint = tint
            AppTintedIcon(icon)
            Text(
                text = message,
                modifier = Modifier,
                color = tint,
                fontSize = dpToSp(dimensionResource(2131165862)),
                lineHeight = dpToSp(dimensionResource(2131165443)),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun CorrectionFields(
    correctionState: JaldeLinInputState,
    focusManager: FocusManager,
    nameRequester: FocusRequester,
    phoneRequester: FocusRequester,
    emailRequester: FocusRequester
) {
    // The heading, the note and then the contact inputs are stacked in this order below the second
    // divider.
    BackLink()
    NoteText()
    CorrectionInputs(
        correctionState = correctionState,
        focusManager = focusManager,
        nameRequester = nameRequester,
        phoneRequester = phoneRequester,
        emailRequester = emailRequester
    )
}

@Composable
fun NoteText() {
    Text(
        text = stringResource(2131823513),
        modifier = Modifier.fillMaxWidth(),
        color = if (isDarkTheme()) AppColors.TextPrimaryDark else AppColors.TextPrimary,
        fontSize = dpToSp(dimensionResource(2131165276)),
        lineHeight = dpToSp(dimensionResource(2131165452)),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
fun CorrectionInputs(
    correctionState: JaldeLinInputState,
    focusManager: FocusManager,
    nameRequester: FocusRequester,
    phoneRequester: FocusRequester,
    emailRequester: FocusRequester
) {
    // The extension requester stays local because nothing outside this method moves focus to it.
    // The fourth argument of each config requests the next field, which chains name, phone,
    // extension and e-mail, and then clears focus.
    val extensionRequester = remember { FocusRequester() }
    // Errors are only shown once the user has interacted with the field.
    val nameTouched = rememberSaveable { mutableStateOf(false) }
    val phoneTouched = rememberSaveable { mutableStateOf(false) }
    val emailTouched = rememberSaveable { mutableStateOf(false) }
    // Validation reruns on every recomposition, with the name and e-mail trimmed first and the
    // phone passed untrimmed along with true.
    val nameError = InputValidator.validateName(correctionState.contactName.value.trim())
    val phoneError = InputValidator.validatePhone(correctionState.contactPhone.value, true)
    var emailError = InputValidator.validateEmail(correctionState.contactEmail.value.trim())
    // The e-mail is optional, so an empty one is not an error.
    if (correctionState.contactEmail.value.trim().isEmpty()) {
        emailError = null
    }
    correctionState.isNameValid.value = nameError != null
    correctionState.isPhoneValid.value = phoneError != null
    correctionState.isEmailValid.value = emailError != null
    val nameField = ContactFieldConfig(
        InputWrapper(correctionState.contactName.value, if (!nameTouched.value) null else nameError),
        nameRequester,
        { correctionState.onNameChanged(it) },
        { phoneRequester.requestFocus() },
        { nameTouched.value = true }
    )
    val phoneField = ContactFieldConfig(
        InputWrapper(correctionState.contactPhone.value, if (phoneTouched.value) phoneError else null),
        phoneRequester,
        { correctionState.onPhoneChanged(it) },
        { extensionRequester.requestFocus() },
        { phoneTouched.value = true }
    )
    // The extension gets no validation and no touched flag, so its wrapper never carries an error,
    // and its fifth callback does nothing.
    val extensionField = ContactFieldConfig(
        InputWrapper(correctionState.phoneExtension.value),
        extensionRequester,
        { correctionState.onExtensionChanged(it) },
        { emailRequester.requestFocus() },
        { }
    )
    val emailField = ContactFieldConfig(
        InputWrapper(correctionState.contactEmail.value, if (emailTouched.value) emailError else null),
        emailRequester,
        { correctionState.onEmailChanged(it) },
        { focusManager.clearFocus() },
        { emailTouched.value = true }
    )
    ContactInfoFields(nameField, phoneField, extensionField, emailField, false)
}

@Composable
fun BackLink() {
    Text(
        text = stringResource(2131827073),
        modifier =
            Modifier.semantics { heading() }
                .padding(bottom = dimensionResource(2131166002))
                .fillMaxWidth(),
        fontSize = dpToSp(dimensionResource(2131166007)),
        lineHeight = dpToSp(dimensionResource(2131165450)),
        style = MaterialTheme.typography.titleMedium
    )
}
