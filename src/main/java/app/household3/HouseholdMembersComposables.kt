/*
 * Builds the Compose screen for editing one household member. HouseholdScreen is the entry point:
 * it takes over the back button, runs one-time effects on first composition, and then hands off to
 * HouseholdMembersContent. HouseholdMembersContent keeps the editable name fields and nicknames in
 * local state, seeded from state.initialValue. It places a header, dialogs, fields and submit and
 * update sections inside a scrolling column. Removal goes through events.toggleConfirmationDialog
 * and events.removeHouseHoldMember. RemoveMemberDialog shows only while the state's own
 * showRemoveConfirmationAlert flag is true.
 */
package app.household3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import app.ui.confirm.ConfirmDialog
import app.ui.confirm.ConfirmDialogType
import app.support.AutomationStrings
import app.support.ContextUtils
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.moremenu.actions.reportProfileMenuEvent
import household.edit.EditHouseHoldMemberUserState
import household.edit.HouseholdMemberEditEvents
import household.edit.HouseholdMemberInitialValue

/**
 * Edit screen content for a household member.
 */
@Composable
fun HouseholdMembersContent(
    navController: NavHostController,
    memberIndex: Int,
    isEnrollmentFlow: Boolean,
    showMessage: (String, SnackbarDuration?, String?) -> Unit,
    state: EditHouseHoldMemberUserState,
    events: HouseholdMemberEditEvents
) {
    val initialValue = state.initialValue

    // Initialize member data state
    val firstName = rememberStringState(initialValue.firstName)
    val lastName = rememberStringState(initialValue.lastName)
    val middleInitial = rememberStringState(initialValue.middleInitial)
    val suffix = rememberStringState(initialValue.suffix)

    // Initialize nicknames list with saveable state
    val nicknames = rememberSaveable(saver = stringListSaver) {
        // The spread copies the starting nicknames into a snapshot list, so edits recompose the
        // list UI; a null list becomes an empty one. rememberSaveable with stringListSaver keeps
        // the edits across configuration changes.
        mutableStateListOf(*initialValue.nicknames.orEmpty().toTypedArray())
    }

    // Alert dialog state
    val showRemoveConfirmationAlert = remember { mutableStateOf(false)}

    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            HouseholdHeader(navController, isEnrollmentFlow)
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
            ) {
                // weight(1f) lets this column fill the height left in the outer column, and
                // verticalScroll lets the fields scroll when they are taller than that space.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
                        .weight(1f)
                        .fillMaxSize()
                ) {
                    // ErrorDialog gets the local showRemoveConfirmationAlert flag, which
                    // HouseholdMemberUpdateContent also receives. RemoveMemberDialog below reads
                    // state.showRemoveConfirmationAlert instead, so the two are separate flags.
                    ErrorDialog(showRemoveConfirmationAlert)
                    RemoveMemberDialog(
                        showRemoveConfirmationAlert = state.showRemoveConfirmationAlert,
                        initialValuesList = events.initialValuesList,
                        removeHouseHoldMember = events.removeHouseHoldMember,
                        enrollmentNumber = state.enrollmentNumber,
                        toggleConfirmationDialog = events.toggleConfirmationDialog,
                        memberIndex = memberIndex
                    )

                    NameFields(
                        firstName,
                        middleInitial,
                        state.firstNameErrorState
                    )

                    showNameFields(
                        lastName,
                        suffix,
                        state.suffixes,
                        state.lastNameErrorState
                    )

                    NickNameList(nicknames)

                    ErrorPlaceholder()
                    // ConfirmationDialog receives toggleConfirmationDialog only outside the
                    // enrollment flow. RemoveMemberDialog is still composed in both flows and
                    // reacts only to the state flag.
                    if (!isEnrollmentFlow) {
                        ConfirmationDialog(events.toggleConfirmationDialog)
                    }
                    Spacer(modifier = Modifier.weight(1f))

                    // The value is rebuilt on every recomposition from the current field values.
                    // The nicknames are passed as the live state list itself rather than a
                    // snapshot copy.
                    EditHouseholdUserScreen(
                        navController,
                        isEnrollmentFlow,
                        index = memberIndex,
                        events.submitHouseHoldMemberInfo,
                        events.initialValuesList,
                        HouseholdMemberInitialValue(
                            firstName.value,
                            lastName.value,
                            middleInitial = middleInitial.value,
                            nicknames = nicknames,
                            suffix = suffix.value
                        )
                    )
                    HouseholdMemberUpdateContent(
                        navController,
                        showMessage,
                        showRemoveConfirmationAlert,
                        state.updateHouseHoldMemberState,
                        events.resetHouseHoldState,
                        state.editHouseHoldMemberListUpdater,
                        state.enrollmentNumber,
                        state.userDataPreference
                    )
                }
            }
        }
    )
}

/**
 * Removal confirmation dialog
 */
@Composable
fun RemoveMemberDialog(
    showRemoveConfirmationAlert: MutableState<Boolean>,
    initialValuesList: List<HouseholdMemberInitialValue>,
    removeHouseHoldMember: (List<HouseholdMemberInitialValue>, Int, String) -> Unit,
    enrollmentNumber: String,
    toggleConfirmationDialog: (Boolean) -> Unit,
    memberIndex: Int
) {
    // Nothing is composed while the flag is false, so the remembered callbacks below exist only
    // while the dialog is visible.
    if (showRemoveConfirmationAlert.value) {
        // Keying on every captured input rebuilds the lambda whenever the list, index or
        // enrollment number changes. Without the keys, a confirm could remove using a stale index
        // or list.
        val onRemove = remember(
            toggleConfirmationDialog,
            removeHouseHoldMember,
            initialValuesList,
            memberIndex,
            enrollmentNumber
        ) {
            {
                // The dialog is hidden before the removal call. Confirming therefore closes it
                // even if the removal starts other work.
                toggleConfirmationDialog(false)
                removeHouseHoldMember(initialValuesList, memberIndex, enrollmentNumber)
            }
        }

        val onDismiss = remember(toggleConfirmationDialog) {
            {
                toggleConfirmationDialog(false)
            }
        }

        ConfirmDialog.showConfirmDialog(
            dataType = ConfirmDialogType.HOUSEHOLD,
            onConfirm = onRemove,
            onDismiss = onDismiss
        )
    }

}

@Composable
fun HouseholdHeader(
    navController: NavHostController,
    isEnrollmentFlow: Boolean
) {
    Column {
        // HouseholdHeader feeds ShipperDetailsSection an icon, a flow-specific title and
        // description, automation tags, and a back action labeled with the done string.
        val iconId = painterResource(R.drawable.icon)

        // Pre-calculate the title
        val title = if (isEnrollmentFlow) {
            stringResource(R.string.lbl_household_members)
        } else {
            stringResource(R.string.lbl_hshld_mod_title)
        }

        // Automation tags
        val leftTag = AutomationStrings.joinWithUnderscore(
            stringResource(R.string.lbl_mem_details)
        )
        // Built from the same string resource as leftTag, so both automation tags are identical.
        val rightTag = AutomationStrings.joinWithUnderscore(
            stringResource(R.string.lbl_mem_details)
        )

        val description = if (isEnrollmentFlow) {
            stringResource(R.string.txt_desc_hshld_enroll)
        } else {
            stringResource(R.string.txt_desc_hshld_mod)
        }

        // popBackStack returns a Boolean. The trailing Unit makes the lambda fit onCancelClick's
        // () -> Unit parameter, and remember keeps one instance per navController.
        val onBackClick = remember(navController) {
            {
                navController.popBackStack()
                Unit
            }
        }
        ShipperDetailsSection(
            leftAutomationTag = leftTag,
            rightAutomationTag = rightTag,
            icon = iconId,
            title = title,
            onCancelClick = onBackClick,
            cancelText = stringResource(R.string.lbl_done),
            description = description)

        // The divider below the header is drawn only in dark theme.
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(R.dimen.dimension_1dp),
                color = AppColors.dividerColor
            )
        }
    }
}

@Composable
fun HouseholdScreen(
    navController: NavHostController,
    isEnrollmentFlow: Boolean,
    memberIndex: Int,
    srn: String,
    showMessage: (String, SnackbarDuration?, String?) -> Unit,
    state: EditHouseHoldMemberUserState,
    events: HouseholdMemberEditEvents
) {
    val context = LocalContext.current
    // The system back gesture only pops the back stack, the same as the header's done action.
    BackHandler {
        navController.popBackStack()
    }
    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition. A
    // non-empty srn completes via onCompleteLordaRa with the enrollment number; an empty one
    // resets the member list. The profile menu event is reported in both cases.
    LaunchedEffect(Unit) {
        if(srn.isNotEmpty()) {
            events.onCompleteLordaRa(srn, state.enrollmentNumber)
        } else{
            state.resetHouseHoldMemberList()
        }
        reportProfileMenuEvent(
            state.userDataPreference,
            "Profile Menu (known): Membership Details - Edit Household Members Page"
        )
    }
    // CompleteHouseholdMemberEnrollment gets the completion state and its clearing callback, so
    // the result triggered by the effect above can be handled and then cleared.
    CompleteHouseholdMemberEnrollment(
        navController,
        showMessage,
        state.completeHouseHoldMemberState,
        events.clearCompleteHouseHoldState,
        state.editHouseHoldMemberListUpdater
    )
    // This is a second run-once effect, separate from the one above. When the state reports the
    // threat matrix session flag, it collects the profile and then sets the flag to false, so a
    // later entry with the same state skips collection.
    LaunchedEffect(Unit){
        if (state.isThreatMatrixSessionId()) {
            ContextUtils.collectProfile(context)
            events.setThreatMatrixSessionId(false)
        }
    }

    // All remaining layout and member editing is delegated here with the same state and events.
    HouseholdMembersContent(
        navController = navController,
        memberIndex = memberIndex,
        isEnrollmentFlow = isEnrollmentFlow,
        showMessage = showMessage,
        state = state,
        events = events
    )
}
