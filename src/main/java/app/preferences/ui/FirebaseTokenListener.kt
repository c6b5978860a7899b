/*
 * Listens for a task that yields a String token. On success it logs receipt and launches
 * ClearFieldAction with the token in the view model's scope, so that work is cancelled together
 * with the view model.
 */
package app.preferences.ui

import app.sysator.ClearFieldAction
import app.sysator.PreferenceViewModel
import app.support.Logger2 as Logger
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

// =================================================
// FIREBASE LISTENER
// =================================================

class FirebaseTokenListener(private val viewModel: PreferenceViewModel) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed task is dropped here with no log and no retry.
        if (!task.isSuccessful) return
        val token: String? = task.result
        Logger.d("FireBaseToken received")
        val nonNullToken = token!!
        viewModel.viewModelScope.launch {
            ClearFieldAction(viewModel, nonNullToken).invoke()
        }
    }
}
