package components

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment

/** How the document picker opens: [allowMultiple] lets one pick hand back several files. */
data class BottomSheetConfig(val allowMultiple: Boolean)

/**
 * A sheet that picks documents from the device's photos or files and hands them back as
 * attachments, each with its shown name and size. Picking nothing leaves the sheet open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentPickerBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    config: BottomSheetConfig,
    onFilesPicked: (List<ObnoVioAttachment>) -> Unit,
) {
    val context = LocalContext.current
    val handOn = { uris: List<Uri> ->
        if (uris.isNotEmpty()) onFilesPicked(uris.map { attachmentOf(context, it) })
    }
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        handOn(if (config.allowMultiple) uris else uris.take(1))
    }
    val photos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        handOn(if (config.allowMultiple) uris else uris.take(1))
    }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text(
                text = stringResource(R.string.gallery),
                modifier = Modifier.fillMaxWidth().clickable { photos.launch("image/*") }.padding(16.dp)
            )
            Text(
                text = stringResource(R.string.file),
                modifier = Modifier.fillMaxWidth().clickable { files.launch(arrayOf("*/*")) }.padding(16.dp)
            )
        }
    }
}

/** The picked file as an attachment, named and sized as its provider reports it. */
private fun attachmentOf(context: Context, uri: Uri): ObnoVioAttachment {
    var name = uri.lastPathSegment.orEmpty()
    var size: Long? = null
    runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 && !c.isNull(it) }?.let { name = c.getString(it) }
                c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !c.isNull(it) }?.let { size = c.getLong(it) }
            }
        }
    }
    return ObnoVioAttachment(fileName = name, uri = uri, size = size)
}
