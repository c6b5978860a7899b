package components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.ui.UploadConfig
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment

/** The document picker sheet for one attachment at a time: each file picked is handed on by itself. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentPickerSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    config: UploadConfig,
    onAttachmentPicked: (ObnoVioAttachment) -> Unit,
) {
    DocumentPickerBottomSheet(sheetState, onDismiss, BottomSheetConfig(config.allowMultiple)) { picked ->
        picked.forEach(onAttachmentPicked)
    }
}
