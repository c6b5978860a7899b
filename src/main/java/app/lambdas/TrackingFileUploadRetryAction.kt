/*
 * Uses the same save path as the first-attempt action: a LabelFilesSaver launched in the view
 * model's scope, with its label and receipt forwarded unchanged to the callback.
 */
package app.lambdas

import app.cancel.LabelCreatedViewModel
import app.cancel.LabelFilesSaver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TrackingFileUploadRetryAction(
    val repository: LabelCreatedViewModel
) : (String, String, (Any?, Any?) -> Unit?) -> Unit {
    override fun invoke(
        fileDirectory: String,
        trackingNumber: String,
        callback: (Any?, Any?) -> Unit?
    ) {
        repository.viewModelScope.launch {
            LabelFilesSaver(fileDirectory, trackingNumber, repository) { label, receipt -> callback(label, receipt) }.save()
        }
    }
}
