/*
 * Builds the Compose pieces of an alternate delivery location preference screen: a link row, a
 * save or remove button, three dialogs and a helper that opens the location list. The caller owns
 * the MutableState<Boolean> flags; the links flip them and the dialogs clear them to close.
 * SelriRelHomeState and the event handler are passed through and changed only in the remove flow
 * and the leave flow. The button and the leave dialog keep their launched Job in remembered state,
 * so repeated taps during a delay are dropped. navigateToAdlList writes the current selections
 * onto the previous back stack entry before it navigates.
 */
package jalvirix

import selrirel.form.SelriRelHomeEvent as SelriRelHomeEventHandler
import selrirel.form.SelriRelHomeState
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.support.appendSuffix
import app.support.joinWithUnderscore as buildAutomationId
import app.support.joinWithUnderscore
import coil3.compose.k_2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.PreferenceType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.AlertDialogExtraParams
import app.ui.AppButton
import app.ui.DeclineDialog
import app.support.AppConfig
import com.galberio.mobile.android.navigation.destination.HomeDestination
import uicomponents.YesNoDialog
import buttons.ButtonStyle

/**
 * Underlined, centered "deliver all" link; tapping it toggles [isDeliverAll].
 */
@Composable
fun DeliverAllRow(isDeliverAll: MutableState<Boolean>) {
    // The same string is shown as the link text and is turned into the semantics test tag, while
    // the Modifier test tag comes from a separate link resource with the button suffix appended.
    val deliverAll_txt_deliverAll = stringResource(R.string.deliverAll_txt_deliverAll)
    val deliverAllAutomation = buildAutomationId(deliverAll_txt_deliverAll)
    val deliverAllTestTag =
        stringResource(R.string.deliverAll_lnk_deliverAll).appendSuffix(stringResource(R.string.Suffix_Button))
    Row(
        modifier = k_2.c(Modifier)
            .padding(
                top = dimensionResource(id = R.dimen.mpl_6dp),
                bottom = dimensionResource(id = R.dimen.mpl_5dp),
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = deliverAll_txt_deliverAll,
            modifier = Modifier
                .semantics {
                    testTag = deliverAllAutomation
                }
                .testTag(deliverAllTestTag)
                .clickable {
                    // Each tap inverts the caller's flag, so a second tap undoes the first; what
                    // the flag shows is decided by whoever reads it.
                    isDeliverAll.value = !isDeliverAll.value
                },
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Light,
            ),
        )
    }
}

/**
 * Shows exactly one of the two links: when isRemoveAdl is true only the red remove link appears
 * and toggles isRemoveAdlVisible, otherwise only the deliver-all link appears and toggles
 * isDeliverAll.
 */
@Composable
fun ShowPreferenceContent(isRemoveAdl: Boolean, isDeliverAll: MutableState<Boolean>, isRemoveAdlVisible: MutableState<Boolean>) {
    if (isRemoveAdl) {
        RemoveAdlRow(isRemoveAlDVisible = isRemoveAdlVisible)
    } else {
        DeliverAllRow(isDeliverAll = isDeliverAll)
    }
}

/**
 * A filled button whose label, title and test tag all switch on isRemoveAdl; a tap starts a
 * coroutine that waits one second and then hands the flags, state, event handler and navigator to
 * callIntoPreferences.
 */
@Composable
fun PreferenceItem(
    isRemoveAdl: Boolean,
    isDeliverAll: MutableState<Boolean>,
    state: SelriRelHomeState,
    viewModelEvent: SelriRelHomeEventHandler,
    preferenceType: PreferenceType,
    navigator: NavController,
) {
    val saveLabel =
        if (isRemoveAdl) {
            stringResource(R.string.preferenceAlternate_btn_remove)
        } else {
            stringResource(R.string.preferenceAlternate_btn_save)
        }
    val saveTitle =
        if (isRemoveAdl) {
            stringResource(R.string.removeALDPreference_txt_title)
        } else {
            stringResource(R.string.preferenceAlternate_txt_save)
        }
    // The test tag is built from the title plus the button suffix, so it changes whenever
    // isRemoveAdl changes the title.
    val saveTitleAutomation =
        saveTitle.appendSuffix(stringResource(id = R.string.Suffix_Button))
    val cancelAutomation =
        saveTitle.appendSuffix(stringResource(id = R.string.Suffix_Cancel))
    val confirmAutomation =
        saveTitle.appendSuffix(stringResource(id = R.string.Suffix_Confirm))
    val scope = rememberCoroutineScope()
    // The Job survives recomposition through remember, so taps during the one-second wait find an
    // active job and return early; once the coroutine finishes, isActive is false and the next tap
    // starts a new save.
    val saveJob = remember { mutableStateOf<Job?>(null) }
    AppButton(
        label = saveLabel,
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(id = R.dimen.mpl_4dp))
            .semantics { isContainer = false }
            .testTag(saveTitleAutomation),
        buttonStyle = ButtonStyle.FILLED,
        onClick = {
            if (saveJob.value?.isActive == true) return@AppButton
            saveJob.value = scope.launch {
                // isDeliverAll.value is read only after this delay, so if the deliver-all link is
                // tapped within that second, the toggled value is the one passed on.
                delay(1000)
                // The scope comes from rememberCoroutineScope, so coroutines in it are cancelled
                // when this button leaves the composition.
                callIntoPreferences(
                    isRemoveAdl,
                    isDeliverAll.value,
                    preferenceType,
                    state,
                    viewModelEvent,
                    navigator,
                    scope,
                )
            }
        },
        iconPainter = painterResource(id = R.drawable.preference_icon_defaulted),
    )
}

/**
 * A warning dialog before the alternate location is removed; each of its three callbacks clears
 * showRemoveADLWarning, and only the first one also starts the removal.
 */
@Composable
fun RemoveAdlWarningDialog(
    viewModelEvent: SelriRelHomeEventHandler,
    state: SelriRelHomeState,
    showRemoveADLWarning: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val title = stringResource(R.string.softPating_txt_title)
    val body = stringResource(R.string.softPating_txt_body)
    val buttonLabelRight = stringResource(R.string.directDelivery_btn_proceedAnyway)
    val buttonLabelLeft = stringResource(R.string.deliverAll_txt_deliverAll)
    val windowText = stringResource(R.string.softPating_txt_body)
    val softPatingTitleAutomation =
        stringResource(R.string.softPating_txt_automation).appendSuffix(stringResource(id = R.string.Suffix_Confirm))
    val softPatingDescAutomation =
        stringResource(R.string.softPating_txt_automation).appendSuffix(stringResource(id = R.string.Suffix_Positive))
    val positiveAutomation =
        stringResource(R.string.softPating_btn_proceed).appendSuffix(stringResource(id = R.string.Suffix_Button))
    val negativeAutomation =
        stringResource(R.string.adlWarning_btn_deliverAll).appendSuffix(stringResource(id = R.string.Suffix_Button))
    val softPatingWindowAutomation =
        stringResource(R.string.softPating_txt_automation).appendSuffix(stringResource(id = R.string.Suffix_Positive))

    // The description and the window text both use the same body string.
    val extraParams = AlertDialogExtraParams(
        title = title,
        desc = body,
        positive = buttonLabelRight,
        negative = buttonLabelLeft,
        windowText = windowText,
        testTagWindow = softPatingWindowAutomation,
        testTagTitle = softPatingTitleAutomation,
        testTagDesc = softPatingDescAutomation,
        testTagPositive = positiveAutomation,
        testTagNegative = negativeAutomation,
    )

    DeclineDialog(extraParams, {
        // The coroutine sets the removal flag on the shared state first, and then sends the update
        // through the event handler.
        scope.launch {
            // The removal is saved as delivery options without locations.
            state.isRemovingADL = true
            viewModelEvent.updateDeliveryOptionsCallback(state, AppConfig.updateDeliveryOptionsMessage)
        }

        // This runs as soon as launch returns, without waiting for the update, so the dialog
        // closes immediately.
        showRemoveADLWarning.value = false
    }, { showRemoveADLWarning.value = false }, { showRemoveADLWarning.value = false })
}

/**
 * Red, underlined link that toggles [isRemoveAlDVisible].
 */
@Composable
fun RemoveAdlRow(isRemoveAlDVisible: MutableState<Boolean>) {
    // The link text reuses the warning dialog's title string, so the link and the dialog it leads
    // to share the same wording.
    val remove_text_preferenceAlternate =
        stringResource(R.string.softPating_txt_title)
    val removeAutomation = buildAutomationId(remove_text_preferenceAlternate)
    val removeTestTag =
        stringResource(R.string.softPating_txt_automation).appendSuffix(stringResource(R.string.Suffix_Button))
    Row(
        modifier = k_2.c(Modifier)
            .padding(
                top = dimensionResource(id = R.dimen.mpl_6dp),
                bottom = dimensionResource(id = R.dimen.mpl_5dp),
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = remove_text_preferenceAlternate,
            modifier = Modifier
                .semantics {
                    testTag = removeAutomation
                }
                .testTag(removeTestTag)
                .clickable {
                    // Flips the caller's flag; the caller decides whether that shows the warning
                    // dialog.
                    isRemoveAlDVisible.value = !isRemoveAlDVisible.value
                },
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.Red,
                fontWeight = FontWeight.Light,
            ),
        )
    }
}

/**
 * An informational dialog whose only callback hides it by clearing the flag, leaving all other
 * state unchanged.
 */
@Composable
fun SecondaryLocationRequiredDialog(showSecondaryLocationRequiredDialog: MutableState<Boolean>) {
    val secondaryLocationRequiredTitle =
        stringResource(R.string.preferenceAlternate_txt_secondaryLocationRequiredTitle)
    val secondaryLocationRequiredTitleAutomation =
        buildAutomationId(secondaryLocationRequiredTitle)
    // The negative and positive test tags share one base string and differ only in the suffix
    // appended to it.
    val secondaryLocationRequiredTitleNegativeAutomation =
        stringResource(R.string.preferenceAlternate_txt_secondaryLocationRequired).appendSuffix(
            stringResource(
                id = R.string
                    .Suffix_Negative,
            ),
        )
    val secondaryLocationRequiredDescription =
        stringResource(R.string.preferenceAlternate_txt_secondaryLocationRequiredDescription)
    val secondaryLocationRequiredDescriptionAutomation =
        buildAutomationId(secondaryLocationRequiredDescription)
    val secondaryLocationRequiredTitlePositiveAutomation =
        stringResource(R.string.preferenceAlternate_txt_secondaryLocationRequired).appendSuffix(
            stringResource(
                id = R.string
                    .Suffix_Positive,
            ),
        )

    val buttonLabelRight =
        stringResource(R.string.sendDeliveryAttempt_btn_ok).joinWithUnderscore()
    val buttonLabelLeft =
        stringResource(R.string.all_btn_cancelChanges).appendSuffix(stringResource(id = R.string.Suffix_Button))

    YesNoDialog(
        secondaryLocationRequiredTitle,
        secondaryLocationRequiredDescription,
        secondaryLocationRequiredTitleAutomation,
        secondaryLocationRequiredDescriptionAutomation,
        buttonLabelRight,
        secondaryLocationRequiredTitleNegativeAutomation,
        secondaryLocationRequiredTitlePositiveAutomation,
        buttonLabelLeft,
        button = { showSecondaryLocationRequiredDialog.value = false },
    )
}

/**
 * Confirms leaving the form with unsaved changes: the first callback resets the form's initial
 * values and navigates home after a delay, and the other two only hide the dialog, leaving state
 * and back stack untouched.
 */
@Composable
fun UnsavedChangesDialog(
    state: SelriRelHomeState,
    shouldShowUnsavedChangesDialog: MutableState<Boolean>,
    navigator: NavController,
) {
    val scope = rememberCoroutineScope()
    val leaveJob = remember { mutableStateOf<Job?>(null) }
    val unsavedChangesTitle = stringResource(R.string.all_txt_unsavedDataTitle)
    val unsavedChangesBody = stringResource(R.string.all_txt_unsavedDataBody)
    val buttonLabelRight = stringResource(R.string.button_text_leave)
    val buttonLabelLeft = stringResource(R.string.seekAuthorization_btn_cancel)
    val extraParams = AlertDialogExtraParams(
        title = unsavedChangesTitle,
        desc = unsavedChangesBody,
        positive = buttonLabelRight,
        negative = buttonLabelLeft,
        windowText = stringResource(R.string.all_txt_unsavedDataBody),
    )
    DeclineDialog(extraParams, {
        // A further confirming tap while the work is running is ignored, so navigation starts
        // only once.
        if (leaveJob.value?.isActive == true) return@DeclineDialog
        // The work runs in a coroutine of this dialog, so the dialog stays shown until the delay
        // has passed.
        leaveJob.value = scope.launch {
            // The initial values are reset both before the delay and after the navigation call,
            // and are then refreshed with true.
            state.selriRelHomeInitialValue.reset()
            delay(1200L)
            // The flag is cleared only after the 1.2 second delay, just before navigating, so the
            // dialog stays up until the screen changes.
            shouldShowUnsavedChangesDialog.value = false
            // Moves to HomeScreen and pops JalviRixLocationHomeScreen itself (inclusive),
            // so Back cannot return to the abandoned form. launchSingleTop keeps a second
            // HomeScreen from stacking if one is already on top.
            navigator.navigate(HomeDestination.HomeScreen()) {
                popUpTo<ADLDestination.JalviRixLocationHomeScreen> {
                    inclusive = true
                }
                launchSingleTop = true
            }
            state.selriRelHomeInitialValue.reset()
            state.selriRelHomeInitialValue.refresh(true)
        }
    }, { shouldShowUnsavedChangesDialog.value = false }, { shouldShowUnsavedChangesDialog.value = false })
}

/**
 * Hands the current choices back to the screen below and opens the location list for the given
 * address type.
 */
fun navigateToAdlList(
    navigator: NavController,
    state: SelriRelHomeState,
    preferenceType: PreferenceType,
    addressTpe: AddressType,
) {
    val initialValue = state.selriRelHomeInitialValue
    // Jackson serializes the enrollment address to JSON, and Uri.encode percent-encodes it so it
    // can be carried as a string argument in the route.
    val enrollmentAddressEncoded =
        Uri.encode(jacksonObjectMapper().writeValueAsString(initialValue.enrollmentAddress), "UTF-8")
    // previousBackStackEntry is the entry below the current one; if there is none, the safe calls
    // skip all three writes, but the navigation below still happens.
    navigator.previousBackStackEntry?.savedStateHandle?.set("isDeliverAllSelected", preferenceType)
    navigator.previousBackStackEntry?.savedStateHandle?.set("selectedPreferredAddress", state.preferredLocationAddress)
    navigator.previousBackStackEntry?.savedStateHandle?.set("selectedSecondaryAddress", state.secondaryLocationAddress)

    // Deliver-all and not-in-1 availability come from the initial values rather than from the
    // current selections, and the entry point is always ADL.
    navigator.navigate(
        route = ADLDestination.JalviRixLocationListScreen(
            dalleNorData = "",
            enrollmentAddress = enrollmentAddressEncoded,
            addressType = addressTpe,
            isDeliverAllAvailable = initialValue.isDeliverAllEnabled,
            isNotIn1Available = initialValue.isNotIn1Enabled,
            entryPoint = EntryPoint.ADL,
        ),
    )
}
