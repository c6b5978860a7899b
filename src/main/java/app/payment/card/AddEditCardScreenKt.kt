/*
 * Renders the add/edit card screen and reacts to the result of its payment service call.
 * AddEditCardScreen maps system back to popping the navigation stack and hands off to
 * AddEditCardContent. AddEditCardContent holds the card being edited and the dialog flags in
 * saveable state and sends a page-load analytics event. It lays out the top bar, card details,
 * billing address and the save/remove actions, all sharing one cardState so the save and delete
 * actions see the latest edits. AddEditCardScaffold watches the API state and, when it pops the
 * screen, picks a snackbar message from the card id sentinels -1, -2 and -3 and from
 * isRemoveCardConfirmed.
 */
@file:JvmName("AddEditCardScreenKt")

package app.payment.card

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import ims.PaymentStoreHolder as PaymentServiceResponse
import app.support.Analytics
import app.support.Analytics as AnalyticsDispatcher
import app.support.AutomationStrings
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.TypedButton
import buttons.ButtonStyle as ButtonType
import app.screen.compose.DataStateHandler as HandleApiState
import androidx.compose.runtime.currentComposer
import app.payment.card.SavedCardScreens.CardEntryContent as CardDetailsSection
import app.support.AnalyticsMapper
import app.ui.text.AddEditCardUserEvent
import app.ui.text.AddEditCardUserState
import app.ui.text.ApiStateHolder
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.card.list.model.SavedCardModelSaver
import kotlinx.coroutines.launch

/**
 * Entry point; the defaults let it be called with only showSnackBar, creating its own nav
 * controller, state and event holders.
 */
@Composable
fun AddEditCardScreen(
    navController: NavHostController = rememberNavController(),
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    addEditCardUserState: AddEditCardUserState = AddEditCardUserState(),
    addEditCardUserEvent: AddEditCardUserEvent = AddEditCardUserEvent()
) {
    // System back pops one destination from navController instead of the default back handling.
    BackHandler {
        navController.popBackStack()
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    AddEditCardContent(
        navController = navController,
        showSnackBar = showSnackBar,
        addEditCardUserState = addEditCardUserState,
        addEditCardUserEvent = addEditCardUserEvent
    )
}

/**
 * Owns the screen-local state and passes the same MutableState instances to every section, so a
 * change made in one section is seen by the dialogs, the save button and the result handler.
 */
@Composable
fun AddEditCardContent(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    addEditCardUserState: AddEditCardUserState,
    addEditCardUserEvent: AddEditCardUserEvent,
) {

    // Scope is tied to this composition; the delete coroutine launched from it is cancelled if the
    // content leaves composition.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps these dialog flags across configuration changes, so an open dialog
    // stays open after rotation.
    val showCardLimitDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val showCardErrorDialog = rememberSaveable {
        mutableStateOf(false)
    }
    //Remove Card Dialog
    val showRemoveCardDialog = rememberSaveable {
        mutableStateOf(false)
    }
    // Set to true only by the remove dialog's confirm lambda and back to false by its dismiss
    // lambda; AddEditCardScaffold reads it to choose the success message for ids -2 and -3.
    val isRemoveCardConfirmed = rememberSaveable {
        mutableStateOf(false)
    }
    //Store the current card object
    val cardState = rememberSaveable(stateSaver = SavedCardModelSaver) {
        // The initial value comes from addEditCardUserState only on first composition; because
        // remember has no key, later changes to savedCardModel do not reset the edited card.
        // SavedCardModelSaver lets the card survive saved-state restoration.
        mutableStateOf(addEditCardUserState.savedCardModel)
    }
    val userDataPreference = addEditCardUserState.userDataPreference

    // Keyed on Unit, so the page-load event is sent when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        /** Sending analytics on page load. **/
        AnalyticsDispatcher.trackEvent(
            "Payment: Select Payment Method - Add New Card Screen",
            AnalyticsMapper.buildPageMap(
                userDataPreference,
                "Payment/Checkout/SelectPaymentMethod/AddCard",
                "Payment: Select Payment Method - Add New Card Screen",
                "Payment",
                null,
                null
            )
        )
    }

    AppScaffold(
        topBar = {
            SavedCardItem(
                navController,
                cardState.value,
                userDataPreference,
                addEditCardUserState.selectedCardId
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // weight(1f) gives the scrolling column the height left in the outer column, which
            // verticalScroll needs as a bounded size.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = dimensionResource(2131165318))
                    .weight(1f)
            ) {
                showCardLimitDialog(showCardErrorDialog, currentComposer, 0)
                showCardErrorDialog(
                    showRemoveCardDialog,
                    {
                        // Confirm hides the dialog and marks removal as confirmed before the
                        // delete starts, so the result handler already sees the confirmed flag
                        // when the API state changes.
                        showRemoveCardDialog.value = false
                        isRemoveCardConfirmed.value = true
                        scope.launch {
                            // DeleteCardAction gets the launched coroutine scope and both remove
                            // flags along with the shared card state.
                            DeleteCardAction(addEditCardUserState, this, addEditCardUserEvent, cardState, isRemoveCardConfirmed, showRemoveCardDialog, userDataPreference).invoke()
                        }
                    },
                    {
                        // Dismiss clears both flags, so a later result is not treated as a
                        // confirmed removal.
                        isRemoveCardConfirmed.value = false
                        showRemoveCardDialog.value = false
                    },
                    currentComposer, 0
                )
                //Save Card Dialog
                if (addEditCardUserState.emptyBillingAddressAlertDialog) {
                    // Dismissing the alert sends the event with false, which is expected to clear
                    // emptyBillingAddressAlertDialog and hide the dialog on the next state.
                    showConfirmDialog({
                        addEditCardUserEvent.onShowMissingBillingAddressAlert(false)
                    }, currentComposer, 0)
                }
                // Card details and billing address write into the same cardState that the save
                // button below reads at click time.
                CardDetailsSection(showCardErrorDialog, showCardLimitDialog, addEditCardUserState, cardState)
                BillingAddressSection(navController, addEditCardUserState, cardState)
                RemoveCardAlertDialog(
                    showRemoveCardAlertDialog = showRemoveCardDialog,
                    submitCardUserEvent = addEditCardUserEvent,
                    cardState = cardState,
                    userDataPreference = userDataPreference,
                    navController = navController,
                    addEditCardUserState = addEditCardUserState,
                    selectedCardId = addEditCardUserState.selectedCardId
                )
            }
        }
    }
    // Declared after the scaffold so it observes the payment service state for the whole screen.
    AddEditCardScaffold(
        navController = navController,
        showSnackBar = showSnackBar,
        getPaymentServiceApiState = addEditCardUserState.getPaymentServiceApiState,
        cardState = cardState,
        isRemoveCardConfirmed = isRemoveCardConfirmed,
        selectedCardId = addEditCardUserState.selectedCardId,
        userDataPreference = userDataPreference,
        addEditCardUserEvent = addEditCardUserEvent,
        addEditCardUserState = addEditCardUserState
    )
}

/**
 * Top bar for the form. The title depends on the card id: -1 gives one fixed title, any other id
 * except -2 with a non-empty nickname gives a formatted title with the nickname, and everything
 * else falls back to a third title. For example, id 5 with nickname "Work" takes the nickname
 * branch, while id -2 with "Work" takes the fallback. The subtitle only distinguishes id -1 from
 * all others. changedFlags receives selectedCardId from AddEditCardContent and is passed on to
 * NewCardBackClick.
 */
@Composable
fun SavedCardItem(
    navController: NavHostController,
    cardItem: SavedCardModel,
    userDataPreference: UserDataPreference,
    changedFlags: Int,
) {
    val tempContext = LocalContext.current
    Column {
        val title = if (cardItem.id == -1) {
            stringResource(2131820776)
        } else if (cardItem.id != -2 && cardItem.nickName.isNotEmpty()) {
            stringResource(2131822684, cardItem.nickName)
        } else {
            stringResource(2131822637)
        }
        val icon = painterResource(2131231331)
        // Accessibility and automation descriptions are derived from the same text the user sees,
        // so they change along with the title.
        val titleDescription = AutomationStrings.joinWithUnderscore(title)
        val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val subTitle = if (cardItem.id == -1)
            stringResource(2131820777)
        else stringResource(2131822638)
        val actionText = stringResource(2131821145)
        AppTopBar(
            headerDescription,
            titleDescription,
            icon = icon,
            title = title,
            onNavigationPressed = NewCardBackClick(userDataPreference, changedFlags, tempContext, navController) as () -> Unit,
            actionText = actionText,
            subtitle = subTitle
        )
    }
}

/**
 * Despite its name, this draws the save button and, when allowed, a remove link; the link only
 * raises showRemoveCardAlertDialog, and the confirmation dialog itself is shown by
 * AddEditCardContent.
 */
@Composable
fun RemoveCardAlertDialog(
    showRemoveCardAlertDialog: MutableState<Boolean>,
    submitCardUserEvent: AddEditCardUserEvent,
    cardState: MutableState<SavedCardModel>,
    userDataPreference: UserDataPreference,
    navController: NavHostController,
    addEditCardUserState: AddEditCardUserState,
    selectedCardId: Int,
) {
    // This scope and the configuration from state are handed to SaveCardAction for the save flow.
    val scope = rememberCoroutineScope()
    val buttonDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822071))
    val tempContext = LocalContext.current
    val configuration = addEditCardUserState.configuration
    Column(
        modifier = k_2.c(Modifier).padding(
            top = dimensionResource(2131165378),
            bottom = dimensionResource(2131165381)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TypedButton(
            stringResource(2131822071),
            Modifier
                .lanvoTroWhitelist()
                .padding(horizontal = dimensionResource(2131165962))
                .testTag(stringResource(2131826242, stringResource(2131822072))),
            ButtonType.FILLED,
            {
                // The form's check runs first, then the card goes where the form was opened from
                // (SaveCardAction). It reads cardState.value at click time and so submits the
                // latest edits.
                SaveCardAction(configuration, submitCardUserEvent, cardState, scope, addEditCardUserState.addCardFrom, navController, tempContext, userDataPreference).invoke()
            },
            painterResource(2131231406),
            contentDescription = buttonDescription,
            iconContentDescription = AutomationStrings.appendSuffix(
                stringResource(2131822072),
                stringResource(2131826252)
            ),
            automationId = stringResource(2131826254, stringResource(2131822072))
        )
        //If card id is -1 remove card is hidden as this needs to default and cannot be removed
        if (cardState.value.id != -1 && selectedCardId != -2) {
            // Shown only when the card id is not -1 and selectedCardId is not -2; e.g. card id 7
            // with selectedCardId 3 shows the link, but selectedCardId -2 hides it even for an
            // existing card.
            val removeCardDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825265))
            Text(
                text = stringResource(2131825265),
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(
                        horizontal = dimensionResource(2131165318),
                        vertical = dimensionResource(2131165390)
                    )
                    .semantics { contentDescription = removeCardDescription }
                    .testTag(stringResource(2131826242, stringResource(2131825267)))
                    .clickable {
                        // Clicking only opens the confirmation; nothing is deleted until the
                        // dialog's confirm lambda runs.
                        showRemoveCardAlertDialog.value = true
                    },
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

}

/**
 * Reacts to the payment service API state: the completion branch picks a message from the card id
 * and pops the screen, and the error branch shows the error text in a snackbar; the first lambda
 * passed to HandleApiState renders nothing.
 */
@Composable
fun AddEditCardScaffold(
    navController: NavHostController,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    getPaymentServiceApiState: ApiStateHolder<PaymentServiceResponse>,
    cardState: MutableState<SavedCardModel>,
    isRemoveCardConfirmed: MutableState<Boolean>,
    selectedCardId: Int,
    userDataPreference: UserDataPreference,
    addEditCardUserEvent: AddEditCardUserEvent,
    addEditCardUserState: AddEditCardUserState
) {

    val tempContext = LocalContext.current
    val scope = rememberCoroutineScope()
    HandleApiState(
        getPaymentServiceApiState.apiState.dataState,
        {},
        {
            // Message choice: id -1 takes one string; id -2 or -3 takes the removal string if
            // isRemoveCardConfirmed is true, otherwise a different string; any other id, e.g. 12,
            // gives an empty message.
            val id = cardState.value.id
            val message = if (id != -3 && id != -2) {
                if (id != -1) {
                    ""
                } else {
                    LaunchedEffect(Unit) {
                        scope.launch { }
                    }
                    stringResource(2131820815)
                }
            } else {
                if (isRemoveCardConfirmed.value) {
                    LaunchedEffect(Unit) {
                        scope.launch { }
                    }
                    stringResource(2131825296)
                } else {
                    LaunchedEffect(Unit) {
                        scope.launch { }
                    }
                    stringResource(2131826591)
                }
            }
            // Runs once when this branch enters composition; an empty message skips the snackbar,
            // but popBackStack still runs, so the screen closes in every case.
            LaunchedEffect(Unit) {
                if (message.isNotEmpty()) {
                    showSnackBar(message, SnackbarDuration.Short, "")
                }
                navController.popBackStack()
            }
        },
        {
            // The error text is resolved from the API state using the current context and shown
            // once per entry of this branch; the screen stays open so the user can retry.
            LaunchedEffect(Unit) {
                showSnackBar(
                    getPaymentServiceApiState.getErrorMessage(tempContext),
                    SnackbarDuration.Short,
                    ""
                )
            }
        }
    )
}
