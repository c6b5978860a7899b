/*
 * Builds the claim details screen with Jetpack Compose. ClaimDetailsScreen keeps a state copy of
 * the claim, has the view model load it, and passes it to ClaimDocumentList, which lays out a lazy
 * column of cards: status, summary, requested amount, documents, help, actions and a final cancel
 * link. Several cards keep their own remembered expanded flag, which a header or button toggles to
 * show a nested action that calls back into ClaimsViewModel with the claim and NavController.
 * Results from other screens arrive as booleans in the current back stack entry's saved state
 * handle; each one triggers a reload and is then removed. Text styling repeats one pattern: sizes
 * come from dimension resources through dpToSp, and colors are picked by isAppInDarkTheme.
 */
@file:JvmName("ClaimDetailsScreenKt")

package claims.details.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.ui.AppDialogs
import app.ui.DialogConfig
import app.ui.AppScaffold
import app.ui.AppTopBar
import buttons.ButtonStyle
import app.ui.TypedButton
import cards.AppCard
import app.support.AutomationStrings
import app.support.ExternalLinkOpener as ExternalLinks
import app.support.dpToSp
import app.ui.theme2.AppColors
import theme.isDarkTheme as isAppInDarkTheme
import actions3.ClaimsViewModel
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.claims.details.model.ClaimDetails

/**
 * Draws a title above the number of documentMetadata entries, with an underlined link on the
 * right. It also emits a spacer and ClaimDivider after the Row, so every caller gets the divider
 * below the header. The summary card passes a link action that opens documents through the view
 * model. The documents section passes one that toggles its upload button.
 */
@Composable
fun ClaimDocumentsHeader(details: ClaimDetails, onViewDocumentsClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(2131821100),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.white else AppColors.textPrimary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            // Shows only the count of metadata entries, for example "3" for three documents, or
            // "0" when the list is empty.
            Text(
                text = details.documentMetadata.size.toString(),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165317))
                )
            )
        }
        // Both conditions must hold. Outside detailed view, or with no documents, no link is
        // drawn, so onViewDocumentsClick cannot be fired from this header.
        if (details.isDetailedView && details.documentMetadata.isNotEmpty()) {
            Text(
                text = stringResource(2131826921),
                modifier = Modifier.clickable { onViewDocumentsClick() },
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.white else AppColors.textPrimary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
        }
    }
    // These are emitted outside the Row, into the caller's layout scope, so inside a Column they
    // stack under the header instead of sitting beside it.
    Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
    ClaimDivider()
}

/**
 * Centered, full-width, underlined link text. onClick runs whether the tap lands on the Text or on
 * the surrounding Box, since both are clickable. It is used twice: as the cancel link at the end
 * of the list, and as the link revealed inside ClaimActionsCard.
 */
@Composable
fun CenteredLinkAction(onClick: () -> Unit) {
    // Test tag text made by AutomationStrings.joinWithUnderscore from a string resource. It is
    // computed once per composition, outside the semantics lambda.
    val linkTag = AutomationStrings.joinWithUnderscore(stringResource(2131821266))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The accessibility description joins two resource strings with
        // AutomationStrings.appendSuffix.
        val linkDescription = AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242))
        Text(
            text = stringResource(2131821284),
            modifier = Modifier
                .padding(top = dimensionResource(2131165318))
                .fillMaxWidth()
                .clickable { onClick() }
                .semantics { contentDescription = linkTag }
                .semantics { contentDescription = linkDescription },
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = colorResource(2131099779),
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165317))
            )
        )
    }
}

/**
 * Summary card whose title is the claim number, a resource word and the claim date, separated by
 * single spaces. Tapping the card toggles the local expanded flag, which ClaimInfoCardLabel
 * receives as isRequester and uses to show ClaimDocumentsHeader below the card's text lines.
 */
@Composable
fun ClaimSummaryCard(
    details: ClaimDetails,
    onViewDocumentsClick: () -> Unit,
    viewModel: ClaimsViewModel
) {
    // Held with remember, not rememberSaveable, so the flag returns to false whenever this item
    // leaves composition, for example when it scrolls out of the lazy list.
    var expanded by remember { mutableStateOf(false) }
    val title = "${details.claimNumber} ${stringResource(2131821642)} ${details.claimDate}"
    // A null value makes ClaimInfoCardLabel skip the requester line, so that line appears only for
    // detailed views.
    val requestedBy = if (details.isDetailedView) details.claimRequesterType else null
    ClaimInfoCardLabel(
        text = title,
        isRequester = expanded,
        Uid = { expanded = !expanded },
        RequestedBy = requestedBy,
        Type = details.claimType
    ) {
        ClaimDocumentsHeader(details, onViewDocumentsClick)
    }
}

/**
 * Entry composable for the screen. It seeds its state from details, reloads the claim by claimId
 * under the conditions below, and wires both the system back press and the top bar back arrow to
 * popBackStack.
 */
@Composable
fun ClaimDetailsScreen(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    details: ClaimDetails,
    viewModel: ClaimsViewModel,
    claimId: String
) {
    // Starts with the details passed in. The holder itself, not its value, goes to
    // ClaimDetailsLoader so the loader can replace the value. Reading it through the delegate then
    // recomposes the list with the new claim.
    val claimDetailsState = remember { mutableStateOf(details) }
    val claimDetails by claimDetailsState
    // The claim's details as the view model loads them replace the placeholder.
    LaunchedEffect(viewModel.claimsStateFlow.value) {
        // The key is the flow's value as read during this composition. When a later recomposition
        // reads a different value, the running loader is cancelled and a new one is started.
        ClaimDetailsLoader(viewModel, claimDetailsState)
    }
    // Results handed back by the cancel and upload screens
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    // Comparing with true turns a missing key, a null handle or a null value into false.
    val claimCancelled = savedStateHandle?.get<Boolean>("claimCancelled") == true
    val documentsUploaded = savedStateHandle?.get<Boolean>("claim_documents_uploaded") == true

    // Runs once when the screen enters composition. It skips the load when either result flag is
    // set, because the effects below reload in that case, and loading here too would fetch the
    // claim twice.
    LaunchedEffect(Unit) {
        if (!claimCancelled && !documentsUploaded) {
            viewModel.loadClaim(claimId)
        }
    }
    // Keyed on the flag, so it runs on entry and again whenever the flag's value changes. It
    // reloads and then removes the key, so the same result does not cause another reload on a
    // later return.
    LaunchedEffect(claimCancelled) {
        if (claimCancelled) {
            viewModel.loadClaim(claimId)
            savedStateHandle?.remove<Boolean>("claimCancelled")
        }
    }
    // Same reload-then-remove order as above, for the flag set after documents are uploaded.
    LaunchedEffect(documentsUploaded) {
        if (documentsUploaded) {
            viewModel.loadClaim(claimId)
            savedStateHandle?.remove<Boolean>("claim_documents_uploaded")
        }
    }
    // Always enabled, so the system back press does the same thing as the top bar's back arrow.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }
    AppScaffold(
        topBar = {
            AppTopBar(onBackClicked = { navController.popBackStack() })
        }
    ) {
        // Receives the state-backed value, so the list shows the passed-in details until the
        // loader replaces them.
        ClaimDocumentList(claimDetails, viewModel, navController)
    }
}

/**
 * Cancel confirmation dialog built from resource strings and their accessibility descriptions. The
 * positive button maps to onContinue, the negative to onCancel, and dismissal to onDismiss.
 */
@Composable
fun ConfirmationDialog(
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: ClaimsViewModel
) {
    // Keyed on Unit, so the view model is told once each time the dialog enters composition.
    // Closing and reopening the dialog reports it again.
    LaunchedEffect(Unit) {
        viewModel.onCancelDialogShown()
    }
    AppDialogs.ConfirmDialog(
        DialogConfig(
            title = stringResource(2131826976),
            message = stringResource(2131823806),
            positiveText = stringResource(2131822149),
            negativeText = stringResource(2131821263),
            headerText = stringResource(2131826976),
            titleDescription = AutomationStrings.appendSuffix(stringResource(2131826977), stringResource(2131826254)),
            messageDescription = AutomationStrings.appendSuffix(stringResource(2131823807), stringResource(2131826271)),
            positiveDescription = AutomationStrings.appendSuffix(stringResource(2131822160), stringResource(2131826242)),
            negativeDescription = AutomationStrings.appendSuffix(stringResource(2131821280), stringResource(2131826242))
        ),
        onPositive = onContinue,
        onNegative = onCancel,
        onDismiss = onDismiss
    )
}

/**
 * Centered block with a heading, the claim's current status and its description, each spanning the
 * full width.
 */
@Composable
fun ClaimStatusDetails(details: ClaimDetails) {
    val titleTag = AutomationStrings.joinWithUnderscore(stringResource(2131822233))
    val statusTag = AutomationStrings.joinWithUnderscore(stringResource(2131822234))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131165318)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(2131822238),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = titleTag },
            color = if (isAppInDarkTheme()) AppColors.offWhite else AppColors.black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165435))
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
        // This line and the description below are given the same statusTag as their
        // contentDescription.
        Text(
            text = details.currentStatus,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = statusTag },
            color = if (isAppInDarkTheme()) AppColors.offWhite else AppColors.black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165439)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(2131165271))
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
        Text(
            text = details.currentStatusDescription,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = statusTag },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165386))
            )
        )
    }
}

/**
 * Bold label above a secondary-colored value, in a column weighted to take the row's full width.
 */
@Composable
fun LabeledValueRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.white else AppColors.textPrimary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
            Text(
                text = value,
                modifier = Modifier.lanvoTroMask(),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165317))
                )
            )
        }
    }
}

/**
 * Full-width outlined TypedButton with an icon and a top padding. ClaimHelpSection uses it to send
 * a help request for the claim.
 */
@Composable
fun SubmitButton(
    onClick: () -> Unit
) {
    TypedButton(
        text = stringResource(2131822523),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimensionResource(2131165318)),
        style = ButtonStyle.OUTLINED,
        onClick = onClick,
        icon = painterResource(2131231450)
    )
}

/**
 * Full-width divider; its thickness comes from a dimension resource and its color switches with
 * the dark theme.
 */
@Composable
fun ClaimDivider() {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = dimensionResource(2131166000),
        color = if (isAppInDarkTheme()) AppColors.dividerDark else AppColors.divider
    )
}

/**
 * Card with a clickable column that calls Uid on every tap. It shows the text, then RequestedBy
 * only when non-null, then Type. content is rendered only while isRequester is true, which lets a
 * caller drive show and hide from its own toggled state.
 */
@Composable
fun ClaimInfoCardLabel(
    text: String,
    isRequester: Boolean,
    Uid: () -> Unit,
    RequestedBy: String?,
    Type: String,
    content: @Composable () -> Unit
) {
    AppCard(
        Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth(),
        dimensionResource(2131166000),
        false,
        null,
        null,
        {}
    ) {
        Column(modifier = Modifier.clickable { Uid() }) {
            Text(text = text)
            if (RequestedBy != null) {
                Text(text = RequestedBy)
            }
            Text(text = Type)
            if (isRequester) {
                content()
            }
        }
    }
}

/**
 * Confirmation dialog with the same structure as ConfirmationDialog, but it does not notify the
 * view model when shown. ClaimActionsCard uses it before opening an external link.
 */
@Composable
fun SimpleConfirmationDialog(
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    AppDialogs.ConfirmDialog(
        DialogConfig(
            title = stringResource(2131823698),
            message = stringResource(2131823699),
            positiveText = stringResource(2131822075),
            negativeText = stringResource(2131821263),
            headerText = stringResource(2131823698),
            titleDescription = AutomationStrings.appendSuffix(stringResource(2131823698), stringResource(2131826254)),
            messageDescription = AutomationStrings.appendSuffix(stringResource(2131823699), stringResource(2131826271)),
            positiveDescription = AutomationStrings.appendSuffix(stringResource(2131822075), stringResource(2131826242)),
            negativeDescription = AutomationStrings.appendSuffix(stringResource(2131821280), stringResource(2131826242))
        ),
        onPositive = onContinue,
        onNegative = onCancel,
        onDismiss = onDismiss
    )
}

/**
 * Documents card. The header's link toggles expanded, which shows or hides UploadDocumentsButton.
 * That button passes the claim and NavController to onUploadDocumentsClicked. Because the header
 * only draws its link in detailed view with at least one document, the upload button cannot be
 * reached from here otherwise.
 */
@Composable
fun ClaimDocumentsSection(
    details: ClaimDetails,
    viewModel: ClaimsViewModel,
    navController: NavController
) {
    var expanded by remember { mutableStateOf(false) }
    AppCard(
        Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth(),
        dimensionResource(2131166000),
        false,
        null,
        null,
        {}
    ) {
        Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
            ClaimDocumentsHeader(details, onViewDocumentsClick = { expanded = !expanded })
            if (expanded) {
                UploadDocumentsButton(onUploadDocumentsClicked = { viewModel.onUploadDocumentsClicked(details, navController) })
            }
        }
    }
}

// Shows the first " · " part as a title and the remaining parts as a subtitle
@Composable
fun DotSeparatedHeader(text: String) {
    Column {
        // Splits only on a middle dot with a space on each side. For example, "A · B · C" gives
        // the title "A" and the subtitle "B · C", because the remaining parts are joined again
        // with the same separator.
        val parts = text.split(" \u00b7 ")
        // Text without the separator, including an empty string, yields a single part. It falls to
        // the else branch: the whole text is shown in the secondary style, with no title and no
        // divider.
        if (parts.size >= 2) {
            Text(
                text = parts[0],
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.white else AppColors.textPrimary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165386))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131166002)))
            Text(
                text = parts.drop(1).joinToString(" \u00b7 "),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165317))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))
            ClaimDivider()
        } else {
            Text(
                text = text,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165317))
                )
            )
        }
    }
}

/**
 * Card with a heading and a single LabeledValueRow showing claimRequestedAmount as it is stored,
 * without formatting it.
 */
@Composable
fun RequestedAmountSection(
    details: ClaimDetails,
) {
    AppCard(
        Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth(),
        dimensionResource(2131166000),
        false,
        null,
        null,
        {}
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(2131165318))
        ) {

            Text(
                text = stringResource(2131824759),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.white else AppColors.textPrimary,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165435))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131165318)))

            LabeledValueRow(
                label = stringResource(2131821659),
                value = details.claimRequestedAmount
            )
        }
    }
}

/**
 * Help card headed by claimType through DotSeparatedHeader. The outlined button toggles a
 * SubmitButton, and tapping that button calls onHelpRequested with the claim.
 */
@Composable
fun ClaimHelpSection(
    details: ClaimDetails,
    viewModel: ClaimsViewModel
) {
    var expanded by remember { mutableStateOf(false) }
    AppCard(
        Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth(),
        dimensionResource(2131166000),
        false,
        null,
        null,
        {}
    ) {
        Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
            DotSeparatedHeader(details.claimType)
            OutlinedActionButton(onClick = { expanded = !expanded })
            if (expanded) {
                SubmitButton(onClick = { viewModel.onHelpRequested(details) })
            }
        }
    }
}

/**
 * Builds the screen body. The lazy column renders each section as its own item, and the cancel
 * confirmation dialog is composed outside the list, so it does not depend on any item staying
 * composed while scrolling.
 */
@Composable
fun ClaimDocumentList(
    details: ClaimDetails,
    viewModel: ClaimsViewModel,
    navController: NavController
) {
    var showCancelDialog by remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.background(
            if (isAppInDarkTheme()) AppColors.black else AppColors.white,
            RectangleShape
        )
    ) {
        // Items appear in this order: status, summary, requested amount, documents, help, actions,
        // then the cancel link that opens the dialog.
        item { ClaimStatusDetails(details) }
        item {
            ClaimSummaryCard(
                details,
                onViewDocumentsClick = { viewModel.openDocuments(navController, details) },
                viewModel
            )
        }
        item { RequestedAmountSection(details) }
        item { ClaimDocumentsSection(details, viewModel, navController) }
        item { ClaimHelpSection(details, viewModel) }
        item { ClaimActionsCard(details, viewModel) }
        item { CenteredLinkAction(onClick = { showCancelDialog = true }) }
    }
    // Each of the three callbacks clears the flag before calling the view model, so the dialog
    // closes whatever the call does. Continue calls evtaZo with the claim; cancel and dismiss both
    // call onEvtaZoDeclined.
    if (showCancelDialog) {
        val context = LocalContext.current
        ConfirmationDialog(
            onContinue = {
                showCancelDialog = false
                viewModel.evtaZo(navController, details)
            },
            onCancel = {
                showCancelDialog = false
                viewModel.onEvtaZoDeclined()
            },
            onDismiss = {
                showCancelDialog = false
                viewModel.onEvtaZoDeclined()
            },
            viewModel = viewModel
        )
    }
}

/**
 * Same layout and icon as SubmitButton but with different text. The help and actions cards use it
 * as their expand toggle.
 */
@Composable
fun OutlinedActionButton(
    onClick: () -> Unit
) {
    TypedButton(
        text = stringResource(2131826593),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimensionResource(2131165318)),
        style = ButtonStyle.OUTLINED,
        onClick = onClick,
        icon = painterResource(2131231450)
    )
}

/**
 * Outlined upload button with a rounded corner and a minimum height, both from dimension
 * resources. Its icon and label sit in a row.
 */
@Composable
fun UploadDocumentsButton(onUploadDocumentsClicked: () -> Unit) {
    val cornerRadius = dimensionResource(2131165659)
    val minHeight = dimensionResource(2131165953)
    val buttonTag = AutomationStrings.joinWithUnderscore(stringResource(2131826645))
    // onSurface at 38 percent alpha, shared by the border and the icon tint so both use the same
    // muted color.
    val outlineColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    OutlinedButton(
        onClick = onUploadDocumentsClicked,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minHeight),
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(dimensionResource(2131166000), outlineColor)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val iconDescription = AutomationStrings.appendSuffix(stringResource(2131823183), stringResource(2131826252))
            Icon(
                painter = painterResource(2131231330),
                contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826642)),
                modifier = Modifier
                    .padding(end = dimensionResource(2131165659))
                    .semantics { contentDescription = iconDescription },
                tint = outlineColor
            )
            // The label is a format string resource that takes another resource string as its
            // argument.
            Text(
                text = stringResource(2131826645, stringResource(2131826242)),
                modifier = Modifier.semantics { contentDescription = buttonTag },
                style = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165453))
                )
            )
        }
    }
}

/**
 * Actions card. The outlined button toggles a CenteredLinkAction. Tapping that link asks the view
 * model for the claim's link and opens a confirmation dialog. Continuing opens the link in a
 * custom tab using the context captured at composition.
 */
@Composable
fun ClaimActionsCard(
    details: ClaimDetails,
    viewModel: ClaimsViewModel
) {
    var expanded by remember { mutableStateOf(false) }
    var showLinkDialog by remember { mutableStateOf(false) }
    // Starts empty and is filled just before the dialog opens, so Continue opens the link fetched
    // for the tap that opened the dialog.
    var pendingLink by remember { mutableStateOf("") }
    val context = LocalContext.current
    val headerTag = AutomationStrings.joinWithUnderscore(stringResource(2131827074))
    val linkTag = AutomationStrings.joinWithUnderscore(stringResource(2131826692))

    AppCard(
        Modifier
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth(),
        dimensionResource(2131166000),
        false,
        null,
        null,
        {}
    ) {
        Column(modifier = Modifier.semantics { contentDescription = headerTag }) {
            DotSeparatedHeader(details.claimType)
            OutlinedActionButton(onClick = { expanded = !expanded })
            if (expanded) {
                Box(modifier = Modifier.semantics { contentDescription = linkTag }) {
                    // Assigns pendingLink first and then sets showLinkDialog, so the link is
                    // already stored before the dialog can be confirmed.
                    CenteredLinkAction(onClick = {
                        pendingLink = viewModel.claimActionLink(details)
                        showLinkDialog = true
                    })
                }
            }
        }
    }
    // All three dialog callbacks close the dialog; only Continue opens the stored link, and
    // pendingLink keeps its value until the next tap replaces it.
    if (showLinkDialog) {
        SimpleConfirmationDialog(
            onContinue = {
                showLinkDialog = false
                ExternalLinks.openInCustomTab(context, pendingLink)
            },
            onCancel = { showLinkDialog = false },
            onDismiss = { showLinkDialog = false }
        )
    }
}
