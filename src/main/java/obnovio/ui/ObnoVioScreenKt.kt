/*
 * Builds a Compose screen where the user attaches documents to a claim and submits them.
 * ObnoVioRoute collects the view model's state, shows its error messages as snackbars, calls
 * ClaimsAnalytics for each user action and passes callbacks into ObnoVioContent. ObnoVioContent
 * holds only visual state (expanded sections, sheet visibility, consent flag) and lays out the
 * cards, the attachment list, the consent row and the submit button. Picked files travel from the
 * picker sheet through onFilesPicked to the view model and come back as uiState.attachments for
 * AttachmentList to render. The remaining composables are stateless pieces driven by their
 * parameters and the dark-theme flag.
 */
package obnovio.ui

import analytics.ClaimsAnalytics
import analytics.ClaimsScreen
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cards.ClaimsCard
import app.ui.theme2.AppColors
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioUiState
import components.BottomSheetConfig
import components.DocumentPickerBottomSheet
import app.ui.ThemedScaffoldHelper
import theme.isDarkTheme as isAppInDarkTheme
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import app.support.dpToSp
import app.support.testTagOf
import upload.claims.ObnoVioViewModel

/**
 * Data changes such as picked files, removals, consent and submit go out only through the
 * callbacks, and the attachments come back in through uiState. Expansion, consent and error flags
 * use rememberSaveable, so they survive configuration changes. showBottomSheet uses plain
 * remember, so after recreation the picker sheet starts closed. The OptIn covers the experimental
 * rememberModalBottomSheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObnoVioContent(
    uiState: ObnoVioUiState,
    claimNumber: String,
    trackingNumber: String,
    claimStatus: String,
    onNavigateBack: () -> Unit,
    onClaimDetailsToggled: (Boolean) -> Unit,
    onRemoveAttachment: (ObnoVioAttachment) -> Unit,
    onGuidelinesClick: () -> Unit,
    onFilesPicked: (List<ObnoVioAttachment>) -> Unit,
    onAddDocumentsClick: (Boolean) -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    onTermsClick: () -> Unit,
    onSubmit: () -> Unit
) {
    // Read once here and passed down to AttachmentList and ConsentCheckbox; the two cards read the
    // theme flag themselves.
    val isDarkMode = isAppInDarkTheme()
    var claimDetailsExpanded by rememberSaveable { mutableStateOf(false) }
    var guidelinesExpanded by rememberSaveable { mutableStateOf(false) }
    var showBottomSheet by remember { mutableStateOf(false) }
    // Set true on the first pick and never reset in this function. It is one of the two gates on
    // the inline limit banner, so that banner can only appear after the user has picked files at
    // least once.
    var filesPicked by rememberSaveable { mutableStateOf(false) }
    // The submit check reads this local flag, not the view model. onConsentChanged only reports
    // each change upward.
    var consentChecked by rememberSaveable { mutableStateOf(false) }
    // Set when submit is pressed while unchecked and cleared on any checkbox change.
    // ConsentCheckbox uses it to turn the text and the unchecked box red.
    var showConsentError by rememberSaveable { mutableStateOf(false) }
    // 20 or more, so a list of exactly 20 attachments counts as at the limit and the add row
    // refuses to open the picker again.
    val limitReached = uiState.attachments.size >= 20
    // skipPartiallyExpanded opens the sheet straight to full height. The later hide() calls
    // animate it down from there.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Click and pick callbacks are not suspend functions, so they launch the suspend
    // sheetState.hide() in this scope.
    val coroutineScope = rememberCoroutineScope()

    ThemedScaffoldHelper(
        topBar = {
            IconButton(onClick = onNavigateBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // The toggle flips the local state first and then reports the new value, so the
                // callback gets the state after the tap. For example, tapping a collapsed card
                // sends true.
                ClaimDetailsCard(
                    claimNumber = claimNumber,
                    trackingNumber = trackingNumber,
                    claimStatus = claimStatus,
                    expanded = claimDetailsExpanded,
                    onToggle = {
                        claimDetailsExpanded = !claimDetailsExpanded
                        onClaimDetailsToggled(claimDetailsExpanded)
                    }
                )
                // Only a click is reported here, with no state. The caller therefore cannot tell
                // an opening tap from a closing one.
                GuidelinesCard(
                    expanded = guidelinesExpanded,
                    onClick = {
                        guidelinesExpanded = !guidelinesExpanded
                        onGuidelinesClick()
                    }
                )
                // The view model's errorMessage reaches the list only when both limitReached and
                // filesPicked are true. With 20 attachments, a prior pick and a message, the
                // banner shows. With 19 attachments it gets null, and any message shows only as
                // the Route's snackbar. onEditRequest always reports the limit, but it opens the
                // sheet only below it.
                AttachmentList(
                    attachments = uiState.attachments,
                    isDarkMode = isDarkMode,
                    attachmentLimitError = uiState.errorMessage?.takeIf { limitReached && filesPicked },
                    onEditRequest = {
                        onAddDocumentsClick(limitReached)
                        if (!limitReached) {
                            showBottomSheet = true
                        }
                    },
                    onRemove = onRemoveAttachment
                )
                // Any change also clears the consent error, so the red styling disappears as soon
                // as the user touches the box.
                ConsentCheckbox(
                    checked = consentChecked,
                    isDarkMode = isDarkMode,
                    showError = showConsentError,
                    onCheckedChange = {
                        consentChecked = it
                        showConsentError = false
                        onConsentChanged(it)
                    },
                    onTermsClick = onTermsClick
                )
                // Unchecked consent never reaches onSubmit. Instead it sets showConsentError,
                // which recolors the consent row.
                Button(onClick = {
                    if (consentChecked) onSubmit() else showConsentError = true
                }) {
                    // The label comes from the platform's android.R.string.ok resource.
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    )

    // Document picker sheet
    if (showBottomSheet) {
        // The arguments are, in order: the sheet state, the dismiss handler, the config and the
        // handler for picked files.
        DocumentPickerBottomSheet(
            sheetState,
            {
                // The sheet leaves composition only after the hide animation's job completes.
                // Clearing the flag first would remove the sheet without its exit animation.
                // invokeOnCompletion also runs if the job is cancelled, so the flag is cleared
                // either way.
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { showBottomSheet = false }
            },
            BottomSheetConfig(true),
            { files ->
                filesPicked = true
                // filesPicked is set before hiding, so a limit error raised later can show inline.
                // This uses the same hide-then-remove order as dismissal.
                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { showBottomSheet = false }
                // The files are handed on right away and do not wait for the sheet's hide
                // animation to finish.
                onFilesPicked(files)
            }
        )
    }
}

/**
 * The claim number always shows. Tracking number and status appear only while expanded is true,
 * and only the bottom toggle row reacts to taps because the card's own onClick does nothing. The
 * expansion state belongs to the caller, and onToggle just reports the tap.
 */
@Composable
fun ClaimDetailsCard(
    claimNumber: String,
    trackingNumber: String,
    claimStatus: String,
    expanded: Boolean,
    onToggle: () -> Unit
) {
    val isDarkMode = isAppInDarkTheme()
    // These resource strings act as tag prefixes. testTagOf pairs each prefix with a suffix
    // resource to build a test tag for each element.
    val sectionTag = stringResource(2131820723)
    val toggleTag = stringResource(2131820729)
    // animateContentSize smooths the card's height change as the details appear or disappear.
    ClaimsCard(
        modifier = Modifier
            .padding(top = dimensionResource(2131166002))
            .fillMaxWidth()
            .animateContentSize()
            .testTag(testTagOf(sectionTag, stringResource(2131826243))),
        borderWidth = dimensionResource(2131166000),
        isSelected = false,
        onClick = {}
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
        ) {
            TitleAndSubtitle(title = stringResource(2131821572), subTitle = claimNumber)
            HorizontalDivider(
                thickness = dimensionResource(2131166000),
                color = if (isDarkMode) AppColors.DividerDark else AppColors.Divider
            )
            // Enter and exit each combine a vertical size change with a fade, so the two texts
            // slide and fade together.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Column {
                    BodyText(text = trackingNumber, isDarkMode = isDarkMode)
                    BodyText(text = claimStatus, isDarkMode = isDarkMode)
                }
            }
            // clickable comes before padding, so the padded area is tappable too and the whole
            // full-width row acts as the toggle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onToggle)
                    .padding(vertical = dimensionResource(2131166002))
                    .testTag(testTagOf(toggleTag, stringResource(2131826242))),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the icon below both switch on expanded, so they always agree.
                val toggleLabel = if (expanded) stringResource(2131825959) else stringResource(2131825961)
                Text(
                    text = toggleLabel,
                    modifier = Modifier.testTag(testTagOf(toggleTag, stringResource(2131826254))),
                    color = if (!isDarkMode) AppColors.PrimaryText else AppColors.White,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(dimensionResource(2131165386))
                    )
                )
                val toggleIcon = if (expanded) painterResource(2131231328) else painterResource(2131231327)
                Icon(
                    painter = toggleIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .testTag(testTagOf(toggleTag, stringResource(2131826252))),
                    tint = if (!isDarkMode) AppColors.IconTint else AppColors.White
                )
            }
        }
    }
}

/**
 * Binds navigation, analytics and the view model to ObnoVioContent. Every user callback first
 * calls the matching ClaimsAnalytics tracker and then does its work.
 */
@Composable
fun ObnoVioRoute(
    navController: NavHostController,
    claimId: String,
    claimNumber: String,
    trackingNumber: String,
    claimStatus: String,
    registrationId: String,
    claimType: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    viewModel: ObnoVioViewModel
) {
    // collectAsState with no initial value needs a StateFlow, and every new state recomposes this
    // route.
    val uiState by viewModel.uiState.collectAsState()
    // Captured during composition because submitDocuments is called later from a click lambda,
    // outside composition.
    val context = LocalContext.current

    val userDataPreference = viewModel.userDataPreference

    // The Unit key makes this run once each time the route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        ClaimsAnalytics.trackScreen(ClaimsScreen.E8_18_2_10_1_SCREEN, userDataPreference)
    }

    // The key is the boolean, so the effect reruns only when the list switches between empty and
    // non-empty. Going from 0 to 1 tracks once, 1 to 3 tracks nothing, and 3 to 0 reruns with
    // nothing to track. A later 0 to 2 tracks again.
    LaunchedEffect(uiState.attachments.isNotEmpty()) {
        if (uiState.attachments.isNotEmpty()) {
            ClaimsAnalytics.trackAttachmentsAdded(userDataPreference)
        }
    }

    // Blank arguments are passed on as empty strings
    val resolvedClaimId = if (claimId.isBlank()) "" else claimId
    val resolvedClaimNumber = if (claimNumber.isBlank()) "" else claimNumber
    val resolvedTrackingNumber = if (trackingNumber.isBlank()) "" else trackingNumber
    val resolvedClaimStatus = if (claimStatus.isBlank()) "" else claimStatus
    val resolvedRegistrationId = if (registrationId.isBlank()) "" else registrationId

    // Each new non-null message is shown as a short snackbar with an empty third argument, and
    // then the view model is asked to clear it. The same uiState.errorMessage also feeds the
    // inline limit banner in ObnoVioContent.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { message ->
            showSnackBar(message, SnackbarDuration.Short, "")
            viewModel.clearErrorMessage()
        }
    }

    // The content gets the blank-normalized claim values, and the same values go into
    // submitDocuments below.
    ObnoVioContent(
        uiState = uiState,
        claimNumber = resolvedClaimNumber,
        trackingNumber = resolvedTrackingNumber,
        claimStatus = resolvedClaimStatus,
        onNavigateBack = {
            ClaimsAnalytics.trackBackClick(userDataPreference)
            navController.popBackStack()
        },
        onClaimDetailsToggled = { expanded ->
            ClaimsAnalytics.trackClaimDetailsToggle(userDataPreference, expanded)
        },
        onRemoveAttachment = { attachment ->
            ClaimsAnalytics.trackRemoveAttachment(userDataPreference)
            viewModel.removeAttachment(attachment)
        },
        onGuidelinesClick = { ClaimsAnalytics.trackGuidelinesClick(userDataPreference) },
        onFilesPicked = viewModel::onFilesPicked,
        onAddDocumentsClick = { limitReached ->
            ClaimsAnalytics.trackAddDocumentsClick(userDataPreference)
            if (limitReached) {
                // Only an add request at the limit asks the view model for the error. Below the
                // limit, the content opens the picker itself.
                viewModel.showAttachmentLimitError()
            }
        },
        onConsentChanged = { checked ->
            ClaimsAnalytics.trackConsent(userDataPreference, checked)
            viewModel.onConsentChanged(checked)
        },
        onTermsClick = {
            ClaimsAnalytics.trackTermsClick(userDataPreference)
            navController.navigateToTermsAndConditions()
        },
        onSubmit = {
            ClaimsAnalytics.trackSubmitClick(userDataPreference)
            viewModel.submitDocuments(
                context,
                resolvedClaimId,
                resolvedClaimNumber,
                resolvedRegistrationId,
                claimType
            ) {
                // This trailing lambda is handed to submitDocuments. When it runs and pops the
                // screen is up to the view model.
                navController.popBackStack()
            }
        }
    )
}

/**
 * Shared body text style whose color follows the dark-mode flag passed in, not the theme read.
 */
@Composable
fun BodyText(text: String, isDarkMode: Boolean) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Reads the theme itself and stacks the title over a differently colored value with a 4.dp gap.
 */
@Composable
fun TitleAndSubtitle(title: String, subTitle: String) {
    val isDarkMode = isAppInDarkTheme()
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(
                color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(dimensionResource(2131165386))
            )
        )
        Text(
            text = subTitle,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = if (isDarkMode) AppColors.ValueTextDark else AppColors.ValueText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165317))
            )
        )
    }
}

/**
 * Draws an error-tinted icon next to an error-colored label. The testTag goes on the whole row.
 */
@Composable
fun IconLabelRow(label: String, testTag: String, modifier: Modifier = Modifier) {
    Row(modifier = Modifier.testTag(testTag), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(2131231569),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(2131165658)),
            tint = AppColors.Error
        )
        Spacer(modifier = Modifier.width(dimensionResource(2131165664)))
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall.copy(
                color = AppColors.Error,
                fontSize = dpToSp(dimensionResource(2131165276))
            )
        )
    }
}

/**
 * Draws a header, a subtitle, an optional limit banner, an always-clickable add row and then a
 * bordered list of attachments. Whether a tap on the add row opens the picker is decided by the
 * caller's onEditRequest, not here.
 */
@Composable
fun AttachmentList(
    attachments: List<ObnoVioAttachment>,
    isDarkMode: Boolean,
    attachmentLimitError: String?,
    onEditRequest: () -> Unit,
    onRemove: (ObnoVioAttachment) -> Unit
) {
    val borderColor = if (isDarkMode) AppColors.SectionDark else AppColors.Section
    val listBackground = if (isDarkMode) AppColors.ListBackgroundDark else AppColors.ListBackground
    val sectionTag = stringResource(2131820731)
    val addTag = stringResource(2131820709)
    val attachmentTag = stringResource(2131820710)
    val removeTag = stringResource(2131820725)
    val textTag = stringResource(2131826254)
    val containerTag = stringResource(2131826243)
    val iconTag = stringResource(2131826252)
    val buttonTag = stringResource(2131826242)
    val subtitleTag = stringResource(2131826271)

    Column(
        modifier = Modifier.testTag(testTagOf(sectionTag, containerTag)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
    ) {
        Text(
            text = stringResource(2131820833),
            modifier = Modifier.testTag(testTagOf(sectionTag, textTag)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        Text(
            text = stringResource(2131820825),
            modifier = Modifier.testTag(testTagOf(sectionTag, subtitleTag)),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkMode) AppColors.SecondaryTextDark else AppColors.SecondaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        // The banner shows only for a non-null, non-blank string. The == true comparison handles
        // the nullable result.
        if (attachmentLimitError?.isNotBlank() == true) {
            IconLabelRow(
                label = attachmentLimitError,
                testTag = testTagOf(sectionTag, stringResource(2131826276))
            )
        }
        // clip comes before clickable, so the ripple stays inside the rounded corners. The border
        // uses the same radius so the outline matches the clip.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(2131165655)))
                .border(
                    dimensionResource(2131166000),
                    borderColor,
                    RoundedCornerShape(dimensionResource(2131165655))
                )
                .clickable(onClick = onEditRequest)
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                )
                .testTag(testTagOf(addTag, buttonTag)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(2131165658))
                    .testTag(testTagOf(addTag, iconTag)),
                tint = if (isDarkMode) AppColors.White else AppColors.PrimaryText
            )
            Spacer(modifier = Modifier.width(dimensionResource(2131166002)))
            Text(
                text = stringResource(2131821565),
                modifier = Modifier.testTag(testTagOf(addTag, textTag)),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
        }
        // With no attachments the whole bordered block is skipped, so no empty box is drawn.
        if (attachments.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(2131165655)))
                    .background(listBackground, RectangleShape)
                    .border(
                        dimensionResource(2131166000),
                        borderColor,
                        RoundedCornerShape(dimensionResource(2131165655))
                    )
            ) {
                attachments.forEachIndexed { index, attachment ->
                    val errorMessage = attachment.errorMessage
                    // A blank error string counts as no error, so whitespace-only messages add no
                    // red line.
                    val hasError = errorMessage != null && !errorMessage.isBlank()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(2131165318),
                                top = dimensionResource(2131165398),
                                end = dimensionResource(2131165664),
                                bottom = dimensionResource(2131165398)
                            )
                            .testTag(testTagOf(attachmentTag, containerTag)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the name take the leftover width and end in an ellipsis,
                        // which keeps the remove button on screen for long names.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = attachment.fileName,
                                modifier = Modifier.testTag(testTagOf(attachmentTag, textTag)),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall.copy(
                                    color = if (isDarkMode) AppColors.SecondaryTextDark else AppColors.SecondaryText,
                                    fontSize = dpToSp(dimensionResource(2131165276))
                                )
                            )
                            if (hasError) {
                                Text(
                                    text = attachment.errorMessage ?: "",
                                    modifier = Modifier.testTag(
                                        testTagOf(attachmentTag, stringResource(2131826276))
                                    ),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        color = AppColors.Error,
                                        fontSize = dpToSp(dimensionResource(2131165276))
                                    )
                                )
                            }
                        }
                        // The tapped item goes back to the caller as is. Removing it from the list
                        // is left to the view model.
                        IconButton(
                            onClick = { onRemove(attachment) },
                            modifier = Modifier.testTag(testTagOf(removeTag, buttonTag))
                        ) {
                            Icon(
                                painter = painterResource(2131231558),
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(2131165658)),
                                tint = if (isDarkMode) AppColors.SecondaryTextDark else AppColors.SecondaryText
                            )
                        }
                    }
                    // Dividers go only between rows. With three items, indices 0 and 1 get one and
                    // index 2 does not, and a single item gets none.
                    if (index < attachments.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = dimensionResource(2131165318)),
                            thickness = dimensionResource(2131166000),
                            color = borderColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a checkbox followed by a combined consent-and-terms text. Checked state and error state
 * come from the caller. A box tap goes to onCheckedChange, and a text tap goes to onTermsClick.
 */
@Composable
fun ConsentCheckbox(
    checked: Boolean,
    isDarkMode: Boolean,
    showError: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onTermsClick: () -> Unit
) {
    val consentText = stringResource(2131822290)
    val termsText = stringResource(2131822289)
    val linkColor = if (isDarkMode) AppColors.LinkDark else AppColors.Link
    // The error color takes precedence over both theme colors.
    val textColor = if (showError) {
        AppColors.Error
    } else if (isDarkMode) {
        AppColors.SecondaryTextDark
    } else {
        AppColors.SecondaryText
    }
    val checkboxTag = stringResource(2131820732)
    val termsTag = stringResource(2131820733)
    // Builds one annotated string: the consent text and a space in the text color, then the terms
    // text underlined in the link color.
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(color = textColor)) {
            append(consentText)
            append(" ")
        }
        withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
            append(termsText)
        }
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // Dp.Unspecified removes Material's minimum touch-target padding, so the checkbox sits
        // flush and lines up with the text's top.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .semantics { role = Role.Checkbox }
                    .testTag(testTagOf(checkboxTag, stringResource(2131826244))),
                colors = CheckboxDefaults.colors(
                    checkedColor = if (isDarkMode) AppColors.CheckedDark else AppColors.Checked,
                    uncheckedColor = if (showError) {
                        AppColors.Error
                    } else if (isDarkMode) {
                        AppColors.SecondaryTextDark
                    } else {
                        AppColors.SecondaryText
                    },
                    checkmarkColor = AppColors.White
                )
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(2131165664)))
        // The whole text, including the consent words, calls onTermsClick. Tapping the text never
        // toggles the checkbox.
        Text(
            text = annotatedText,
            modifier = Modifier
                .padding(top = dimensionResource(2131165397))
                .clickable(onClick = { onTermsClick() })
                .testTag(testTagOf(termsTag, stringResource(2131826255))),
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * The header row calls onClick, and expansion state comes from the caller. The body is added with
 * a plain if, and animateContentSize on the outer column animates the height change.
 */
@Composable
fun GuidelinesCard(expanded: Boolean, onClick: () -> Unit) {
    val isDarkMode = isAppInDarkTheme()
    val sectionTag = stringResource(2131820734)
    val arrowTag = stringResource(2131820722)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(2131165964)))
            .background(if (isDarkMode) AppColors.SectionDark else AppColors.Section, RectangleShape)
            .animateContentSize()
            .testTag(testTagOf(sectionTag, stringResource(2131826243)))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                )
                .testTag(testTagOf(sectionTag, stringResource(2131826251))),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131231577),
                contentDescription = null,
                modifier = Modifier.testTag(testTagOf(sectionTag, stringResource(2131826252))),
                tint = if (isDarkMode) AppColors.White else AppColors.IconTint
            )
            Spacer(modifier = Modifier.width(dimensionResource(2131165659)))
            Text(
                text = stringResource(2131827025),
                modifier = Modifier
                    .weight(1f)
                    .testTag(testTagOf(sectionTag, stringResource(2131826254))),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
            // The arrow points up while expanded and down while collapsed.
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.testTag(testTagOf(arrowTag, stringResource(2131826252))),
                tint = if (isDarkMode) AppColors.White else AppColors.IconTint
            )
        }
        if (expanded) {
            HorizontalDivider(
                modifier = Modifier,
                thickness = dimensionResource(2131166000),
                color = MaterialTheme.colorScheme.outlineVariant
            )
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
            ) {
                BodyText(text = stringResource(2131820827), isDarkMode = isDarkMode)
                // Four guideline strings, each drawn as a bullet row in list order. Reordering
                // this list reorders them on screen.
                listOf(2131820829, 2131820830, 2131820831, 2131820832).forEach { guidelineRes ->
                    Row(verticalAlignment = Alignment.Top) {
                        // A bold bullet character with trailing padding gives the hanging-bullet
                        // look, and the top alignment keeps it on the first line of wrapped text.
                        Text(
                            text = "\u2022",
                            modifier = Modifier.padding(end = dimensionResource(2131165659)),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Text(
                            text = stringResource(guidelineRes),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = if (isDarkMode) AppColors.White else AppColors.PrimaryText,
                                fontSize = dpToSp(dimensionResource(2131165276)),
                                lineHeight = dpToSp(dimensionResource(2131165452))
                            )
                        )
                    }
                }
                // A closing paragraph in the shared body style, drawn after all the bullets.
                BodyText(text = stringResource(2131820828), isDarkMode = isDarkMode)
            }
        }
    }
}
