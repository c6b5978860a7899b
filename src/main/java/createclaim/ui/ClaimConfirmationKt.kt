/*
 * Draws the screen shown after a claim is submitted, using Jetpack Compose. confirmationBody is
 * reached directly or through confirmationContent. It maps the attachments, submission result,
 * token, title and upload progress into one ConfirmationUiState, then picks one of three layouts.
 * An Error result gets an error banner with a retry button. Uploads that are incomplete, or a
 * missing claim number, get a progress bar and a do-not-close card. Otherwise it shows the
 * completed view with a subtitle, milestone stepper, claim number card, an optional upload-failure
 * card and a review info card, and it logs one analytics event saying how the uploads ended.
 */
@file:JvmName("ClaimConfirmationKt")

package createclaim.ui

import app.claims.tracking.ClaimsSubmissionAnalyticsUtil.trackClaimSubmission as logAnalyticsEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cards.AppCard as InfoCard
import claims.details.ui.ClaimNumberCard
import claims.details.ui.UploadFailedCard
import com.galberio.mobile.android.claims.R
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.ConfirmationUiState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.SubmissionResult
import com.galberio.mobile.android.claims.createclaim.upload.UploadBatchProgress
import theme.isDarkTheme as isAppInDarkTheme
import app.claims3.AnalyticsEvent
import app.ui.theme2.AppColors
import app.ui.theme2.appTypography
import app.documents.ConfirmationStateMapper.create as buildConfirmationUiState
import app.support.dpToSp

/**
 * Non-interactive card (enabled is false and onClick does nothing) holding an icon and one line of
 * text side by side; it closes the completed view.
 */
@Composable
internal fun reviewInfoCard() {
    // Read once here so the icon tint and the text colour follow the same dark or light decision.
    val isDark = isAppInDarkTheme()
    val iconDescription = stringResource(2131821580)
    InfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("claim_confirmation_review_info_card"),
        enabled = false,
        onClick = {},
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165659)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(2131231418),
                contentDescription = iconDescription,
                modifier = Modifier.size(dimensionResource(2131165316)),
                tint = if (isDark) AppColors.primaryTextOnDark else AppColors.primaryTextOnLight,
            )
            // weight(1f) gives the text all the width left after the icon and spacing, so long
            // text wraps instead of pushing the icon out of the row.
            Text(
                text = stringResource(2131821581),
                modifier = Modifier.weight(1.0f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark) AppColors.secondaryTextOnDark else AppColors.primaryTextOnLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165980)),
                ),
            )
        }
    }
}

/**
 * Shows a progress bar for uploaded over total attachments, with a centred line of text beneath
 * it.
 */
@Composable
fun uploadProgress(state: ConfirmationUiState) {
    val uploaded = state.uploaded
    // Coerced to at least 1 so a total of zero yields 0 of 1 rather than a division by zero. For
    // example, uploaded 3 and total 4 draws 0.75, while uploaded 0 and total 0 draws 0.
    val total = state.total.coerceAtLeast(1)
    // Formatted with the uploaded and total counts and set as the bar's content description, so
    // screen readers announce the same counts the bar draws.
    val message = stringResource(
        2131821578,
        uploaded,
        total,
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166002)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Progress is passed as a lambda and repeats the coercion for the same reason. A gapSize
        // of 0 and an empty stop indicator draw one continuous track.
        LinearProgressIndicator(
            progress = { state.uploaded.toFloat() / state.total.coerceAtLeast(1) },
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131166002))
                .clip(RoundedCornerShape(dimensionResource(2131165963)))
                .semantics { contentDescription = message },
            color = MaterialTheme.colorScheme.secondary,
            trackColor = if (isAppInDarkTheme()) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            },
            strokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
        // Uses a separate string resource, not the formatted count message above, so the counts
        // are only exposed through the bar's semantics.
        Text(
            text = stringResource(2131821592),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isAppInDarkTheme()) AppColors.secondaryTextOnDark else AppColors.primaryTextOnLight,
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165449)),
            ),
        )
    }
}

/**
 * Wraps UploadFailedCard, passing enabled and showRetry by position and the click handler by name.
 */
@Composable
private fun RetryButton(
    enabled: Boolean,
    showRetry: Boolean,
    onClick: () -> Unit,
) {
    UploadFailedCard(
        enabled,
        showRetry,
        onClick = onClick,
    )
}

/**
 * Non-interactive card shown under the progress bar while the upload view is active.
 */
@Composable
private fun doNotCloseCard() {
    InfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("claim_confirmation_do_not_close_card"),
        enabled = false,
        onClick = {},
    ) {
        Text(text = stringResource(R.string.claim_confirmation_do_not_close))
    }
}

/**
 * Public entry point that forwards everything to confirmationBody. It maps uploadProgress to
 * progress and onRetryUploads to onDone, and leaves modifier at its default.
 */
@Composable
fun confirmationContent(
    result: SubmissionResult?,
    attachments: AttachmentState,
    dispatch: (CreateClaimEvent) -> Unit,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        actionLabel: String,
    ) -> Unit,
    token: String?,
    title: String?,
    uploadProgress: UploadBatchProgress?,
    onRetryUploads: (() -> Unit)?,
) {
    confirmationBody(
        result = result,
        attachments = attachments,
        dispatch = dispatch,
        showSnackBar = showSnackBar,
        token = token,
        title = title,
        progress = uploadProgress,
        onDone = onRetryUploads,
    )
}

/**
 * Full-screen column with a title, the message in the error colour and a full-width button. The
 * button only calls trackEvent, which confirmationBody sets to dispatch RetrySubmission.
 */
@Composable
fun errorBanner(
    message: String,
    trackEvent: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(dimensionResource(2131165318)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131821582),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Medium,
            style = appTypography().headlineSmall,
        )
        Text(
            text = message,
            color = MaterialTheme.colorScheme.error,
            style = appTypography().bodyMedium,
        )
        Button(
            onClick = trackEvent,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.claim_confirmation_try_again))
        }
    }
}

/**
 * Chooses the layout in a fixed order: an Error result first, then the completed view when the
 * state is complete and has a claim number, and otherwise the upload progress view.
 */
@Composable
internal fun confirmationBody(
    result: SubmissionResult?,
    attachments: AttachmentState,
    dispatch: (CreateClaimEvent) -> Unit,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        actionLabel: String,
    ) -> Unit,
    modifier: Modifier = Modifier,
    token: String? = null,
    title: String? = null,
    progress: UploadBatchProgress? = null,
    onDone: (() -> Unit)? = null,
) {
    val isDark = isAppInDarkTheme()
    // The mapper reruns only when one of the five inputs changes by equality. Between such
    // changes, recompositions reuse the same ConfirmationUiState.
    val uiState by remember(attachments, result, token, title, progress) {
        derivedStateOf { buildConfirmationUiState(attachments, result, token, title, progress) }
    }
    // Keyed on the fields that decide whether and which event fires, so a change in any of them
    // re-runs the check. It logs again whenever one of these keys changes while the state is
    // complete and a claim number is set.
    LaunchedEffect(uiState.isComplete, uiState.hasFailure, uiState.uploaded, uiState.total, uiState.claimNumber) {
        // Reports how the attachment uploads ended once the claim number is known.
        if (uiState.isComplete && uiState.claimNumber != null) {
            // Picks exactly one event. No failure logs full success; a failure with at least one
            // upload done logs partial success; a failure with none uploaded logs fail. For
            // example, hasFailure true with uploaded 2 of 5 logs partial success.
            logAnalyticsEvent(
                if (!uiState.hasFailure) {
                    AnalyticsEvent.E8_18_4_49_CLAIM_SUBMISSION_CONFIRMATION_UPLOAD_FULL_SUCCESS
                } else if (uiState.uploaded > 0) {
                    AnalyticsEvent.CLAIM_SUBMISSION_CONFIRMATION_UPLOAD_PARTIAL_SUCCESS
                } else {
                    AnalyticsEvent.E8_18_4_51_CLAIM_SUBMISSION_CONFIRMATION_UPLOAD_FAIL
                },
                null,
                null,
            )
        }
    }
    // This check comes after the effect is declared, so the effect stays in the composition in the
    // error branch too. Returning early skips the normal column entirely.
    if (result is SubmissionResult.Error) {
        errorBanner(
            message = result.message,
            trackEvent = { dispatch(CreateClaimEvent.RetrySubmission) },
            modifier = modifier,
        )
        return
    }
    // verticalScroll is applied before the paddings, so the padding sits inside the scrolling area
    // and moves with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(2131165318))
            .padding(top = dimensionResource(2131165435)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        successIcon()
        // Marked as a heading so accessibility services can navigate to it directly.
        Text(
            text = stringResource(2131821582),
            modifier = modifier
                .fillMaxWidth()
                .semantics { heading() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark) AppColors.primaryTextOnDark else AppColors.primaryTextOnLight,
                fontSize = dpToSp(dimensionResource(2131165439)),
                fontWeight = FontWeight.Light,
                lineHeight = dpToSp(dimensionResource(2131165439)),
            ),
        )
        // Copied into a local val so the null check below smart-casts it to non-null for
        // ClaimNumberCard.
        val claimNumber = uiState.claimNumber
        if (uiState.isComplete && claimNumber != null) {
            Text(
                text = stringResource(2131821583),
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("claim_confirmation_submitted_subtitle"),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark) AppColors.primaryTextOnDark else AppColors.primaryTextOnLight,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131165980)),
                ),
            )
            milestoneStepper()
            ClaimNumberCard(
                claimNumber,
                showSnackBar,
            )
            // Shown only when some upload failed. The card is enabled only when uploaded is 0, and
            // its click invokes onDone when the caller supplied one.
            if (uiState.hasFailure) {
                RetryButton(
                    enabled = uiState.uploaded == 0,
                    showRetry = true,
                    onClick = { onDone?.invoke() },
                )
            }
            reviewInfoCard()
        } else {
            // Reached when the state is not complete or the claim number is still null, even if
            // the other condition holds.
            uploadProgress(
                state = uiState,
            )
            doNotCloseCard()
        }
    }
}

/**
 * The opt-in is required because invisibleToUser is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun successIcon() {
    // Purely decorative: the semantics hide the box from accessibility, and the image has no
    // content description.
    Box(
        modifier = Modifier
            .size(dimensionResource(2131165943))
            .semantics { invisibleToUser() },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(2131231384),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Draws four labelled steps in a row. Each step sits in an equal-width column holding a leading
 * line, a circle and a trailing line, so the lines of neighbouring columns meet into one track.
 */
@Composable
fun milestoneStepper() {
    val isDark = isAppInDarkTheme()
    val completedColor = if (isDark) AppColors.accentOnDark else AppColors.accentOnLight
    val pendingColor = if (isDark) AppColors.neutralMedium else AppColors.neutralLight
    val activeTextColor = if (isDark) AppColors.primaryTextOnDark else AppColors.primaryTextOnLight
    val inactiveTextColor = if (isDark) AppColors.secondaryTextOnDark else AppColors.neutralMedium
    val labels = listOf(
        stringResource(2131821636),
        stringResource(2131821631),
        stringResource(2131821632),
        stringResource(2131821850),
    )
    val done = stringResource(2131821633)
    val active = stringResource(2131821634)
    val upcoming = stringResource(2131821635)
    val circleSize = dimensionResource(2131165316)
    val lineThickness = dimensionResource(2131165397)
    val checkSize = dimensionResource(2131165659)
    // Right after submission the first milestone is the current one.
    val activeIndex = 0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(2131165966))
            .testTag("claim_confirmation_milestone_stepper"),
        verticalAlignment = Alignment.Top,
    ) {
        // With activeIndex 0, index 0 is the current step: it gets a filled circle with a check
        // mark and a medium-weight label. Indexes 1 to 3 are upcoming, with outlined circles and
        // the inactive text colour. No step counts as completed.
        labels.forEachIndexed { index, label ->
            val isCompleted = index < activeIndex
            val isCurrent = index == activeIndex
            val isReached = isCompleted || isCurrent
            // Equivalent to index < activeIndex or isCurrent. With activeIndex 0, only the first
            // step's trailing line uses the completed colour; index 1 evaluates to false.
            val trailingLineActive = !(index >= activeIndex && !isCurrent)
            // Fills the label into one of three format strings chosen by the step's state. The
            // result is set on the whole column, so a screen reader announces the state together
            // with the label.
            val description = if (isCompleted) {
                done.format(label)
            } else if (isCurrent) {
                active.format(label)
            } else {
                upcoming.format(label)
            }
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .semantics { contentDescription = description },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The leading line uses the completed colour only when index is at most
                    // activeIndex. Since index is above 0 here, that never holds with activeIndex
                    // 0, so every leading line is pending. The first step gets a spacer instead,
                    // which keeps its circle centred.
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.weight(1.0f),
                            thickness = lineThickness,
                            color = if (index <= activeIndex) completedColor else pendingColor,
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(1.0f))
                    }
                    // Reached steps get a filled circle in the completed colour with a check icon.
                    // Other steps get an empty circle outlined in the pending colour, with the
                    // line thickness as border width.
                    if (isReached) {
                        Box(
                            modifier = Modifier
                                .size(circleSize)
                                .clip(CircleShape)
                                .background(completedColor),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painter = painterResource(2131231350),
                                contentDescription = null,
                                modifier = Modifier.size(checkSize),
                                tint = AppColors.primaryTextOnDark,
                            )
                        }
                    } else {
                        Box(
                            modifier = Modifier
                                .size(circleSize)
                                .border(lineThickness, pendingColor, CircleShape),
                        )
                    }
                    // The last step gets a trailing spacer instead of a line, so the track ends at
                    // its circle while the circle stays centred in its column.
                    if (index < labels.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.weight(1.0f),
                            thickness = lineThickness,
                            color = if (trailingLineActive) completedColor else pendingColor,
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(1.0f))
                    }
                }
                // The label colour follows isReached, but the medium weight marks only the current
                // step, so completed steps would share its colour but not its weight.
                Text(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(2131166002)),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (isReached) activeTextColor else inactiveTextColor,
                        fontSize = dpToSp(dimensionResource(2131165862)),
                        fontWeight = if (isCurrent) FontWeight.Medium else FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165980)),
                    ),
                )
            }
        }
    }
}
