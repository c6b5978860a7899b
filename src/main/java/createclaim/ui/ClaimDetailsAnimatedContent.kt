/*
 * Renders the lower part of the claim details view inside an animated visibility scope: the
 * remaining package rows, any attached files and, for lost-item claims, a confirmation row. All
 * data and callbacks arrive through the constructor. The content is drawn by calling the instance
 * with an AnimatedVisibilityScope as receiver.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState

class ClaimDetailsAnimatedContent(
    private val items: List<PackageItemState>,
    private val attachments: List<AttachmentUiModel>,
    private val issueType: IssueType,
    private val isEnabled: Boolean,
    private val onContinue: () -> Unit,
    private val onItemClick: () -> Unit,
    private val onTextChange: (String) -> Unit,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Skips the first item, so only the second and later items are drawn here; with zero
            // or one item no row appears. Each row gets a divider above it, and isLast is always
            // false.
            items.drop(1).forEach { packageItemState ->
                SectionDivider()
                PackageItemRow(
                    packageItemState = packageItemState,
                    isLast = false,
                    onItemClick = onItemClick,
                )
            }
            if (attachments.isNotEmpty()) {
                SectionDivider()
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        dimensionResource(id = R.dimen.extra_small_padding),
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Attachment numbers start at one, so the first attachment shows 1 and the
                    // third shows 3. Removing an attachment passes its uri to onTextChange.
                    attachments.forEachIndexed { index, attachmentUiModel ->
                        AttachmentItem(
                            index = index + 1,
                            attachmentUiModel = attachmentUiModel,
                            onRemove = { onTextChange(attachmentUiModel.uri) },
                        )
                    }
                }
            }

            // The divider and confirmation row appear only for IssueType.Lost, and isEnabled is
            // passed through to the row unchanged.
            if (issueType == IssueType.Lost) {
                SectionDivider()
                ConfirmationRow(
                    onClick = onContinue,
                    isEnabled = isEnabled,
                )
            }
        }
    }
}
