/*
 * Shows an info-coloured row with a phone icon and an upload-failure message whose wording depends
 * on isPending. When clickable is true, the row accepts taps, gains a trailing arrow and exposes
 * the button label through TestTagSemantics; otherwise it is static. A tap runs the caller's
 * onClick or, when there is none, a fallback that opens the label text as a link.
 */
package claims.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import android.content.Intent
import android.net.Uri
import app.profile3.ProfileMenuItem
import address.UnitResultAction
import app.ui.theme2.AppColors
import app.support.dpToSp

@Suppress("LongMethod")
@Composable
fun UploadFailedCard(
    isPending: Boolean,
    clickable: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    testTag: String = "claim_confirmation_upload_failed_card"
) {
    val context = LocalContext.current
    val wording = stringResource(id = R.string.claim_confirmation_upload_failed_blue_box_label)
    val iconCd = stringResource(id = R.string.claim_confirmation_upload_failed_icon_content_description)
    val buttonWording = stringResource(id = R.string.claim_confirmation_upload_failed_button_label)
    // isPending selects the in-progress reason string; otherwise the plain failure reason is used,
    // and both fill the same message slot.
    val failureReasonTitleId = if (isPending) {
        R.string.claim_confirmation_upload_in_progress_failed_reason
    } else {
        R.string.claim_confirmation_upload_failed_reason
    }
    val failureTitle = stringResource(id = failureReasonTitleId)
    // A caller's onClick always wins; otherwise an action opening the wording as a link (as
    // UrlLaunchAction's link kind does; that class waits on the premium upgrade's names) is built and
    // kept until the wording or context changes.
    val onClickAction = onClick ?: remember(wording, context) {
        {
            // runCatching drops any failure from startActivity, such as no app to handle the link,
            // so a tap cannot crash; FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity
            // context.
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(wording)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            // The explicit Unit gives the lambda the type () -> Unit rather than returning the
            // Result, so it matches onClick in the elvis expression.
            Unit
        }
    }
    // The outer item is passed enabled = false along with a remembered UnitResultAction(1) cast to
    // () -> Unit; the card's taps come from the row's own clickable below.
    ProfileMenuItem(
        modifier = modifier.fillMaxWidth().testTag(testTag),
        enabled = false,
        onClick = remember { UnitResultAction(1) } as () -> Unit
    ) {
        var buttonModifier = Modifier
            .fillMaxWidth()
            .background(AppColors.InfoBackground, RectangleShape)
        // clickable is added after the background, so the tap area covers the whole coloured box;
        // when clickable is false, a supplied onClick is never used.
        if (clickable) {
            buttonModifier = buttonModifier.clickable(onClick = onClickAction)
        }
        // semantics comes before padding so that, like the background, it spans the whole box; it
        // is remembered for each clickable and label pair.
        Row(
            modifier = buttonModifier
                .semantics(false, remember(clickable, buttonWording) { TestTagSemantics(clickable, buttonWording) })
                .padding(dimensionResource(id = 2131165318)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = 2131165659)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.phone_with_a_line),
                modifier = Modifier
                    .size(dimensionResource(id = 2131165316)),
                contentDescription = iconCd,
                tint = AppColors.InfoContent
            )
            // weight(1f) gives the message the leftover width so the arrow stays at the end; the
            // font size and line height are dimension resources converted with dpToSp.
            Text(
                text = failureTitle,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = AppColors.InfoContent,
                    fontSize = dpToSp(dimensionResource(id = 2131165276)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(id = 2131165980))
                )
            )
            if (clickable) {
                Icon(
                    painterResource(id = R.drawable.arrow_forward),
                    modifier = Modifier
                        .size(dimensionResource(id = 2131165659))
                        .testTag("claim_confirmation_upload_failed_arrow"),
                    contentDescription = null,
                    tint = AppColors.InfoContent
                )
            }
        }
    }
}
