/*
 * Refreshes the edit state from nicknames using status. On first load, it also collects the
 * profile once.
 */
package app.membership3

import android.content.Context
import app.enrollment2.NameEditViewModel
import app.support.ContextUtils
import kotlinx.coroutines.CoroutineScope

class UpdateEditStateLambda(
    val viewModel: NameEditViewModel,
    val status: Boolean?,
    val context: Context,
) {

    suspend fun run() {
        viewModel.populateFromNicknames(status)
        if (viewModel.firstLoad) {
            ContextUtils.collectProfile(context)
            // Clearing the flag stops later runs from collecting the profile again.
            viewModel.firstLoad = false
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        UpdateEditStateLambda(viewModel, status, context).run()
    }
}
