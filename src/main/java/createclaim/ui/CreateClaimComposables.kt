@file:JvmName("CreateClaimComposables")

package createclaim.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.address7.ContactAddress
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.NotificationPreference
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole

// The create-claim steps' sections: the contact's address, the notifications choice, an
// attachment's list entry, the issue summary and the confirmation check row (their compiled-form
// callers are AddressSummaryContentLambda, ContactInfoContentLambda, AttachmentRemoveContent,
// IssueDetailsContentLambda and ToggleContentLambda; RequesterRoleDamagedLambda calls IssueHeader).

/** The contact's address, one line each for the street lines, city/state/postal code and country. */
@Composable
fun AddressSection(address: ContactAddress) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Empty lines are left out, so a short address leaves no gaps.
        listOf(
            address.addressLine1,
            address.addressLine2,
            address.addressLine3,
            "${address.city} ${address.state} ${address.postalCode}".trim(),
            address.countryCode,
        ).filter { it.isNotBlank() }.forEach { line ->
            Text(text = line, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The way the claim's notifications are sent (e-mail or text) and to where, with an edit link. */
@Composable
fun NotificationsSection(contactInfo: ContactInfoState, onEdit: () -> Unit) {
    val destination = when (contactInfo.notificationPreference) {
        NotificationPreference.Email -> contactInfo.contactInfo.email
        NotificationPreference.Sms -> contactInfo.contactInfo.profilePhoneNumber
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = contactInfo.notificationPreference.name,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(text = destination, style = MaterialTheme.typography.bodyMedium)
        }
        TextButton(onClick = onEdit) {
            Text(text = stringResource(R.string.change))
        }
    }
}

/** The attachment numbered [index] (from 0) by its file name, with a button that runs [onRemove]. */
@Composable
fun AttachmentListItem(index: Int, attachment: AttachmentUiModel, onRemove: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "${index + 1}. ${attachment.fileName}",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = onRemove) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/** What the claim is about: the requester's role, the issue, its kind and where the package is. */
@Composable
fun IssueHeader(
    role: RequesterRole,
    issueType: IssueType,
    subtype: ProblemSubtype,
    packageLocation: PackageLocation,
    onRole: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onRole)) {
        Text(text = issueType.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(text = subtype.name, style = MaterialTheme.typography.bodyMedium)
        Text(text = role.name, style = MaterialTheme.typography.bodyMedium)
        Text(text = packageLocation.name, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A check box row; a tap anywhere on it runs [onToggle]. */
@Composable
fun ConfirmationRow(onToggle: () -> Unit, checked: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(vertical = dimensionResource(R.dimen.extra_very_small_padding)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
    }
}
