package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

/**
 * Tells why documents were not added: none of them ([allFailed]) or only some, and whether the
 * upload broke off while it was still running ([interrupted]).
 */
@Composable
fun UploadFailureNotice(allFailed: Boolean, interrupted: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = stringResource(if (allFailed) R.string.claim_confirmation_upload_failed_blue_box_label else R.string.add_claim_documents_upload_status_failed_title),
            style = MaterialTheme.typography.titleSmall,
            color = AppColors.Error,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(
            text = stringResource(if (interrupted) R.string.claim_confirmation_upload_in_progress_failed_reason else R.string.claim_confirmation_upload_failed_reason),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}
