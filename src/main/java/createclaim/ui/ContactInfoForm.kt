/*
 * Renders the contact step of claim creation: a notification email field, an optional secondary
 * contact name and email, a save button and a skip text button. ContactInfoContent keeps the field
 * text and error flags in local Compose state, seeded from the incoming ContactInfoState. It
 * passes them down as InputWrapper values, and change callbacks pass edits back up. Validation
 * runs only when save is pressed, and UpdateContactInfo is dispatched only when both emails pass
 * isValidEmail. Skip dispatches SkipContactInfo without any check.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.claims.R
import com.galberio.mobile.android.claims.createclaim.model.ContactInfo
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.NotificationPreference
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig

import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.dpToSp
import androidx.core.util.PatternsCompat
import app.ui.AppButton
import buttons.ButtonStyle as ButtonType
import app.ui.TextField
import app.talvetra.isInvalidInput

/**
 * Sample state with a name, an email, empty phone fields and the Email notification preference.
 */
private val previewContactInfoState = ContactInfoState(
    contactInfo = ContactInfo(
        name = "Alex Sample",
        email = "alex.sample@mail.example",
        phoneNumber = "",
        phoneExtension = ""
    ),
    notificationPreference = NotificationPreference.Email
)

/**
 * Stateful screen body: it owns the edits and errors, and the child composables only display them
 * and report changes.
 */
@Composable
fun ContactInfoContent(
    state: ContactInfoState,
    dispatch: (CreateClaimEvent) -> Unit
) {
    val isDark = DarkThemeChecker.isDark()
    val info = state.contactInfo
    // May be null, so the secondary fields below fall back to empty strings.
    val notif = info.notificationsInfo
    val emailFocus = remember { FocusRequester() }
    val nameFocus = remember { FocusRequester() }
    val secEmailFocus = remember { FocusRequester() }
    // remember has no key, so these values come from the state only on first composition; later
    // changes to state.contactInfo do not reset text the user is editing.
    var emailVal by remember { mutableStateOf(info.email) }
    var secName by remember { mutableStateOf(notif?.secondaryContactName ?: "") }
    var secEmail by remember { mutableStateOf(notif?.secondaryContactEmail ?: "") }
    // An error holds the rejected text, or null when there is no error. Only null versus non-null
    // affects the UI, because the message shown is a fixed string resource.
    var emailErr by remember { mutableStateOf<String?>(null) }
    var secErr by remember { mutableStateOf<String?>(null) }

    // Scrolls vertically so the fields and buttons stay reachable on short screens or with the
    // keyboard open.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.create_contact_horizontal_margin))
    ) {
        Spacer(Modifier.padding(top = dimensionResource(R.dimen.create_contact_section_spacing)))

        // Typing clears the primary error at once, so a stale message disappears while the user
        // corrects the address.
        ContactTextField(
            wrapper = InputWrapper(emailVal, 2),
            error = emailErr,
            onChange = {
                emailVal = it
                emailErr = null
            },
            focusHandler = emailFocus
        )

        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_field_spacing)))

        // Editing the secondary name leaves secErr unchanged; only a secondary email edit clears
        // it.
        SecondaryContactFields(
            nameWrapper = InputWrapper(secName, 2),
            emailWrapper = InputWrapper(secEmail, 2),
            error = secErr,
            onChangeName = { secName = it },
            onChangeEmail = {
                secEmail = it
                secErr = null
            },
            focusName = nameFocus,
            focusEmail = secEmailFocus
        )

        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_section_spacing)))

        val onContinue = {
            emailErr = if (isValidEmail(emailVal)) null else emailVal
            secErr = if (secEmail.isEmpty() || isValidEmail(secEmail)) null else secEmail
            if (emailErr == null && secErr == null) {
                // The event carries the local edited values, not the fields of state.contactInfo.
                dispatch(CreateClaimEvent.UpdateContactInfo(emailVal, secName, secEmail))
            }
        }
        AppButton(
            text = stringResource(R.string.create_contact_save_button),
            type = ButtonType.FILLED,
            onClick = onContinue,
            icon = painterResource(R.drawable.ic_create_contact_save)
        )

        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_horizontal_margin)))
        // The dark theme flag only chooses the text colour; the click always dispatches
        // SkipContactInfo.
        ContactTextButton(onClick = { dispatch(CreateClaimEvent.SkipContactInfo) }, enabled = isDark)
        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_field_spacing)))
    }
}

/**
 * Empty input returns false before the pattern runs. Otherwise the text must fully match the
 * Android email pattern and must also pass isInvalidInput. For example, "alex" fails the pattern
 * and returns false.
 */
fun isValidEmail(email: String): Boolean {
    if (email.isEmpty()) return false
    return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() && !isInvalidInput(email)
}

/**
 * Stateless apart from a local focus flag; the text, the error and the focus requesters all come
 * from the caller.
 */
@Composable
fun SecondaryContactFields(
    nameWrapper: InputWrapper,
    emailWrapper: InputWrapper,
    error: String?,
    onChangeName: (String) -> Unit,
    onChangeEmail: (String) -> Unit,
    focusName: FocusRequester,
    focusEmail: FocusRequester
) {
    var isFocused by remember { mutableStateOf(false) }

    Column {
        // The heading colour switches between white and teal with the dark theme check, in the
        // same way as the primary field's heading.
        Text(
            text = stringResource(R.string.create_contact_secondary_title),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_horizontal_margin)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Teal,
                fontSize = dpToSp(dimensionResource(R.dimen.create_contact_small_text_size)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(R.dimen.create_contact_small_line_height))
            )
        )

        // Each field is wrapped in a lanvoTroMask Box, as are the other inputs in this file.
        Box(Modifier.lanvoTroMask()) {
            // The name field uses sentence capitalisation and a Next action, and its input is
            // capped at 50 characters.
            TextField(
                TextFieldConfig(
                    modifier = Modifier.fillMaxWidth().focusRequester(focusName),
                    inputWrapper = nameWrapper,
                    labelResId = R.string.create_contact_secondary_name_label,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    onValueChange = onChangeName,
                    onKeyboardAction = {},
                    onClear = { onChangeName("") },
                    maxLength = 50,
                    onTrailingIconClick = {}
                )
            )
        }

        Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_horizontal_margin)))

        Box(Modifier.lanvoTroMask()) {
            // The email keyboard type with a Done action marks this as the last input before the
            // buttons.
            TextField(
                TextFieldConfig(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusEmail)
                        .onFocusChanged { isFocused = it.isFocused },
                    inputWrapper = emailWrapper,
                    labelResId = R.string.create_contact_secondary_email_label,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    onValueChange = {
                        onChangeEmail(it)
                        isFocused = true
                    },
                    onKeyboardAction = {},
                    onClear = { onChangeEmail("") },
                    maxLength = 50,
                    onTrailingIconClick = {}
                )
            )
        }

        // The message shows only after a failed check. For example, a
        // focused field with no error does not show it.
        AnimatedErrorMessage(emailWrapper, error != null, error != null)
    }
}

/**
 * Primary notification email field with its own heading and error message; the caller owns the
 * text and the error.
 */
@Composable
fun ContactTextField(
    wrapper: InputWrapper,
    error: String?,
    onChange: (String) -> Unit,
    focusHandler: FocusRequester
) {
    var isFocused by remember { mutableStateOf(false) }

    Column {
        Text(
            text = stringResource(R.string.create_contact_notification_title),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.create_contact_horizontal_margin)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Teal,
                fontSize = dpToSp(dimensionResource(R.dimen.create_contact_small_text_size)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(R.dimen.create_contact_small_line_height))
            )
        )

        Box(Modifier.lanvoTroMask()) {
            // The config is the same as the secondary email's except for the label and the Next
            // action.
            val config = TextFieldConfig(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusHandler)
                    .onFocusChanged { isFocused = it.isFocused },
                inputWrapper = wrapper,
                labelResId = R.string.create_contact_notification_label,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                onValueChange = {
                    onChange(it)
                    isFocused = true
                },
                onKeyboardAction = {},
                onClear = { onChange("") },
                maxLength = 50,
                onTrailingIconClick = {}
            )

            TextField(config)
        }

        // The shared error text appears only after a failed check, using the same rule as
        // the secondary email.
        AnimatedErrorMessage(wrapper, error != null, error != null)
    }
}

/**
 * Only visible drives what appears. The text is always the contact_info_update_error resource,
 * whatever the field holds.
 */
@Composable
fun AnimatedErrorMessage(wrapper: InputWrapper, visible: Boolean, isError: Boolean) {
    // AnimatedVisibility animates the message in and out when visible changes, instead of making
    // it appear or vanish abruptly.
    AnimatedVisibility(visible = visible) {
        Text(
            text = stringResource(R.string.contact_info_update_error),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.create_contact_section_spacing)),
            style = MaterialTheme.typography.bodySmall.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.White else AppColors.Teal,
                fontWeight = FontWeight.Bold,
                fontSize = dpToSp(dimensionResource(R.dimen.create_contact_small_text_size))
            )
        )
    }
}

/**
 * The enabled flag is not passed to TextButton, so the button stays clickable either way and
 * enabled only picks white or teal text.
 */
@Composable
fun ContactTextButton(onClick: () -> Unit, enabled: Boolean) {
    val txtColor = if (enabled) AppColors.White else AppColors.Teal

    // Full width so the tap target spans the whole column.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.create_contact_continue_button),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = txtColor,
                fontSize = dpToSp(dimensionResource(R.dimen.create_contact_button_text_size)),
                fontWeight = FontWeight.Bold
            )
        )
    }
}
