/*
 * Builds the account preferences screen in Compose and routes its actions to navigation and to
 * AccountUserEvent. PreferencesRoute is the entry point. It sends a user with no profile to
 * create-profile, starts the preference and address-book loads, and consumes one-shot results that
 * other screens leave in the current back-stack entry's savedStateHandle. It then hands off to
 * PreferencesScreen, which owns the modal bottom sheet, the enrollment popup and the
 * default-address dialog, while PreferencesContent lays out the scrolling sections. What is shown
 * follows AccountUserState values read during composition, and clicks go out through
 * AccountUserEvent calls or the NavController helpers at the end.
 */
package app.profile3

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.account.AccountUserEvent
import app.account.AccountUserState
import app.account.EnrollmentSelectorUIState as EnrollmentSelectorUiState
import app.profile3.DialogType as KindedTarget
import app.addressbook.ui.AddressBookActionType
import profile.analytics.AnalyticsEvent
import profile.analytics.OnboardingAnalytics
import profile.analytics.ProfileAnalytics
import analytics.AnalyticsEvent as OnboardingEvent
import app.screen.compose.DataState as RequestStatus
import app.globalization.GlobalizationEvent
import app.onboarding.progress.OnboardingProgressCard
import onboarding3.OnboardingViewModel
import app.prompt.AddressPrompt
import app.support.FeatureConfig
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import theme.isDarkTheme
import buttons.ButtonStyle
import app.ui.AppButton
import app.ui.AppScaffold
import app.ui.delivery.PopupText as CancelPopupAction
import app.ui.delivery.ConfirmationPopup
import app.ui.LoadingDialog as LoadingOverlay
import app.ui.delivery.TopHeader
import app.util.hasText
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.LorleLioDestination
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the profile name in an AddressPrompt. Add and edit both call the sheet callback, and add
 * also opens the add-address screen with the profile name as its origin title. ProfileBottomSheet
 * passes its closeBottomSheet as openBottomSheet, so from inside the sheet both actions hide it.
 */
@Composable
fun ProfileRow(
    navController: NavController,
    userDataPreference: UserDataPreference,
    openBottomSheet: () -> Job,
) {
    Box(
        modifier = Modifier.defaultMinSize(minHeight = dimensionResource(2131166000)),
    ) {
        AddressPrompt(
            title = userDataPreference.profileName,
            onAdd = {
                openBottomSheet()
                navController.navigateToAddAddress(userDataPreference, userDataPreference.profileName)
            },
            onEdit = { openBottomSheet() },
            isEligible = false,
        )
    }
}

/**
 * Every branch gets the shared closeBottomSheet, whose Job lets a caller wait for the hide
 * animation to finish. Ordinals 0 to 2 map to the profile row, the hold-membership sheet and the
 * add-enrollment sheet, and any other ordinal throws.
 */
@Composable
fun ProfileBottomSheet(
    state: AccountUserState,
    userEvent: AccountUserEvent,
    scope: CoroutineScope,
    navController: NavHostController,
    closeBottomSheet: () -> Job
) {
    // Sheet content follows the declaration order of the sheet type
    when (state.selectedBottomSheetType.value.ordinal) {
        0 ->
            ProfileRow(navController, state.userDataPreference.value, closeBottomSheet)
        1 ->
            HoldMembershipSheet(scope, state.userDataPreference.value, closeBottomSheet) {
                // The sheet's hide is only launched here, not awaited, so signOut starts while the
                // sheet is still animating away.
                closeBottomSheet()
                userEvent.signOut(state.userDataPreference.value)
            }
        2 -> {
            // Keyed on Unit, so the modal-view event is tracked once each time this branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                ProfileAnalytics.trackAddEnrollment(
                    AnalyticsEvent.E7_12_1_10_1_PROFILE_MENU_ADD_ENROLLMENT_MODAL, state.userDataPreference.value)
            }
            AddEnrollmentSheet(
                scope,
                closeBottomSheet,
                {
                    scope.launch {
                        // join suspends until the hide Job completes, so the new-membership action
                        // starts only after the sheet has left the screen.
                        closeBottomSheet().join()
                        // The action object is built and invoked at once, with an empty callback.
                        NewMembershipAction(scope, {}, navController, state).invoke()
                    }
                },
                {
                    scope.launch {
                        closeBottomSheet().join()
                        // This can show the UNVERIFIED or LIMIT dialog instead of navigating. See
                        // navigateToAddEmail.
                        navigateToAddEmail(navController, state.getPreferenceApiState.data.preferencesData, userEvent)
                    }
                },
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * popupState decides whether the ModalBottomSheet is in composition at all, and preferencesState
 * animates it. openBottomSheet sets popupState first so the sheet exists before show() runs.
 * closeBottomSheet clears popupState only when hide() completes, so the sheet stays composed for
 * its exit animation. Both return the launched Job so callers can join it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferencesScreen(
    navController: NavHostController,
    state: AccountUserState,
    userEvent: AccountUserEvent,
    onboardingViewModel: OnboardingViewModel,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    navigatingFrom: String?,
) {
    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded the sheet moves only between hidden and fully expanded.
    val preferencesState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val popupState = remember { mutableStateOf(false) }
    val openBottomSheet: () -> Job = {
        popupState.value = true
        coroutineScope.launch { preferencesState.show() }
    }
    val closeBottomSheet: () -> Job = {
        coroutineScope.launch { preferencesState.hide() }.also { job ->
            job.invokeOnCompletion { popupState.value = false }
        }
    }
    // Passed to PreferencesContent as openPreferencesBottomSheet. There it is set true while
    // refreshProfile runs, which shows the overlay below.
    val showLoader = remember { mutableStateOf(false) }
    if (state.isNewUser.value) {
        // Keyed on Unit, so onboarding resumes once per entry into this branch, not on each
        // recomposition while isNewUser stays true.
        LaunchedEffect(Unit) { onboardingViewModel.resumeOnboarding(navController, navigatingFrom) }
    }
    if (showLoader.value) {
        LoadingOverlay {}
    }
    AppScaffold(
        topBar = { HeaderSection(navController, navigatingFrom) },
    ) {
        // PreferencesRoute already returns early for a logged-out user. This check empties the
        // body, and keeps the header, if isLoggedIn turns false while the screen is shown.
        if (state.isLoggedIn.value) {
            PreferencesContent(
                it, state, navController, coroutineScope, userEvent, showLoader, showSnackBar,
                onboardingViewModel, openBottomSheet
            )
        }
    }
    // The tracking below runs once each time a prompt with a new limitState is shown.
    val limitState = state.activeDialogType.value
    if (limitState != null) {
        if (limitState == KindedTarget.LIMIT) {
            LaunchedEffect(limitState) {
                ProfileAnalytics.trackAddEnrollment(
                    AnalyticsEvent.E7_12_1_10_12_EMAIL_LIMIT_PROMPT_VIEW, state.userDataPreference.value)
            }
        } else if (limitState == KindedTarget.DEACTIVATED) {
            LaunchedEffect(limitState) {
                ProfileAnalytics.trackAddEnrollment(
                    AnalyticsEvent.E7_12_1_10_14_EMAIL_DEACTIVATED_PROMPT_VIEW, state.userDataPreference.value)
            }
        }
        // Shown for any non-null dialog type. Proceed navigates only for UNVERIFIED, and for every
        // type the popup then closes through dismissDialog.
        EnrollmentPopup(
            coroutineScope,
            userEvent,
            limitState,
            onProceedClicked = {
                if (limitState == KindedTarget.UNVERIFIED) {
                    navigateToMembershipDetails(state, navController)
                }
            },
            closePopup = { userEvent.dismissDialog() },
        )
    }
    if (state.toggleAddEmailScreen.value) {
        // Runs during composition when the flag is set, which AccountSettingsSection does through
        // openAddEmailScreen(true). The next line clears it so the following recomposition does
        // not navigate again. This also covers the UNVERIFIED and LIMIT paths, which do not clear
        // it themselves.
        navigateToAddEmail(navController, state.getPreferenceApiState.data.preferencesData, userEvent)
        userEvent.openAddEmailScreen(false)
    }
    if (popupState.value) {
        // The empty drag handle and the single-stop sheet state mean the sheet is dismissed by the
        // scrim or back press, which both go through closeBottomSheet.
        ModalBottomSheet(
            onDismissRequest = { closeBottomSheet() },
            sheetState = preferencesState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null,
        ) {
            Spacer(Modifier.height(dimensionResource(2131166000)))
            Box(
                modifier = Modifier.defaultMinSize(minHeight = dimensionResource(2131166000)),
            ) {
                ProfileBottomSheet(state, userEvent, coroutineScope, navController, closeBottomSheet)
            }
        }
    }
    if (state.showAddDefaultAddressDialog.value) {
        // Each choice runs its state action in coroutineScope. That scope comes from
        // rememberCoroutineScope and is cancelled when PreferencesScreen leaves composition.
        ConfirmationDialog(
            onConfirm = { coroutineScope.launch { state.confirmDefaultAddress(navController) } },
            onDecline = { coroutineScope.launch { state.declineDefaultAddress() } },
            onDismiss = { coroutineScope.launch { state.dismissDefaultAddressDialog() } },
        )
    }
}

/**
 * openPreferencesBottomSheet receives PreferencesScreen's showLoader flag, so setting it true here
 * shows the loading overlay. openBottomSheet is the sheet opener from PreferencesScreen, passed
 * down to the membership and add-enrollment cards.
 */
@Composable
fun PreferencesContent(
    paddingValues: PaddingValues,
    userPreferences: AccountUserState,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    userEvent: AccountUserEvent,
    openPreferencesBottomSheet: MutableState<Boolean>,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    onboardingViewModel: OnboardingViewModel,
    openBottomSheet: () -> Job,
) {
    val context = LocalContext.current
    val userPreferenceEntity = userPreferences.userDataPreference.value
    val isLoggedIn = userPreferences.isLoggedIn.value
    val isEligibleCountry = userPreferences.isEligibleCountry.value
    val hasEnrollments = userPreferences.hasEnrollments.value
    val showBundleVersion = userPreferences.showBundleVersion.value
    // Mode 0 opens the preferences file privately. The "0.0.0" default covers a missing key, and
    // the elvis covers a null result.
    val bundleVersion = context.getSharedPreferences("ups_react_native_app_prefs", 0)
        .getString("react_native_bundle_version", "0.0.0") ?: "0.0.0"
    userPreferences.addressBookDataState.value.addressBookData?.addressList.orEmpty()
        .firstOrNull { it.defaultContactIndicator != null }
    // initial = true makes the progress card eligible to show until the flow emits its first
    // value.
    val showOnboardingProgress =
        onboardingViewModel.isProgressVisible().collectAsState(initial = true)

    // Local to this composable, so the sign-out dialog's open state resets when PreferencesContent
    // leaves composition.
    val showSignOutDialog = remember { mutableStateOf(false) }
    val openSignOutDialog = { showSignOutDialog.value = true }
    val closeSignOutDialog = { showSignOutDialog.value = false }
    if (showSignOutDialog.value) {
        // The three callbacks are sign out, delete profile and dismiss, and each closes the dialog
        // before anything else.
        SignOutDialog(
            {
                closeSignOutDialog()
                coroutineScope.launch {
                    signOut(context, userPreferenceEntity)
                    // Runs only after signOut returns, because both calls are in the same
                    // coroutine. The empty string is passed as the second argument.
                    onboardingViewModel.RefreshAndSaveSelection(navController, "")
                }
            },
            {
                closeSignOutDialog()
                coroutineScope.launch { deleteProfile(userPreferenceEntity) }
            },
            { closeSignOutDialog() },
        )
    }

    // Modifiers apply from the outside in. Scaffold padding and horizontal padding sit outside
    // verticalScroll, so they stay fixed while the content inside scrolls, and animateContentSize
    // animates the column's height as sections appear or disappear.
    Column(
        modifier = k_2.c(Modifier)
            .fillMaxSize()
            .padding(paddingValues)
            .animateContentSize()
            .padding(horizontal = dimensionResource(2131165318))
            .verticalScroll(rememberScrollState()),
    ) {
        if (OnboardingViewModel.isOnboardingEnabled()) {
            // Keyed on Unit, so progress loads once when the column enters composition, and only
            // while onboarding is enabled.
            LaunchedEffect(Unit) { onboardingViewModel.loadProgress() }
        }
        // Each of these four effects turns one result source into snackbars. The three mutation
        // results also receive userEvent.
        PreferencesSnackbarEffect(showSnackBar, userPreferences.getPreferenceApiState, onboardingViewModel)
        UpdateResultSnackbarEffect(showSnackBar, userPreferences.updateResult, userEvent)
        AddResultSnackbarEffect(showSnackBar, userPreferences.addResult, userEvent)
        RemoveResultSnackbarEffect(showSnackBar, userPreferences.removeResult, userEvent)
        // The first callback goes to create-profile. The second shows the overlay, awaits
        // refreshProfile and hides the overlay once that call returns.
        AccountHeader(
            isLoggedIn,
            userPreferenceEntity.profileName,
            navController,
            { coroutineScope.launch { navController.navigateToCreateProfile() } },
            {
                openPreferencesBottomSheet.value = true
                coroutineScope.launch {
                    userEvent.refreshProfile(userPreferenceEntity)
                    openPreferencesBottomSheet.value = false
                }
            },
        )
        // trackEvent runs once each time the card becomes visible.
        if (OnboardingViewModel.isOnboardingEnabled() && isLoggedIn && showOnboardingProgress.value) {
            LaunchedEffect(Unit) {
                OnboardingAnalytics.trackOnboardingStep(
                    OnboardingEvent.E7_12_1_13_1_ONBOARDING_PROGRESS_VIEW, userPreferences.userDataPreference.value)
            }
            // The callbacks cover, in order, membership details, skip, add address and the caret
            // click. The caret handler object is cast to a function type.
            OnboardingProgressCard(
                onboardingViewModel,
                null,
                { navigateToMembershipDetails(userPreferences, navController) },
                { onboardingViewModel.skipOnboarding(userPreferences.userDataPreference.value) },
                {
                    navController.navigateToAddAddress(
                        userPreferences.userDataPreference.value,
                        userPreferences.userDataPreference.value.profileName
                    )
                },
                OnboardingCaretClickHandler(userPreferences, navController) as () -> Unit,
            )
        }
        // Chooses between the membership card and the add-enrollment prompt, depending on whether
        // enrollments have loaded.
        PreferenceStateSection(
            coroutineScope, hasEnrollments, userPreferenceEntity, userPreferences, userEvent, navController,
            openBottomSheet
        )
        SectionHeader(
            stringResource(2131824788),
            AutomationStrings.appendSuffix(stringResource(2131826254), stringResource(2131826254)),
            Modifier.padding(top = dimensionResource(2131165318)),
        )
        // Callbacks in order: add address or create profile depending on login, add address, sign
        // out, pop back, and add email.
        AccountSettingsSection(
            isLoggedIn,
            {
                coroutineScope.launch {
                    if (isLoggedIn) {
                        navController.navigateToAddAddress(userPreferenceEntity, userPreferenceEntity.profileName)
                    } else {
                        navController.navigateToCreateProfile()
                    }
                }
            },
            {
                coroutineScope.launch {
                    navController.navigateToAddAddress(userPreferenceEntity, userPreferenceEntity.profileName)
                }
            },
            {
                // Whether the sign-out dialog opens depends on authToken being present, not on
                // isLoggedIn. Without a token this goes to create-profile instead.
                if (userPreferenceEntity.authToken != null) {
                    openSignOutDialog()
                } else {
                    coroutineScope.launch { navController.navigateToCreateProfile() }
                }
            },
            { navController.popBackStack() },
            {
                coroutineScope.launch {
                    // This reads isLoggedIn.value at click time, not the value captured at
                    // composition. It only sets the flag, and PreferencesScreen performs the
                    // navigation.
                    if (userPreferences.isLoggedIn.value) userEvent.openAddEmailScreen(true)
                }
            },
        )
        // isMyChoiceUser selects how the section renders. The remaining arguments are click
        // handlers for the profile, the LorleLio screen, membership details, the address book and
        // the explore-discounts CTA.
        ProfileOptionsSection(
            userPreferences.isMyChoiceUser.value,
            ProfileNavAction(coroutineScope, isLoggedIn, navController, userPreferenceEntity) as () -> Unit,
            { navController.navigate(LorleLioDestination.LorleLioScreen(userPreferenceEntity.profileEmail)) },
            { navigateToMembershipDetails(userPreferences, navController) },
            { navController.navigate(ManageAddressBookDestination.ManageAddressBookScreen("fromUserMenu")) },
            { coroutineScope.launch { userPreferences.TrackExploreDiscountsCta(userEvent) } },
        )
        val enrollmentStatus = userPreferences.getPreferenceApiState.data.preferencesData
            ?.getEnrollmentsInfoResponse?.enrollmentStatus
        // "01" and "07" are the codes EnrollmentsSection groups as ACTIVE. The delivery section
        // appears for those, or for any logged-out user. For example, status "02" while logged in
        // hides it, and a null status while logged out shows it.
        if (enrollmentStatus == "01" || enrollmentStatus == "07" || !isLoggedIn) {
            SectionHeader(
                stringResource(2131825862),
                AutomationStrings.appendSuffix(stringResource(2131825863), stringResource(2131826254)),
                Modifier.padding(top = dimensionResource(2131165318)),
            )
            val preferencesData = userPreferences.getPreferenceApiState.data.preferencesData
            // The safe-call chain gives hasText a null when preferences, the enrollment response
            // or the address is missing.
            val hasDeliveryAddress = hasText(
                preferencesData?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1
            )
            DeliveryPreferencesSection(
                isEligibleCountry,
                hasDeliveryAddress,
                isLoggedIn,
                {
                    coroutineScope.launch {
                        if (isLoggedIn) {
                            // Hands preferencesData to the next screen under "preferences", the
                            // same key PreferencesRoute observes on this entry and applies through
                            // updatePreferenceData.
                            navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferencesData)
                            navController.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
                        } else {
                            navController.navigateToCreateProfile()
                        }
                    }
                },
                NotificationNavAction(isLoggedIn, navController, preferencesData, coroutineScope) as () -> Unit,
            )
        }
        AppVersionFooter(bundleVersion, { showVersionInfo(context) }, showBundleVersion)
    }
}

/**
 * Announces an empty string and then the enrollments description for accessibility, each in its
 * own child coroutine, once when the section enters composition. The selector renders only when
 * there are at least two enrollments.
 */
@Composable
fun EnrollmentsSection(
    userPreferences: AccountUserState,
    userEvent: AccountUserEvent
) {
    val enrollmentsDescription = stringResource(2131822315)
    LaunchedEffect(Unit) {
        for (text in listOf("", enrollmentsDescription)) {
            launch { userEvent.announceForAccessibility(text) }
        }
    }

    val enrollmentList = userPreferences.enrollmentList
    if (enrollmentList.size > 1) {
        // Keyed on enrollmentList, so grouping reruns only when the list changes by equals.
        // Statuses "01" and "07" are ACTIVE, "02" and "03" are DEACTIVATED, and anything else is
        // OTHER and dropped. For example, statuses ["01","03","05"] give one active, one
        // deactivated, and the third in neither list.
        val (activeEnrollments, deActivatedEnrollments) = remember(enrollmentList) {
            val allEnrollments = enrollmentList.groupBy {
                when (it.enrollmentStatus) {
                    "01", "07" -> EnrollmentGroup.ACTIVE
                    "02", "03" -> EnrollmentGroup.DEACTIVATED
                    else -> EnrollmentGroup.OTHER
                }
            }
            Pair(
                allEnrollments[EnrollmentGroup.ACTIVE].orEmpty(),
                allEnrollments[EnrollmentGroup.DEACTIVATED].orEmpty()
            )
        }
        val selectedEnrollment = userPreferences.selectedEnrollmentDescState.value
        val isExpanded = userPreferences.enrollmentSelectorExpanded.value
        val enrollmentNumber = userPreferences.userDataPreference.value.enrollmentNumber
        // Rebuilt only when one of the five keys changes. The builder re-reads the same state
        // values that the keys captured.
        val selectorUiState = remember(
            selectedEnrollment, isExpanded, enrollmentNumber, activeEnrollments, deActivatedEnrollments
        ) {
            EnrollmentSelectorUiState(
                selectedEnrollmentDesc = userPreferences.selectedEnrollmentDescState.value,
                isExpanded = userPreferences.enrollmentSelectorExpanded.value,
                activeEnrollments = activeEnrollments,
                deactivatedEnrollments = deActivatedEnrollments,
                selectedEnrollmentNumber = userPreferences.userDataPreference.value.enrollmentNumber,
            )
        }
        EnrollmentDropdownBox(
            selectorUiState,
            { userPreferences.enrollmentSelectorExpanded.value = !userPreferences.enrollmentSelectorExpanded.value },
            EnrollmentStatusMapper(enrollmentsDescription, userEvent),
        )
    }
}

/**
 * With enrollments loaded, the membership card shows. Otherwise the add-enrollment prompt shows
 * when the user is new, or is in an eligible country with add-enrollment enabled, since && binds
 * tighter than ||. For example, not new, eligible and disabled shows nothing.
 */
@Composable
fun PreferenceStateSection(
    coroutineScope: CoroutineScope,
    hasEnrollmentsLoaded: Boolean,
    userDataPreference: UserDataPreference,
    userState: AccountUserState,
    userEvent: AccountUserEvent,
    navController: NavHostController,
    openBottomSheet: () -> Job,
) {
    if (hasEnrollmentsLoaded) {
        MembershipCard(
            userDataPreference, userState, userEvent, navController, openBottomSheet,
            onMemberShipCardClicked = {
                coroutineScope.launch { navigateToMembershipDetails(userState, navController) }
            }
        )
    } else {
        val isEligible = userState.isEligibleCountry.value
        if (userState.isNewUser.value || isEligible && userState.isAddEnrollmentEnabled.value) {
            SectionHeader(
                stringResource(2131824020),
                AutomationStrings.appendSuffix(stringResource(2131824021), stringResource(2131826254)),
                k_2.c(Modifier).padding(top = dimensionResource(2131165318)),
            )
            AddEnrollmentCard(
                {
                    if (isEligible) {
                        // Opens the sheet with whatever selectedBottomSheetType is already in
                        // state, because this path does not set it.
                        openBottomSheet()
                    } else {
                        coroutineScope.launch {
                            // For an ineligible country, the add-email flag is cleared before
                            // going straight to the add-address screen.
                            userEvent.openAddEmailScreen(false)
                            navController.navigateToAddAddress(userDataPreference, userDataPreference.profileName)
                        }
                    }
                },
                isEligible,
            )
        }
    }
}

/**
 * The card itself is not clickable, so only the InfoRow and the outlined button trigger the
 * action. Both call the same callback, and the button colors follow the dark-theme check.
 */
@Composable
fun AddEnrollmentButton(onActionButtonClicked: () -> Unit) {
    ProfileCard(
        modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165318)),
        isClickable = false,
        onClick = {},
    ) {
        Column(
            modifier = k_2.c(Modifier).padding(dimensionResource(2131165318)),
        ) {
            val title = stringResource(2131822827)
            val contentDescription = AutomationStrings.appendSuffix(stringResource(2131822819), stringResource(2131826254))
            InfoRow(
                modifier = Modifier.padding(top = dimensionResource(2131166002)),
                title = title,
                contentDescription = contentDescription,
                onClick = { onActionButtonClicked() },
                trailingContent = {},
            )
            AppButton(
                stringResource(2131820814),
                Modifier.padding(vertical = dimensionResource(2131165318)),
                ButtonStyle.OUTLINED,
                onActionButtonClicked,
                painterResource(2131231406),
                if (isDarkTheme()) AppColors.outlinedButtonDark else AppColors.outlinedButtonLight,
            )
        }
    }
}

/**
 * The whole column is visible only when preferencesData is non-null and the request state is
 * SUCCESS. Because onPreferencesLoaded sits inside it, it fires each time the column becomes
 * visible, with the data captured at that composition.
 */
@Composable
fun MembershipCard(
    userDataPreference: UserDataPreference,
    userState: AccountUserState,
    userEvent: AccountUserEvent,
    navController: NavHostController,
    openBottomSheet: () -> Job,
    onMemberShipCardClicked: () -> Unit
) {
    val preferenceData = userState.getPreferenceApiState.data
    val preferences = preferenceData.preferencesData
    AnimatedVisibility(visible = preferences != null && preferenceData.dataState == RequestStatus.SUCCESS) {
        Column {
            LaunchedEffect(Unit) { userState.onPreferencesLoaded(preferences) }
            SectionHeader(
                stringResource(2131824020),
                AutomationStrings.appendSuffix(stringResource(2131824021), stringResource(2131826254)),
                Modifier.lanvoTroWhitelist().padding(top = dimensionResource(2131165318)),
            )
            EnrollmentsSection(userState, userEvent)
            val isLoggedIn = userState.isLoggedIn.value
            val selectedIndex = userState.selectedEnrollmentIndex.value
            // Picking a card's enrollment first records the selection in state and then opens the
            // sheet, so the sheet sees the selected enrollment.
            MembershipCards(
                selectedIndex,
                navController,
                userDataPreference,
                preferences,
                { onMemberShipCardClicked() },
                { enrollment ->
                    userEvent.selectEnrollment(enrollment)
                    openBottomSheet()
                },
                isLoggedIn,
            )
            AnimatedVisibility(visible = false) {
                AddEnrollmentButton { navigateToMembershipDetails(userState, navController) }
            }
            AnimatedVisibility(visible = !FeatureConfig.flags.isAddEnrollmentHidden()) {
                AddEnrollmentButton {
                    // The sheet type is set before openBottomSheet composes the sheet, so
                    // ProfileBottomSheet renders the add-enrollment branch on its first frame.
                    userEvent.setBottomSheetType(BottomSheetType.ADD_ENROLLMENT)
                    openBottomSheet()
                }
            }
        }
    }
}

/**
 * Renders nothing. It refetches the country list from the app's assets whenever the Configuration
 * object changes, such as on a locale switch, and once on entry.
 */
@Composable
fun AssetConfigurationSection(globalizationEvent: GlobalizationEvent) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val asset = context.assets
    LaunchedEffect(configuration) {
        globalizationEvent.onFetchCountries(asset)
    }
}

/**
 * The title and help text come from the same string. Each content description appends a suffix
 * string through AutomationStrings.
 */
@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit
) {
    ConfirmationPopup(
        CancelPopupAction(
            popUpHelpText = stringResource(2131820812),
            popUpSubTitle = stringResource(2131824496),
            popUpNoBtn = stringResource(2131820809),
            popUpYesBtn = stringResource(2131821263),
            popUpTitle = stringResource(2131820812),
            popUpHelpTextContentDescription = AutomationStrings.appendSuffix(stringResource(2131820812), stringResource(2131826254)),
            popUpSubTitleContentDescription = AutomationStrings.appendSuffix(stringResource(2131824496), stringResource(2131826271)),
            popUpNoBtnContentDescription = AutomationStrings.appendSuffix(stringResource(2131820809), stringResource(2131826242)),
            popUpYesBtnContentDescription = AutomationStrings.appendSuffix(stringResource(2131821263), stringResource(2131826242)),
        ),
        onConfirm,
        onDecline,
        onDismiss
    )
}

/**
 * The popup's message is picked by the type's ordinal, and enrollmentLimit is substituted into it.
 * That limit is the same value of 10 that navigateToAddEmail compares against. Confirm runs
 * onProceedClicked and then closes the popup, and decline and dismiss close it directly.
 */
@Composable
fun EnrollmentPopup(
    coroutineScope: CoroutineScope,
    userEvent: AccountUserEvent,
    status: KindedTarget,
    onProceedClicked: () -> Unit,
    closePopup: () -> Unit
) {
    val enrollmentLimit = 10
    // Message per popup type, in the type's declaration order
    val content = when (status.ordinal) {
        0 -> 2131820844
        1 -> 2131822778
        2 -> 2131820846
        else -> throw NoWhenBranchMatchedException()
    }
    // String.format uses the default locale and fills the resource's format specifier with "10".
    // An ordinal outside 0 to 2 throws before this point.
    val finalText = String.format(
        stringResource(content),
        enrollmentLimit.toString()
    )
    // Only DEACTIVATED gets its own button label, and LIMIT and UNVERIFIED share the other one.
    val button = if (status == KindedTarget.DEACTIVATED) stringResource(2131820845)
    else stringResource(2131825020)

    ConfirmationPopup(
        CancelPopupAction(
            popUpHelpText = "",
            popUpSubTitle = finalText,
            popUpNoBtn = button,
            popUpYesBtn = stringResource(2131821282),
            popUpTitle = finalText),
        {
            onProceedClicked()
            coroutineScope.launch { closePopup() }
        },
        {
            closePopup()
        }) {
        closePopup()
    }

}

/**
 * Shows the top header. Its icon goes home according to how the screen was reached, and a divider
 * is drawn under it only in dark theme.
 */
@Composable
fun HeaderSection(navController: NavHostController, destination: String?) {
    Column {
        val iconContentDescription = stringResource(2131825028)
        val icon = painterResource(2131231332)
        val titleContentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825028))
        val title = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val subtitle = stringResource(2131821145)
        val actionText = stringResource(2131821038)
        TopHeader(
            title = title,
            titleContentDescription = titleContentDescription,
            icon = icon,
            iconContentDescription = iconContentDescription,
            onIconClick = { navController.navigateHome(destination) },
            subtitle = subtitle,
            actionText = actionText,
        )

        if (isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.lanvoTroWhitelist().fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.divider,
            )
        }

    }
}

/**
 * The savedStateHandle keys read here are one-shot results left by other screens. Each effect acts
 * on a non-null or non-default value and then removes or resets the key, so the action does not
 * repeat on the next composition.
 */
@Composable
fun PreferencesRoute(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    state: AccountUserState,
    userEvent: AccountUserEvent,
    globalizationEvent: GlobalizationEvent,
    onboardingViewModel: OnboardingViewModel,
) {
    // Captured from the entry that is current at composition. The removals and resets below go
    // through this handle.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val emailRegex = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<PreferencesDataModel>("preferences")?.observeAsState()
    val updatedDeliveryAddress = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("refresh_required")?.observeAsState()
    val navigatingFrom = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("NAVIGATING_FROM")?.observeAsState()
    val resetPage = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<String>("autoNavigateSection")?.observeAsState()
    val coroutineScope = rememberCoroutineScope()
    val onboardingState = onboardingViewModel.uiState.collectAsState()
    if (OnboardingViewModel.isOnboardingEnabled()) {
        // Re-syncs onboarding whenever login state or the set of completed steps changes.
        LaunchedEffect(state.isLoggedIn.value, onboardingState.value.completedSteps) {
            onboardingViewModel.syncProgress(state.isLoggedIn.value, onboardingState.value, navController)
        }
    }
    val isProfilePresent = state.isLoggedIn.value
    // Without a profile the route navigates to create-profile once and renders nothing else.
    if (!isProfilePresent) {
        LaunchedEffect(Unit) { navController.navigate(LoginAndSignUpDestination.CreateProfileScreen()) }
        // Returning here skips every load effect and PreferencesScreen until a profile exists. The
        // navigation runs once per entry into this branch.
        return
    }
    AssetConfigurationSection(globalizationEvent)
    LaunchedEffect(updatedDeliveryAddress?.value) {
        // Any non-null value triggers a preference reload, and removing the key stops the reload
        // from repeating.
        if (updatedDeliveryAddress?.value != null) {
            userEvent.callPreferenceApi()
            savedStateHandle?.remove<String>("refresh_required")
        }
    }
    // The key is the State holder, not its value. The value is read when the effect starts, and
    // the key is removed if it was set then.
    LaunchedEffect(navigatingFrom) {
        if (navigatingFrom?.value != null) {
            savedStateHandle?.remove<String>("NAVIGATING_FROM")
        }
    }
    // Initial preference load, done once when the route composes past the profile check.
    LaunchedEffect(Unit) { userEvent.callPreferenceApi() }
    LaunchedEffect(emailRegex?.value) {
        // Applies a PreferencesDataModel returned under "preferences", then removes it so it is
        // applied once.
        emailRegex?.value?.let {
            userEvent.updatePreferenceData(it)
            navController.currentBackStackEntry?.savedStateHandle?.remove<PreferencesDataModel>("preferences")
        }
    }
    BackHandler(enabled = true) { navController.navigateHome(navigatingFrom?.value) }
    val isPrefDataRefreshRequired = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<Boolean>("isPrefDataRefreshRequired")?.observeAsState()
    LaunchedEffect(isPrefDataRefreshRequired?.value) {
        if (isPrefDataRefreshRequired?.value == true) {
            userEvent.callPreferenceApi()
            // The flag is reset to false rather than removed. That reruns this effect, and with
            // false the effect does nothing.
            navController.currentBackStackEntry?.savedStateHandle?.set("isPrefDataRefreshRequired", false)
        }
    }
    // Re-keyed on the preference data, so the scroll to the requested section runs again once data
    // arrives. The section key is not cleared here.
    LaunchedEffect(state.getPreferenceApiState.data.preferencesData, resetPage?.value) {
        resetPage?.value?.let { section ->
            coroutineScope.launch { state.scrollToSection(section) }
        }
    }
    if (state.addressBookDataState.value.isLoading) {
        LoadingOverlay {}
    }
    LaunchedEffect(Unit) { userEvent.retrieveAddressBook() }
    // getStateFlow defaults to NONE. With no current back-stack entry, a remembered NONE state
    // stands in so the effect below never fires.
    val addressBookNavBack = savedStateHandle
        ?.getStateFlow("ADDRESS_BOOK_NAV_BACK", AddressBookActionType.NONE)?.collectAsState()
        ?: remember { mutableStateOf(AddressBookActionType.NONE) }
    val addressBookMessage = stringResource(2131820919)
    LaunchedEffect(addressBookNavBack.value) {
        // A non-NONE action reloads the address book and shows a short snackbar. Resetting the key
        // to NONE lets the same action fire again next time, and the NONE pass does nothing.
        if (addressBookNavBack.value != AddressBookActionType.NONE) {
            userEvent.retrieveAddressBook()
            showSnackBar(addressBookMessage, SnackbarDuration.Short, "")
            savedStateHandle?.set("ADDRESS_BOOK_NAV_BACK", AddressBookActionType.NONE)
        }
    }
    PreferencesScreen(
        navController, state, userEvent, onboardingViewModel, showSnackBar, navigatingFrom?.value
    )
}

/**
 * Builds the add-address route from the profile's email, name and token. title becomes
 * addressComeFrom, and referenceNumber is always null.
 */
fun NavController.navigateToAddAddress(
    userDataPreference: UserDataPreference,
    title: String,
) = navigate(
    MembershipDetailsDestination.AddAddressScreen(
        emailAddress = userDataPreference.profileEmail,
        fullName = userDataPreference.profileName,
        authenticationToken = userDataPreference.authToken,
        addressComeFrom = title,
        referenceNumber = null
    )
)

/**
 * Any matching entity whose entityStatus is not "01" shows UNVERIFIED and stops. Otherwise, fewer
 * than 10 entities opens the add-email screen at index size, and 10 or more shows LIMIT. For
 * example, three verified entities give emailEntityIndex 3, and a null model gives an empty list
 * and index 0.
 */
fun navigateToAddEmail(
    navController: NavHostController,
    preferencesDataModel: PreferencesDataModel?,
    userEvent: AccountUserEvent
) {
    val currentEnrollments =
        preferencesDataModel?.getEnrollmentsInfoResponse?.matchingEntities ?: arrayListOf()
    if (currentEnrollments.isNotEmpty()) {
        currentEnrollments.forEach { matchingEntity ->
            if (matchingEntity.entityStatus != "01") {
                userEvent.showDialog(KindedTarget.UNVERIFIED)
                return
            }
        }
    }
    if(currentEnrollments.size < 10) {
        userEvent.openAddEmailScreen(false)
        // The model is passed under "preferences" on the current entry before navigating, the same
        // hand-off used for membership details.
        navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferencesDataModel)
        navController.navigate(MembershipDetailsDestination.AddEditEmailScreen(
            sourceScreenName = "ADD_EMAIL_PROFILE",
            emailEntityIndex = currentEnrollments.size,
            isAddEmailScreen = true
        ))
    } else {
        userEvent.showDialog(KindedTarget.LIMIT)
    }
}

/**
 * Does nothing unless the enrollment status is "01" or "07". Otherwise it hands the preferences
 * over under "preferences" and opens membership details.
 */
fun navigateToMembershipDetails(
    userState: AccountUserState,
    navController: NavHostController
) {
    val enrollmentStatus = userState.getPreferenceApiState.data.preferencesData
        ?.getEnrollmentsInfoResponse?.enrollmentStatus
    if (enrollmentStatus == "01" || enrollmentStatus == "07") {
        navController.currentBackStackEntry?.savedStateHandle?.set("preferences", userState.getPreferenceApiState.data.preferencesData)
        navController.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
    }
}

/**
 * Marks the origin as "fromUserMenu" on the current entry before navigating. PreferencesRoute
 * removes that key when it sees it.
 */
fun NavController.navigateToCreateProfile() {
    currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "fromUserMenu")
    navigate(LoginAndSignUpDestination.CreateProfileScreen())
}

/**
 * "FROM_ADVANCE_SEARCH" pops back to the previous screen. Any other value, including null,
 * navigates to the home screen with popUpTo(0) inclusive applied to the back stack.
 */
fun NavHostController.navigateHome(destination : String?) {
    if(destination == "FROM_ADVANCE_SEARCH") {
        popBackStack()
    } else {
        navigate(HomeDestination.HomeScreen(), builder = {
            popUpTo(0) { inclusive = true }
        })
    }
}
