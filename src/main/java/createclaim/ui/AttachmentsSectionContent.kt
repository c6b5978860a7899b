/*
 * Renders contact name, street, city and postal code as label and value rows, each preceded by a
 * divider, then a section title and the attachment list. When there are attachments, each one gets
 * a single-line label from resolveFileName. The same dimension resource sets both the gap above
 * the list and the spacing between items.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel

/** Displays the attachments file list with contact address info. */
@Composable
internal fun AnimatedVisibilityScope.AttachmentsSectionContent(
    contactName: String,
    streetAddress: String,
    city: String,
    postalCode: String,
    attachments: List<AttachmentUiModel>,
    emptyMessage: String,
) {
    Column(modifier = Modifier) {
        SectionDivider()
        LabeledValue(stringResource(2131822265), contactName)
        SectionDivider()
        LabeledValue(stringResource(2131822277), streetAddress)
        SectionDivider()
        LabeledValue(stringResource(2131822286), city)
        SectionDivider()
        LabeledValue(stringResource(2131822279), postalCode)
        SectionDivider()
        SectionTitle(stringResource(2131822268))
        Spacer(modifier = Modifier.padding(top = dimensionResource(2131165966)))
        // With no attachments only emptyMessage is shown, and the inner spaced column is never
        // created.
        if (attachments.isEmpty()) {
            StyledLabel(emptyMessage)
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165966))) {
                // index + 1 makes the position one-based. For example, the third attachment passes
                // resolveFileName a formatted string built with 3.
                attachments.forEachIndexed { index, attachment ->
                    StyledLabel(resolveFileName(attachment, stringResource(2131821660, index + 1)), maxLines = 1)
                }
            }
        }
    }
}
