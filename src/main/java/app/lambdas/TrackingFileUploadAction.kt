/*
 * Starts a LabelFilesSaver for a tracking number in the view model's scope. invoke returns at
 * once, and the label and receipt results arrive later through the callback.
 */
package app.lambdas

import app.cancel.LabelCreatedViewModel
import app.cancel.LabelFilesSaver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TrackingFileUploadAction(
    val repository: LabelCreatedViewModel
) : (String, String, (Any?, Any?) -> Unit?) -> Unit {
    override fun invoke(
        fileDirectory: String,
        trackingNumber: String,
        callback: (Any?, Any?) -> Unit?
    ) {
        // Callback receives the saver's result: the label file's path and the receipt's.
        repository.viewModelScope.launch {
            LabelFilesSaver(fileDirectory, trackingNumber, repository) { label, receipt -> callback(label, receipt) }.save()
        }
    }
}
