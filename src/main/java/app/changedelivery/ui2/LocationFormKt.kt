/*
 * Connects the four contact inputs of the pickup-location state to AddressForm. Each StateFlow is
 * collected as Compose state, so the form recomposes whenever a field's value emits. Edits and IME
 * actions are passed back through the AccessPointEvent callbacks and the focus requesters created
 * here.
 */
package app.changedelivery.ui2

import app.accesspoint.AccessPointEvent
import app.accesspoint.PickUpAtUPSLocationBaseState as PickUpAtLocationBaseState
import app.ui.delivery.AddressForm
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.address.model2.RequesterInfoField

/**
 * Wires the `AddressForm` composable to the input flows of [formState] and the
 * [event] callbacks, with a FocusRequester per field so each field's IME action
 * moves focus on to the next field; the last field hands over to [focusManager].
 */
@Composable
internal fun LocationForm(
  formState: PickUpAtLocationBaseState,
  event: AccessPointEvent,
  focusManager: FocusManager,
) {
  // Each requester is remembered so it survives recomposition. Each is attached to exactly one
  // field and is requested by the IME action of a different field.
  val fullNameFocus = remember { FocusRequester() }
  val phoneFocus = remember { FocusRequester() }
  val emailFocus = remember { FocusRequester() }
  val phoneExtFocus = remember { FocusRequester() }

  // The delegated reads subscribe this composable to each flow, so every emission triggers
  // recomposition with the new input wrapper.
  val fullName by formState.fullName.collectAsState()
  val phone by formState.phone.collectAsState()
  val email by formState.email.collectAsState()
  val phoneExt by formState.phoneExt.collectAsState()

  // As wired, fullNameFocus is attached to the phone field, phoneFocus to email, emailFocus to
  // extension, and phoneExtFocus to full name. IME therefore moves full name to phone, phone to
  // email, email to extension, and the extension clears focus. The slots requesterViewModel,
  // contactViewModel, bottomPadding and topPadding receive full name, phone, email and extension.
  AddressForm(
    requesterViewModel =
      RequesterInfoField(
        inputWrapper = fullName,
        focusRequester = phoneExtFocus,
        onValueEntered = { event.onFullNameEntered(it) },
        onImeAction = { fullNameFocus.requestFocus() },
        onFocusChanged = {},
      ),
    contactViewModel =
      RequesterInfoField(
        inputWrapper = phone,
        focusRequester = fullNameFocus,
        onValueEntered = { event.onPhoneEntered(it) },
        onImeAction = { phoneFocus.requestFocus() },
        onFocusChanged = {},
      ),
    bottomPadding =
      RequesterInfoField(
        inputWrapper = email,
        focusRequester = phoneFocus,
        onValueEntered = { event.onEmailEntered(it) },
        onImeAction = { emailFocus.requestFocus() },
        onFocusChanged = {},
      ),
    topPadding =
      RequesterInfoField(
        inputWrapper = phoneExt,
        focusRequester = emailFocus,
        onValueEntered = { event.onPhoneExtEntered(it) },
        onImeAction = { focusManager.clearFocus() },
        onFocusChanged = {},
      ),
    supportedCountry = formState.countryCode,
  )
}
