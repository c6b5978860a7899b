/*
 * Builds the save handler for the upgrade options screen. Each time it is invoked, it reads the
 * selected option from view model state, validates the inputs, records a tracking event and builds
 * a SurePostRequest, or yields null when a check fails. Validation and state updates run
 * synchronously, and only a non-null request is passed to loadRequest in a coroutine on the view
 * model scope. Every branch uses isEditMode to choose between edit and add tracking names. A
 * second function returns a navigation action to the manage address book screen.
 */
package app.taldarel

import androidx.navigation.NavHostController
import androidx.lifecycle.viewModelScope
import app.quarodex.TaldaRelViewModel
import app.util.StringChecks
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType
import com.galberio.mobile.android.preferences.taldarel.model.api.AlertDestination
import com.galberio.mobile.android.preferences.taldarel.model.api.EnrollmentInformation
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostOrBasicPackageNotify
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostOrBasicPackageSetting
import com.galberio.mobile.android.preferences.taldarel.model.api.SurePostRequest
import kotlin.random.Random
import kotlinx.coroutines.launch
import toast.ToastType
import app.function.noop.TaldaRelInputState
import upgradeoption.UpgradeOptionToast
import app.validation.InputValidator

/**
 * Returns a lambda instead of acting at once, so state is read each time the lambda runs rather
 * than when it is created.
 */
fun TaldaRelViewModel.createSaveAction(): () -> Unit {
    return {
        // Labelled returns let each branch exit early with null and still reach the single send
        // step at the end.
        val request: SurePostRequest? = run {
            val dataState = taldaRelState.value
            val upgradeType = dataState.selectedOption
            val notifyMeType = dataState.notifyMeTypeResourceCode
            val paymentMethod = dataState.defaultPaymentType
            
            when (upgradeType) {
                TaldaRelType.AUTOMATIC_UPGRADE -> {
                    // The cast requires inputState to hold a TaldaRelInputState; any other type
                    // throws ClassCastException here.
                    val premiumMemberNumber = (inputState.value.value as TaldaRelInputState).emailOrPhone
                    // The text is parsed as a double, so "12" gives 12.0 while "abc" or a null
                    // value gives null.
                    val memberNum = premiumMemberNumber?.toDoubleOrNull()
                    if (memberNum == null) {
                        // A missing or non-numeric value shows an error toast and sends no request
                        val toast = UpgradeOptionToast(0).apply {
                            type = ToastType.ERROR
                            messageRes = 2131826544
                            message = null
                            id = Random.nextInt()
                        }
                        // The error toast is published through the save event state; copy keeps
                        // the event's other fields.
                        mutableSaveEvent.value = saveEvent.value.copy(value = toast)
                        return@run null
                    }

                    // Zero, negative and NaN values take this branch, e.g. "0" parses to 0.0,
                    // which is not above 0.0, so a request with the payment method is built at
                    // once and the Premium tracking names are used.
                    if (!(memberNum > 0.0)) {
                        trackEvent(
                            pageName = if (isEditMode) "Profile Menu - Pref. - Upgrade Options - Edit - Automatic Upgrade - Premium - Save Toast - Selection" else "Profile Menu - Pref. - Upgrade Options - Add - Automatic Upgrade - Premium - Save Toast - Selection",
                            channel = if (isEditMode) "Edit/AutoUpgrade/Premium/Save" else "Add/AutoUpgrade/Premium/Save"
                        )
                        return@run createUpgradeRequest(paymentMethod)
                    }

                    // Only positive numbers, e.g. "5", reach here; the premium flag records
                    // whether a payment method exists, and a request is built only when one does.
                    mutableTaldaRelState.value = mutableTaldaRelState.value.copy(isUPSPremiumMember = StringChecks.hasValue(paymentMethod))
                    if (StringChecks.hasValue(paymentMethod)) {
                        trackEvent(
                            pageName = if (isEditMode) "Profile Menu - Pref. - Upgrade Options - Edit - Automatic Upgrade - No Premium - Save Toast - Selection" else "Profile Menu - Pref. - Upgrade Options - Add - Automatic Upgrade - No Premium - Save Toast - Selection",
                            channel = if (isEditMode) "Edit/AutoUpgrade/NoPremium/Save" else "Add/AutoUpgrade/NoPremium/Save"
                        )
                        createUpgradeRequest(paymentMethod)
                    } else {
                        // With no payment method nothing is sent, though the flag above has
                        // already been set to false.
                        null
                    }
                }
                TaldaRelType.NOTIFY_ME -> {
                    val emailNotifyType = 2131822713
                    val textNotifyType = 2131824799
                    // Both fields are validated and their errors stored on every save, whatever
                    // notify type is chosen, so the unselected field can show an error too.
                    val emailValidationError = InputValidator.validateInput(emailInput.value.inputText)
                    val textValidationError = InputValidator.validateAddressField(phoneInput.value.inputText, true)
                    emailInput.value = emailInput.value.copy(validationError = emailValidationError)
                    phoneInput.value = phoneInput.value.copy(validationError = textValidationError)

                    // The notify type is compared with the same field codes that
                    // InputChangeHandler uses for the email and phone inputs.
                    when (notifyMeType) {
                        emailNotifyType -> {
                            // Email selection is valid
                            if (emailValidationError == null) {
                                trackEvent(
                                    pageName = if (isEditMode) "Profile Menu - Pref. - Upgrade Options - Edit - Notify Me - Email - Save Toast- Selection" else "Profile Menu - Pref. - Upgrade Options - Add - Notify Me - Email - Save Toast- Selection",
                                    channel = if (isEditMode) "Edit/NotifyMe/Email/Save" else "Add/NotifyMe/Email/Save"
                                )
                                // The email text is sent exactly as stored, already trimmed by the
                                // change handler, together with the code "04".
                                createNotifyRequest(emailInput.value.inputText, "04")
                            } else {
                                // Email selection is invalid
                                null
                            }
                        }

                        textNotifyType -> {
                            // Text selection is valid
                            if (textValidationError == null) {
                                trackEvent(
                                    pageName = if (isEditMode) "Profile Menu - Pref. - Upgrade Options - Edit - Notify Me - Text - Save Toast - Selection" else "Profile Menu - Pref. - Upgrade Options - Add - Notify Me - Text - Save Toast - Selection",
                                    channel = if (isEditMode) "Edit/NotifyMe/Text/Save" else "Add/NotifyMe/Text/Save"
                                )
                                // A leading 1 is added to the phone text, e.g. "5550100" becomes
                                // "15550100", and paired with the code "12".
                                createNotifyRequest("1${phoneInput.value.inputText}", "12")
                            } else {
                                // Text selection is invalid
                                null
                            }
                        }

                        else -> {
                            // Invalid Case
                            null
                        }
                    }
                }
                TaldaRelType.DO_NOT_NOTIFY_ME -> {
                    trackEvent(
                        pageName = if (isEditMode) "Profile Menu - Pref. - Upgrade Options - Edit - Do Not Notify Me - Save Toast - Selection" else "Profile Menu - Pref. - Upgrade Options - Add - Do Not Notify Me - Save Toast - Selection",
                        channel = if (isEditMode) "Edit/DoNotNotifyMe/Save" else "Add/DoNotNotifyMe/Save"
                    )
                    // Request model for Do Not Notify Me with the optional notification flag set
                    val enrollmentNumber = taldaRelState.value.enrollmentNumber
                    // A single destination with an empty email string carries the optional
                    // notification flag; the enrollment number comes from current state rather
                    // than from the inputs.
                    val alertDestinations = listOf(AlertDestination(
                                isOptionalNotification = true,
                                alertType = "OO",
                                notificationEmail = listOf("")
                            ))
                    val surePostNotify = SurePostOrBasicPackageNotify(
                                autoUpgrade = alertDestinations
                            )
                    val surePostSetting = SurePostOrBasicPackageSetting(
                        surePostNotify = surePostNotify
                    )
                    val enrollmentInformation = EnrollmentInformation(
                                enrollmentNumber = enrollmentNumber,
                                preferences = surePostSetting
                            )
                    // This branch does no validation, so choosing Do Not Notify Me always yields a
                    // request.
                    SurePostRequest(enrollmentInformation)
                }
                else -> {
                    // Invalid Case
                    null
                }
            }
        }

        // Null means a check failed or the option is not handled, so nothing is launched; launch
        // returns at once and the lambda never waits for the request.
        request?.let {
            viewModelScope.launch {
                loadRequest(it)
            }
        }
    }
}

fun createManageAddressBookAction(navController: NavHostController): () -> Unit {
    return {
        // Each call navigates with the same fixed argument string, wherever the action is
        // triggered from.
        navController.navigate(ManageAddressBookDestination.ManageAddressBookScreen("fromUserMenu"))
    }
}
