/*
 * Handles a file-picker result for a damage photo. For a single picked file, it launches
 * DamagePhotoAddLambda in scope, passing the file, the current slot, the sheet and upload states,
 * and onSelected.
 */
package createclaim.ui

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import app.ui.PickedFiles

import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoResultHandler(
    val scope: CoroutineScope,
    val photoSlot: MutableState<*>,
    val context: Context,
    val onSelected: (DamagePhotoSlot) -> Unit,
    val sheetState: SheetState,
    val uploadState: MutableState<*>
) : (PickedFiles) -> Unit {

    override fun invoke(result: PickedFiles) {
        // Any PickedFiles kind other than Single is ignored.
        if (result is PickedFiles.Single) {
            val selectedFile = result.file
            // The slot is read when the result arrives. With no slot selected, the file is
            // dropped; a non-null value that is not a DamagePhotoSlot throws ClassCastException.
            val currentPhotoSlot = photoSlot.value as DamagePhotoSlot? ?: return
            scope.launch(
                block = DamagePhotoAddLambda(
                    context = context,
                    file = selectedFile,
                    onSelected = onSelected,
                    photoSlot = currentPhotoSlot,
                    sheetState = sheetState,
                    uploadState = uploadState
                )
            )
        }
    }
}
