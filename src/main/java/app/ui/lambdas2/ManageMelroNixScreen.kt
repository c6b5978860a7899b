/*
 * Shows a success header, a scrollable radio list of linked accounts parsed from a JSON string,
 * and a continue button that passes the chosen account to events.continueClick. Each composition
 * reads the eligibility, session, web-view and popup fields of GarbeTorState. The handlers then
 * show a loading dialog, call state.failure() on error, or navigate to the web view on success.
 * The chosen account is held twice: as an index saved inside showAccountList and as a model in
 * showManageMelroNixContent, and the row callback keeps the two in step.
 */
@file:JvmName("ManageMelroNixScreen")

package app.ui.lambdas2

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import app.ui.AppDialogs
import app.ui.AlertDialogExtraParams
import app.ui.LoadingDialog
import app.ui.ShipperSuccessPage
import app.ui.AppButton as UpsPassAndLocatorButton
import androidx.navigation.NavController
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsSettings
import app.support.dpToSp
import app.support.joinWithUnderscore as formatText
import app.garbetor.AccountMaintenanceState
import app.garbetor.GarbeTorState
import app.garbetor.ManageGarbeTor
import app.garbetor.StartupState
import app.screen.compose.DataStateHandler
import app.screen.compose.DataState as State
import app.ui.theme2.AppColors
import app.ui.theme2.Corners
import theme.isDarkTheme
import buttons.ButtonStyle
import analytics2.AnalyticsEvent
import app.nav.Logger2 as UserActions
import tracking.AnalyticsTracker as EventTracker

/**
 * Sends one named event to LanvoTro, to EventTracker only when AnalyticsSettings.enabled is
 * set, and to UserActions as an immediately closed span. The same event path is built again in
 * showEligibilityPopup, so the screen path strings must stay in step between the two.
 */
fun trackEligibilityPopupOk(state: GarbeTorState) {
    val eventName = "Acme Store - Manage BMA Screen - Account not eligible popup - OK"
    // The same params value feeds both the JSONObject sent to the instrumentation call and the
    // AnalyticsEvent, so both sinks receive identical fields.
    val params = AnalyticsMapper.gmaEventPath(state.currentScreen.value, "HomePage/ManageMelroNix", eventName, "ManageMelroNix")
    LanvoTro.sendEvent(72, eventName, JSONObject(params))
    if (AnalyticsSettings.enabled) {
        // getInstance may return null, and the safe call then drops the event for this sink
        // without error.
        EventTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
    }
    UserActions.enter(eventName).leave()
}

@Composable
fun showManageMelroNixContent(
    navController: NavController,
    data: UpsPassAndLocatorDestination.ManageMelroNixUI,
    state: GarbeTorState,
    events: ManageGarbeTor,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Coroutines launched from this scope are cancelled when the screen leaves composition, so a
    // continueClick still running at that moment is cancelled with it.
    val coroutine = rememberCoroutineScope()
    // Both values are read at the start of each composition and handed to the handlers below, so
    // each handler sees the status current for this pass.
    val eligibilityState = state.eligibility.value
    val imsSessionState = state.imsSession.value
    // A null or empty shipperList is replaced by "[]" and yields an empty list, while malformed
    // JSON makes Jackson throw during composition. The parse is not remembered, so it runs again
    // on every recomposition.
    val accountLinkResp: List<ValroRenModel> = jacksonObjectMapper().readValue(data.shipperList.takeUnless { it.isNullOrEmpty() } ?: "[]", object : TypeReference<List<ValroRenModel>>() {})
    // The initial value is fixed on first composition only, because remember has no key: if
    // eligibilityJson later changes, the selection keeps the old account until the user taps a
    // row. With an empty list a default ValroRenModel stands in, so continueClick still
    // receives a non-null model.
    val selectedAccountList = remember {
        if (accountLinkResp.isNotEmpty()) {
            mutableStateOf(accountLinkResp[0])
        } else {
            mutableStateOf(ValroRenModel())
        }
    }
    // Keyed on Unit, getSummary runs once when the screen enters composition and not on
    // recomposition, and the empty onDispose has nothing to undo.
    DisposableEffect(Unit) {
        state.getSummary()
        onDispose { }
    }
    // Each handler composes only the UI for its current status, so a loading dialog appears for
    // whichever of eligibility or session is loading.
    handleEligibilityState(eligibilityState, LocalContext.current, state, showSnackBar)
    handleImsSessionState(imsSessionState, LocalContext.current, state, events, showSnackBar)
    // Navigation to the web view is driven from here whenever webViewState reaches success.
    showScaffold(navController, LocalContext.current, state, events, showSnackBar)
    // Nothing is composed unless state.showNotEligiblePopup is true.
    showEligibilityPopup(state, events)
    // The background colour is chosen from the theme on every composition, so switching theme
    // recolours it without extra state.
    Column(
        coil3.compose.k_2.c(Modifier)
            .fillMaxWidth()
            .background(
                color = if (isDarkTheme()) AppColors.dmaRedB else AppColors.offWhite,
                RectangleShape
            )
            .onGloballyPositioned { }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (isDarkTheme()) AppColors.dmaRedB else AppColors.cardHighlightBg,
                    RectangleShape
                )
        ) {
            // The first action only pops the back stack, which leaves this screen without calling
            // any ManageGarbeTor event.
            ShipperSuccessPage(
                answerLabel = formatText(stringResource(2131821146)),
                answerDescription = formatText(stringResource(2131823933)),
                answerIcon = painterResource(2131231332),
                answerIconDescription = stringResource(2131823933),
                actionFirstButton = {
                    navController.popBackStack()
                },
                actionLabel1 = stringResource(2131821144),
                actionLabel2 = stringResource(2131823927)
            )
        }
        showLabel(stringResource(2131821468))
        // Besides row taps, showAccountList also calls this callback once on entry with the
        // account at its saved index.
        showAccountList(accountLinkResp, state) {
            selectedAccountList.value = it
        }
        Spacer(modifier = Modifier.padding(dimensionResource(2131166002)))
        // The click launches in the screen scope instead of calling directly, so continueClick
        // runs as a coroutine tied to this composition.
        UpsPassAndLocatorButton(
            label = stringResource(2131823933),
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(2131165318)),
            style = ButtonStyle.FILLED,
            onClick = {
                coroutine.launch {
                    // The value is read at click time, so the latest tapped row is sent. With an
                    // empty list the default ValroRenModel is sent instead.
                    events.continueClick(selectedAccountList.value)
                }
            },
            icon = painterResource(2131231406),
        )
        showLabel(stringResource(2131821168))
    }

}

@Composable
fun showEligibilityPopup(state: GarbeTorState, events: ManageGarbeTor) {
    if (state.showNotEligiblePopup.value) {
        // The effect is keyed on Unit but sits inside the if, so it leaves composition when the
        // flag turns false. Each time the popup shows again, the event is sent once more.
        LaunchedEffect(Unit) {
            val eventName = "Acme Store - Manage BMA Screen - Account not eligible popup"
            val params = AnalyticsMapper.gmaEventPath(state.currentScreen.value, "HomePage/ManageMelroNix", eventName, "ManageMelroNix")
            LanvoTro.sendEvent(72, eventName, JSONObject(params))
            if (AnalyticsSettings.enabled) {
                EventTracker.getInstance()?.track(AnalyticsEvent(eventName, params))
            }
            UserActions.enter(eventName).leave()
        }
        // Both paths call state.failure(). The dismiss path then calls events.nextClick with an
        // empty string, after failure has run.
        showConfirmDialog(
            onConfirmClick = {
                state.failure()
            },
            onDismissClick = {
                state.failure()
                events.nextClick("")
            })
    }
}

@Composable
fun handleEligibilityState(
    getEligibilityState: AccountMaintenanceState,
    context: Context,
    state: GarbeTorState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Only LOADING and ERROR produce anything. The context and snackbar parameters are not read in
    // either branch.
    when (getEligibilityState.status) {
        State.LOADING -> {
            // The click handler is empty, so tapping the dialog does nothing and it stays until
            // the status leaves LOADING.
            LoadingDialog(onClick = {

            })
        }

        State.ERROR -> {

            // Keyed on Unit, failure runs once on entering ERROR and is not repeated on
            // recomposition. It runs again only if the status leaves ERROR and later returns to
            // it.
            LaunchedEffect(Unit) {

                state.failure()


            }
        }

        else -> {}
    }
}

@Composable
fun handleImsSessionState(
    imsSessionState: StartupState,
    context: Context,
    state: GarbeTorState,
    events: ManageGarbeTor,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // Works like handleEligibilityState but for the session status: ERROR calls failure once per
    // entry, and LOADING shows a dialog that cannot be dismissed by tapping.
    when (imsSessionState.status) {
        State.ERROR -> {
            LaunchedEffect(Unit) {
                state.failure()
            }
        }

        State.LOADING -> {
            LoadingDialog(onClick = {

            })
        }

        else -> {}
    }
}

@Composable
fun showScaffold(
    navController: NavController,
    context: Context,
    state: GarbeTorState,
    events: ManageGarbeTor,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // The navigation inside openMelroNixWebView happens once per entry into success.
    // onWebViewOpened, however, is called directly in composition and runs on every recomposition
    // while the status stays success.
    DataStateHandler(
        dataState = state.webViewState.value.status,
        onLoading = { LoadingDialog(onClick = {}) },
        onSuccess = {
            openMelroNixWebView(navController)
            events.onWebViewOpened()
        },
        onError = {
            LaunchedEffect(Unit) {
                state.failure()
            }
        }
    )
}

@Composable
fun showAccountList(
    accountLinkResp: List<ValroRenModel>,
    state: GarbeTorState,
    valroRenModel: (ValroRenModel) -> Unit
) {
    // Selection index starts at 0 to match selectedAccountList, which also starts at
    // accountLinkResp[0]; changing either default alone makes the highlighted row differ from the
    // account sent on continue. rememberSaveable keeps the index across configuration changes,
    // while selectedAccountList uses plain remember and resets to the first account, so the
    // account at the saved index is passed back once on entry to keep the two in step.
    val enabled = rememberSaveable { mutableStateOf(0) }
    // getOrNull returns null for an empty list or a saved index past a shorter list. In that case
    // nothing is reported, and the parent keeps its default selection.
    LaunchedEffect(Unit) { accountLinkResp.getOrNull(enabled.value)?.let(valroRenModel) }
    val radioColors = RadioButtonDefaults.colors(
        selectedColor = AppColors.radioSelected,
        unselectedColor = Color.Gray,
        disabledSelectedColor = Color.LightGray,
        disabledUnselectedColor = Color.LightGray
    )
    // The outer card's click is a no-op, so taps are handled only by the per-row selectable cards
    // inside it.
    Card(
        onClick = {},
        modifier = Modifier
            .padding(dimensionResource(2131165659))
            .semantics(mergeDescendants = false) {}
            .testTag(stringResource(2131826243) + stringResource(2131824034)),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        border = BorderStroke(
            dimensionResource(2131166000),
            if (isDarkTheme()) AppColors.switchOffDark else AppColors.ashWhite
        )

    )
    {

        // The scroll sits on this inner column, so a long account list scrolls inside the bordered
        // card.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(2131166000))
                .fillMaxWidth()
        ) {

            accountLinkResp.forEachIndexed { index, account ->

                val colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface
                )

                // Only the selected row gets a border. A null border leaves the other rows
                // unframed.
                val border = if (index == enabled.value) {
                    BorderStroke(
                        dimensionResource(2131166000),
                        if (isDarkTheme()) AppColors.ashWhite else AppColors.switchOffDark
                    )
                } else null
                // The row-level selectable handles the tap. It first updates the saved index,
                // which moves the highlight, and then reports the account to the parent.
                Card(
                    modifier = coil3.compose.k_2.c(
                        Modifier
                            .selectable(
                                selected = index == enabled.value,
                                onClick = {
                                    enabled.value = index
                                    valroRenModel(account)
                                })
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                    ).testTag(stringResource(2131826243) + stringResource(2131823933)),
                    shape = RoundedCornerShape(Corners().cardCornerRadius),
                    colors = colors,
                    border = border
                ) {
                    Row {
                        // onClick is null, so the radio button is display-only and taps fall
                        // through to the row's selectable.
                        RadioButton(
                            selected = index == enabled.value,
                            onClick = null,
                            colors = radioColors
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .semantics(mergeDescendants = false) {},
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Center
                        ) {
                            // light is true for every row except the selected one, which is drawn
                            // bold in all four text lines.
                            val light = when (index) {
                                enabled.value -> false
                                else -> true
                            }
                            // A non-empty accountNumber is shown as is. Otherwise the card label
                            // is shown with the last four characters of creditCardNumber, e.g.
                            // "4111111111111111" gives "1111", while takeLast returns a shorter
                            // string such as "123" whole.
                            Text(
                                text = account.accountLinkResp.accountNumber.ifEmpty {
                                    Labels().getString( app.R.string.payment_method_cr_card) + " " + account.accountLinkResp.creditCardNumber.takeLast(
                                        4
                                    )
                                },
                                style = Typography().bodyLarge.copy(
                                    fontWeight = if (light) FontWeight.Normal else FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                )
                            )
                            Text(
                                text = account.accountLinkResp.bankName.ifEmpty { account.accountLinkResp.bankName },
                                style = Typography().bodyLarge.copy(
                                    fontWeight = if (light) FontWeight.Normal else FontWeight.Bold,
                                    textAlign = TextAlign.Start,

                                    )
                            )
                            Text(
                                text = account.accountLinkResp.address,
                                style = Typography().bodyLarge.copy(
                                    fontWeight = if (light) FontWeight.Normal else FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                )
                            )
                            Text(
                                text = account.accountLinkResp.zip,
                                style = Typography().bodyLarge.copy(
                                    fontWeight = if (light) FontWeight.Normal else FontWeight.Bold,
                                )
                            )
                        }
                    }
                }
            }

        }
    }
}

@Composable
fun showConfirmDialog(
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    // The second and third callbacks both route to onDismissClick, so either of those dialog
    // actions behaves like the cancel button.
    AppDialogs.showAlertDialog(
        AlertDialogExtraParams(
            title = stringResource(app.R.string.account_not_eligible),
            message = stringResource(app.R.string.account_not_eligible_message),
            positiveButtonText =  stringResource( app.R.string.ok),
            positiveButtonTestTag = "",
            negativeButtonText =  stringResource( app.R.string.cancel)
        ), { onConfirmClick() },
        { onDismissClick() },
        { onDismissClick() })
}

/**
 * The title and subtitle share one style, including a colour picked by theme and a font size and
 * line height converted from dimension resources with dpToSp.
 */
@Composable
fun showTitleAndSubtitle(
    title: String,
    subTitle: String
) {
    Text(
        text = title,
        modifier = Modifier
            .padding(dimensionResource(2131165664))
            .semantics(mergeDescendants = false) {
                // The semantics block tags the node with the raw text, while the testTag modifier
                // below adds a string-resource prefix to the same text.
                testTag = title
            }
            .testTag(stringResource(2131826246) + title),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!isDarkTheme()) AppColors.dmaRedB else AppColors.darkThemeText,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.W500,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
    Text(
        text = subTitle,
        modifier = Modifier
            .padding(dimensionResource(2131165664))
            .semantics(mergeDescendants = false) {
                testTag = subTitle
            }
            .testTag(stringResource(2131826246) + subTitle),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!isDarkTheme()) AppColors.dmaRedB else AppColors.darkThemeText,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.W500,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

@Composable
fun openMelroNixWebView(navController: NavController) {
    // Keyed on Unit, navigate runs once each time this enters composition, so recomposition while
    // the state stays success does not push the destination again.
    LaunchedEffect(key1 = Unit, block = {
        navController.navigate(UpsPassAndLocatorDestination.ManageMelroNixWebView)
    })
}

@Composable
fun showLabel(text: String) {
    // Uses the same style as showTitleAndSubtitle but with a different padding resource. Its test
    // tags combine the text with the same prefix.
    Text(
        text = text,
        modifier = Modifier
            .padding(dimensionResource(2131165659))
            .semantics(mergeDescendants = false) {
                testTag = text
            }
            .testTag(stringResource(2131826246) + text),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!isDarkTheme()) AppColors.dmaRedB else AppColors.darkThemeText,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.W500,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}
