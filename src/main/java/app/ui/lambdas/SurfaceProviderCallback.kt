package app.ui.lambdas

import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.lifecycle.viewModelScope
import app.sysator.ClearFieldAction
import app.sysator.PreferenceViewModel
import app.support.Logger2

/**
 * Callback for the TextureView preview surface and the Firebase token task.
 *
 * @param target Texture view implementation or ViewModel
 * @param state Surface or MutableState variable
 */
class SurfaceProviderCallback(
    val target: Any,
    val state: Any
) : OnCompleteListener<Any?>, CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * The surface is handed over with an executor from M.a_2, and the completer is finished from
     * the callback. The returned string is a description of the request.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val textureViewImpl = target as Y.G_2
        val surface = state as Surface

        H.b0_2.a("TextureViewImpl", "Surface set on Preview.")
        textureViewImpl.h.a(surface, M.a_2.a()) { result -> completer.set(result) }

        return "provideSurface[request=" + textureViewImpl.h + " surface=" + surface + "]"
    }

    override fun onComplete(task: Task<Any?>) {
        val viewModel = target as PreferenceViewModel
        val apiCount = state as androidx.compose.runtime.MutableState

        // An unsuccessful task returns without logging or any update.
        if (!task.isSuccessful) return
        val firebaseToken = task.result as String?
        Logger2.logMessage("FireBaseToken received")
        // A null token from a successful task throws NullPointerException here, before any save or
        // enrollment.
        firebaseToken!!
        // The save is launched without waiting, so enrollment runs alongside it rather than after
        // it.
        coroutines.CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ClearFieldAction(viewModel, firebaseToken, null), 3)
        submitEnrollmentAlerts(viewModel, apiCount, firebaseToken)
    }
}
