/*
 * Builds a Compose screen of delivery alerts: a card listing email addresses with an add row, a
 * select-all card, a card of selectable alert rows, an optional apply-to-all checkbox and
 * save/cancel buttons. alertsScreen turns the incoming alerts into a position-keeping list in
 * which unsupported types become null. That list, the view model's selectionList and its selectAll
 * flag drive both the select-all card and every alert row. selectAllRow recomputes selectAll on
 * each composition and writes it to the view model, and it is composed before alertsListView, so
 * the rows read the fresh value in the same pass. Taps only report an index or a click to
 * callbacks that alertsScreen routes to toggleAlertSelection and selectAllAlerts.
 */
@file:JvmName("DeliveryAlertContent")

package app.sylerix

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.alerts.alertMessage
import app.alerttypes.DeliveryAlertTypes
import app.ui.theme2.AppColors
import app.email.EmailModel
import app.emailalerts.update.EmailAlertViewModel
import app.sysator.PreferenceViewModel
import app.preferences.ui.PreferenceCheckbox
import app.ui.AppDialogs
import app.support.AutomationStrings
import app.support.dpToSp
import theme.isDarkTheme
import app.userlogin.flow.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Draws one address card's content: an optional name line, then a row with the address and a fixed
 * action label. testTagIndex is the one-based position that emailCard passes in, so every test tag
 * in the row ends in that number.
 */
@Composable
fun emailIndexRow(index: EmailModel, testTagIndex: String) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165315),
            bottom = dimensionResource(2131165315)
        )
    ) {
        // The three descriptions are computed once per composition, and the semantics blocks below
        // capture them.
        val nameDescription = AutomationStrings.appendSuffix("")
        val emailDescription = AutomationStrings.appendSuffix("")
        val actionDescription = AutomationStrings.appendSuffix("")
        // The name line is drawn only when userName is non-null. Otherwise the card starts
        // directly with the address row.
        index.userName?.let { name ->
            Text(
                text = name,
                modifier = coil3.compose.k_2.b(Modifier)
                    .padding(bottom = dimensionResource(2131165394))
                    .semantics { contentDescription = nameDescription }
                    .testTag(stringResource(2131826271) + stringResource(2131826848) + "_" + testTagIndex),
                color = if (isDarkTheme()) AppColors.primaryContentDark else AppColors.primaryContentLight,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
        }
        // The two weights 0.8 and 0.4 split the row's width after padding: 0.8 / 1.2 gives the
        // address about two thirds and the action label about one third. A long address therefore
        // wraps rather than pushing the label off screen.
        Row {
            Text(
                text = index.userEmail,
                modifier = Modifier
                    .lanvoTroMask()
                    .weight(0.8f)
                    .padding(end = dimensionResource(2131165318))
                    .semantics { contentDescription = emailDescription }
                    .testTag(stringResource(2131826271) + stringResource(2131822718) + "_" + testTagIndex),
                color = if (isDarkTheme()) AppColors.secondaryContentDark else AppColors.secondaryContentLight,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
            // The label text comes from a string resource, not from the EmailModel, so it is the
            // same on every card. The tap that opens the address is handled by emailCard's
            // clickable.
            Text(
                text = stringResource(2131822631),
                modifier = Modifier
                    .weight(0.4f)
                    .padding(end = dimensionResource(2131165318), bottom = dimensionResource(2131165394))
                    .semantics { contentDescription = actionDescription }
                    .testTag(stringResource(2131826242) + stringResource(2131822683) + "_" + testTagIndex),
                color = if (isDarkTheme()) AppColors.primaryContentDark else AppColors.primaryContentLight,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.End,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
        }
    }
}

/**
 * One alert row. The whole row is a single checkbox-role toggle, and it never changes selection
 * itself. It only reports its index through onClick, and the caller's handler updates the view
 * model's state.
 */
@Composable
fun alertSelectionRow(
    viewModel: EmailAlertViewModel,
    alert: DeliveryAlert,
    isSelected: Boolean,
    index: Int,
    context: Context,
    selectionList: List<Boolean>,
    onClick: (Int) -> Unit
) {
    // A row counts as checked when the select-all flag is set, even if its own entry is false.
    // index must be a valid position in selectionList, or this read throws.
    val selected = viewModel.selectAll || selectionList[index]
    // toggleable ignores the new value it is given and calls onClick(index) instead. A tap on a
    // row shown as checked because of selectAll is therefore still reported as a plain index
    // toggle.
    Row(
        Modifier
            .fillMaxWidth()
            .toggleable(value = selected, role = Role.Checkbox, onValueChange = { onClick(index) })
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The summary takes 90% of the width, so the indicator that follows has room at the end of
        // the row.
        alertSummary(context, alert, index)
        // The indicator reads viewModel.selectAll and selectionList itself, so what it shows
        // depends on those, not on the row's toggle value.
        alertSelectionIndicator(isSelected, viewModel, alert, index, selectionList)
    }
}

/**
 * The icon shown on every alert row while select-all is on. Its test tag combines the alert's
 * typeDescription with the one-based index, for example "…Daily2" for index 1.
 */
@Composable
fun alertTypeLabel(alert: DeliveryAlert, index: Int) {
    val alertType = AutomationStrings.appendSuffix("")
    Icon(
        modifier = Modifier
            .size(dimensionResource(2131165318))
            .testTag(stringResource(2131826245) + stringResource(2131822724) + alert.typeDescription + (index + 1)),
        painter = painterResource(R.drawable.ic_cloud_download),
        contentDescription = alertType,
        tint = if (!isDarkTheme()) AppColors.primaryContentLight else AppColors.primaryContentDark
    )
}

/**
 * The alert's text comes from alertMessage(context, alert). The test tag uses the one-based index,
 * so row 0 is tagged "_1".
 */
@Composable
fun alertSummary(context: Context, alert: DeliveryAlert, index: Int) {
    val alertLabel = AutomationStrings.appendSuffix("")
    Text(
        text = alertMessage(context, alert),
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .padding(end = dimensionResource(2131165318))
            .semantics { contentDescription = alertLabel }
            .testTag(stringResource(2131826271) + stringResource(2131822742) + "_" + (index + 1)),
        color = if (isDarkTheme()) AppColors.primaryContentDark else AppColors.primaryContentLight,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165386))
        )
    )
}

/**
 * A full-width underlined text that acts as a button. The caller supplies the alignment modifier,
 * and the click goes to onCancelClick.
 */
@Composable
fun cancelButton(modifier: Modifier, onCancelClick: () -> Unit) {
    val cancelDescription = AutomationStrings.appendSuffix(stringResource(2131821261))
    // The top padding is applied before clickable, so that band is outside the touch target, and
    // only the text area below it responds to taps.
    Text(
        text = stringResource(2131821261),
        modifier = modifier.padding(
            top = dimensionResource(2131165318)
        ).fillMaxWidth()
            .clickable { onCancelClick() }
            .semantics { contentDescription = cancelDescription }
            .testTag(stringResource(2131826242) + stringResource(2131821264)),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * The icon shown on a selected alert row when select-all is off. Its test tag ends in the
 * one-based row index.
 */
@Composable
fun selectedIcon(index: Int) {
    Icon(
        modifier = Modifier
            .size(dimensionResource(2131165318))
            .testTag(stringResource(2131826244) + stringResource(2131822742) + "_" + (index + 1)),
        painter = painterResource(R.drawable.ic_cloud_download),
        contentDescription = AutomationStrings.appendSuffix(stringResource(2131821459)),
        tint = if (!isDarkTheme()) AppColors.primaryContentLight else AppColors.primaryContentDark
    )
}

/**
 * The list of address cards followed by one add row. maxHeight is the screen height that
 * alertsScreen passes in.
 */
@Composable
@JvmName("emailsListView")
fun emailsListView(
    maxHeight: Dp,
    emailsList: List<EmailModel>,
    navController: NavController,
    preferencesData: PreferencesDataModel,
    coroutineScope: CoroutineScope,
    viewModel: LoginViewModel
) {
    // This LazyColumn sits inside alertsScreen's vertically scrolling Column. A lazy list placed
    // in a same-direction scroll container without a bounded height throws at measure time, so the
    // max bound is required. The 50 dp minimum keeps the add row visible when there are no
    // addresses.
    LazyColumn(
        modifier = Modifier.heightIn(min = 50.dp, max = maxHeight)
    ) {
        // position is zero-based here. emailCard converts it to a one-based tag suffix.
        itemsIndexed(emailsList) { position, email ->
            emailCard(email, navController, preferencesData, emailsList, position, coroutineScope, viewModel)
        }
        // The add row follows the addresses (LazyColumnBuilder's footer).
        item { emailSection(emailsList, navController, preferencesData, viewModel.userDataPreference.value, coroutineScope) }
    }
}

/**
 * A bordered card for one address. Tapping it hands the address, the whole list and the view
 * models to openEmailDetails, and the content is drawn by emailIndexRow.
 */
@Composable
fun emailCard(
    index: EmailModel,
    navController: NavController,
    preferencesData: PreferencesDataModel,
    emailsList: List<EmailModel>,
    position: Int,
    coroutineScope: CoroutineScope,
    viewModel: LoginViewModel
) {
    // position 0 gives "1", position 4 gives "5". The same string is used in the card's tag and in
    // every tag inside emailIndexRow.
    val testTagIndex = (position + 1).toString()
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width uses the same dimension resource in both themes. Only the border color
    // changes between light and dark.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                openEmailDetails(index, navController, preferencesData, emailsList, coroutineScope, viewModel)
            }
            .testTag(stringResource(2131826242) + stringResource(2131822644) + "_" + testTagIndex),
        shape = RoundedCornerShape(dimensionResource(2131165861)),
        colors = colors,
        border = border
    ) {
        emailIndexRow(index, testTagIndex)
    }
}

/**
 * A thin rule indented on both sides. It is drawn with the same thickness resource used for the
 * card borders.
 */
@Composable
fun divider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = dimensionResource(2131165388)),
        thickness = dimensionResource(2131166000),
        color = AppColors.divider
    )
}

/**
 * The add-address row. It is hidden entirely once the list reaches five addresses: 4 entries show
 * it, 5 or more render nothing.
 */
@Composable
fun emailSection(
    emailsList: List<EmailModel>,
    navController: NavController,
    preferencesData: PreferencesDataModel,
    userPreference: UserDataPreference,
    coroutineScope: CoroutineScope
) {
    val emailGroupHeader = AutomationStrings.appendSuffix(stringResource(2131820748))
    val manageEmails = AutomationStrings.appendSuffix(stringResource(2131820751))
    if (emailsList.size < 5) {
        // The whole row is one click target, and its accessibility click label is a formatted
        // string that takes the header text as its argument. A tap passes the navigation
        // controller, user preference and data model to openAddEmail.
        Row(
            modifier = Modifier
                .clickable(
                    onClickLabel = stringResource(2131823293, stringResource(2131820748)),
                    onClick = { openAddEmail(navController, userPreference, preferencesData, coroutineScope) }
                )
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165318)
                )
        ) {
            // fillMaxWidth(0.85f) and weight(0.8f) are both applied. The weight, shared 0.8 to 0.4
            // with the link text, decides the final split.
            Text(
                text = stringResource(2131820748),
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .weight(0.8f)
                    .semantics { contentDescription = emailGroupHeader }
                    .testTag(stringResource(2131826242) + stringResource(2131822107))
                    .padding(bottom = dimensionResource(2131165394)),
                color = if (isDarkTheme()) AppColors.primaryContentDark else AppColors.primaryContentLight,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165318))
                )
            )
            Text(
                text = stringResource(2131820703),
                modifier = Modifier
                    .weight(0.4f)
                    .padding(end = dimensionResource(2131165318), bottom = dimensionResource(2131165394))
                    .semantics { contentDescription = manageEmails }
                    .testTag(stringResource(2131826242) + stringResource(2131820752)),
                color = if (isDarkTheme()) AppColors.primaryContentDark else AppColors.primaryContentLight,
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.End,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
        }
    }
}

/**
 * Shows a confirmation dialog whose message depends on dialogPosition. Confirming only sets
 * openDialogStatus to false, which stops alertsScreen from composing this dialog on the next pass.
 */
@Composable
fun confirmDialog(openDialogStatus: MutableState<Boolean>, position: Int, viewModel: EmailAlertViewModel) {
    // Positions 0, 1 and 2 pick their own prompt strings. Any other value, such as 3 or -1, passes
    // an empty message to the dialog.
    val promptText = when (position) {
        0 -> stringResource(2131822725)
        1 -> stringResource(2131824443)
        2 -> stringResource(2131822739)
        else -> ""
    }
    AppDialogs.ConfirmDialog(
        title = stringResource(2131824079),
        message = promptText,
        confirmButtonTag = stringResource(2131826242) + stringResource(2131824082),
        onConfirm = { openDialogStatus.value = false }
    )
}

/** True when the selection list is non-empty and every position holding a supported alert is selected. */
fun allAlertsSelected(selectionList: List<Boolean>, activeAlerts: ArrayList<DeliveryAlert?>): Boolean {
    // An empty selection list never counts as all selected, even when there are no supported
    // alerts.
    if (selectionList.isEmpty()) return false
    // Keeps the positions of supported alerts only. For example, [A, null, D] gives [0, 2].
    val activeIndices = activeAlerts.indices.filter { activeAlerts[it] != null }
    // If every position is null but the selection list is non-empty, the result is true, because
    // no supported alert is left unselected.
    if (activeIndices.isEmpty()) return true
    // With selectionList [true, false, true] and indices [0, 2], both entries are true, so the
    // result is true. Position 1 is ignored. selectionList must be at least as long as the highest
    // active index.
    return activeIndices.all { i -> selectionList[i] }
}

/**
 * Assembles the whole screen. The view model's selection state is read here and passed down, and
 * the row and select-all clicks come back through lambdas that call toggleAlertSelection and
 * selectAllAlerts with the selectionRefresh state.
 */
@Composable
fun alertsScreen(
    syleRix: List<DeliveryAlert?>,
    preferencesData: PreferencesDataModel,
    emailsList: List<EmailModel>,
    navController: NavController,
    viewModel: EmailAlertViewModel,
    preferenceViewModel: PreferenceViewModel,
    onCancelPress: () -> Unit,
    onSaveClick: (List<DeliveryAlert>, String, List<EmailModel>, PreferencesDataModel) -> Unit
) {
    // hiltViewModel() resolves the LoginViewModel for the current view-model store owner. The same
    // instance is shared by the address list, the select-all handler and the footer buttons.
    val userViewModel: LoginViewModel = hiltViewModel()
    val showDialog = viewModel.showDialog
    val dialogPosition = viewModel.dialogPosition
    val selectionList = viewModel.selectionList
    // Its value is read below when passing it to selectAllRow and alertsListView. That read
    // subscribes this screen to the state, so any change made through the handlers that receive it
    // causes a recomposition.
    val selectionRefresh = remember { mutableStateOf(true) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The screen height becomes the bound for the address LazyColumn.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // Unsupported alert types keep their position as null.
    val activeAlerts = ArrayList<DeliveryAlert?>()
    // Null entries in the input are dropped before indexing, so positions count only non-null
    // alerts. Input [A(supported), null, C(unsupported), D(supported)] gives [A, null, D], and
    // selectionList is indexed by these positions.
    for (alert in syleRix.filterNotNull().toMutableList()) {
        if (DeliveryAlertTypes.supportedTypes.contains(alert.type)) {
            activeAlerts.add(alert)
            continue
        }
        activeAlerts.add(null)
    }

    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165318),
                    end = dimensionResource(2131165318)
                )
                .verticalScroll(rememberScrollState())
        ) {
            val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            val border = if (!isDarkTheme()) {
                BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
            } else {
                BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(2131165659)),
                colors = colors,
                border = border
            ) {
                Column {
                    emailsListView(screenHeight, emailsList, navController, preferencesData, coroutineScope, userViewModel)
                    // The dialog is composed only while showDialog is true. It receives the same
                    // MutableState so it can close itself.
                    if (viewModel.showDialog.value) {
                        confirmDialog(showDialog, dialogPosition.intValue, viewModel)
                    }
                }
            }
            // This is composed before alertsListView because it writes viewModel.selectAll, which
            // every alert row reads in the same composition.
            selectAllRow(
                viewModel,
                selectionRefresh.value,
                selectionList = selectionList,
                activeAlerts = activeAlerts
            ) {
                selectAllAlerts(viewModel, selectionList, coroutineScope, selectionRefresh, userViewModel)
            }
            // The callback receives the position in activeAlerts, which is also the index into
            // selectionList.
            alertsListView(activeAlerts, viewModel, selectionRefresh.value, context, selectionList) { position ->
                toggleAlertSelection(viewModel, selectionList, selectionRefresh, position)
            }
            val emailAddresses = preferenceViewModel.emailAddresses.value
            // The apply-to-all checkbox appears only with two or more addresses. A single address
            // hides it, and a change is passed to updateApplyToAllEmails.
            if (emailAddresses.size > 1) {
                PreferenceCheckbox(preferenceViewModel.applyToAllEmails.value) { checked ->
                    updateApplyToAllEmails(preferenceViewModel, coroutineScope, checked)
                }
            }
            // The save handler receives the address list, selection list, dialog state and both
            // view models, while cancel only needs the scope, callback and LoginViewModel.
            footerButtons(
                emailsList = emailsList,
                viewModel = viewModel,
                onCancelPress = onCancelPress,
                onSaveClick = onSaveClick,
                preferencesData = preferencesData,
                openDialogStatus = showDialog,
                selectionList = selectionList,
                coroutineScope = coroutineScope,
                userViewModel = userViewModel,
                preferenceViewModel = preferenceViewModel
            )
        }
    }
}

/**
 * The check icon drawn beside the select-all label. selectAllRow adds it only when every supported
 * alert is selected.
 */
@Composable
fun selectAllIcon() {
    Icon(
        modifier = Modifier
            .padding(start = dimensionResource(2131165394), top = dimensionResource(2131165315))
            .testTag(stringResource(2131826252) + stringResource(2131821459)),
        painter = painterResource(R.drawable.ic_cloud_download),
        contentDescription = AutomationStrings.appendSuffix(""),
        tint = if (!isDarkTheme()) AppColors.primaryContentLight else AppColors.primaryContentDark
    )
}

/**
 * The card of alert rows. The incoming list must keep null placeholders at their positions so that
 * row indices match selectionList.
 */
@Composable
fun alertsListView(
    syleRix: ArrayList<DeliveryAlert?>,
    viewModel: EmailAlertViewModel,
    selectionRefresh: Boolean,
    context: Context,
    selectionList: List<Boolean>,
    onClick: (Int) -> Unit
) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
    }
    Card(
        modifier = coil3.compose.k_2.c(
            Modifier.fillMaxWidth().padding(top = dimensionResource(2131165318))
        ),
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = colors,
        border = border
    ) {
        Column {
            // return@forEachIndexed skips a null entry, but forEachIndexed still advances the
            // index. For [A, null, D], rows are composed for indices 0 and 2 only.
            syleRix.forEachIndexed { index, alert ->
                alertSelectionRow(viewModel, alert ?: return@forEachIndexed, selectionRefresh, index, context, selectionList, onClick)
            }
        }
    }
}

/**
 * Stacks the save and cancel buttons, each centered in its own Box and placed in the parent Column
 * in that order.
 */
@Composable
fun footerButtons(
    emailsList: List<EmailModel>,
    viewModel: EmailAlertViewModel,
    onCancelPress: () -> Unit,
    onSaveClick: (List<DeliveryAlert>, String, List<EmailModel>, PreferencesDataModel) -> Unit,
    preferencesData: PreferencesDataModel,
    openDialogStatus: MutableState<Boolean>,
    selectionList: List<Boolean>,
    coroutineScope: CoroutineScope,
    userViewModel: LoginViewModel,
    preferenceViewModel: PreferenceViewModel
) {
    Box {
        // saveButton also gets the scope and LoginViewModel. Its trailing lambda forwards
        // everything needed to saveSyleRix, including the dialog state it may open.
        saveButton(
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = dimensionResource(2131165318)),
            coroutineScope,
            userViewModel
        ) {
            saveSyleRix(
                coroutineScope,
                emailsList,
                viewModel,
                onSaveClick,
                preferencesData,
                openDialogStatus,
                selectionList,
                preferenceViewModel
            )
        }
    }
    // The cancel button's bottom padding comes from its own dimension resource, separating it from
    // what follows in the scroll.
    Box {
        cancelButton(
            coil3.compose.k_2.c(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(bottom = dimensionResource(2131165961))
            )
        ) {
            cancelSyleRix(coroutineScope, onCancelPress, userViewModel)
        }
    }
}

/**
 * The select-all caption takes 90% of the row, leaving space for the check icon that selectAllRow
 * may add after it.
 */
@Composable
fun selectAllLabel() {
    val selectAllDescription = AutomationStrings.appendSuffix(stringResource(2131825659))
    Text(
        text = stringResource(2131825659),
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .padding(end = dimensionResource(2131165318))
            .semantics { contentDescription = selectAllDescription }
            .testTag(stringResource(2131826271) + stringResource(2131822129)),
        color = if (isDarkTheme()) AppColors.primaryContentDark else AppColors.primaryContentLight,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165386))
        )
    )
}

/**
 * The select-all card. It derives its checked state from the selection list on every composition,
 * not from stored state.
 */
@Composable
fun selectAllRow(
    viewModel: EmailAlertViewModel,
    selectionRefresh: Boolean,
    selectionList: List<Boolean>,
    activeAlerts: ArrayList<DeliveryAlert?>,
    onSelectAllClick: () -> Unit
) {
    // The value is computed from selectionList and the non-null positions of activeAlerts. See
    // allAlertsSelected for the empty and all-null cases.
    val allSelected = allAlertsSelected(selectionList, activeAlerts)
    // Writing here, during composition, makes rows and indicators composed later in this pass
    // treat every row as checked when this is true.
    viewModel.selectAll = allSelected
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.cardBorderDark)
    }
    // toggleable ignores the new value and only calls onSelectAllClick. The handler decides
    // whether to select or clear based on the view model's state.
    Card(
        modifier = coil3.compose.k_2.c(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131165435))
                .toggleable(value = allSelected, role = Role.Checkbox, onValueChange = { onSelectAllClick() })
        ).testTag(stringResource(2131826245) + stringResource(2131825587)),
        shape = RoundedCornerShape(dimensionResource(2131165659)),
        colors = colors,
        border = border
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            selectAllLabel()
            if (allSelected) {
                selectAllIcon()
            }
        }
    }
}

/**
 * Chooses the trailing icon for a row. When select-all is on, every row shows the type icon.
 * Otherwise only rows whose selectionList entry is true show the selected icon, and the rest show
 * nothing.
 */
@Composable
fun alertSelectionIndicator(
    isSelected: Boolean,
    viewModel: EmailAlertViewModel,
    alert: DeliveryAlert,
    index: Int,
    selectionList: List<Boolean>
) {
    // This reads the flag that selectAllRow wrote earlier in the same composition.
    if (viewModel.selectAll) {
        alertTypeLabel(alert, index)
    } else if (selectionList[index]) {
        selectedIcon(index)
    }
}
