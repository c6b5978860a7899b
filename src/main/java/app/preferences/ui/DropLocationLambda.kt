package app.preferences.ui

import androidx.lifecycle.viewModelScope
import app.melronix.viewmodel.StoreLocatorViewModel
import app.melronix.viewmodel.ConfirmLocationAction
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import coroutines.CoroutineLauncher
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Cases 0 to 3 apply the captured string as a semantics tag; any other case launches the
 * location confirmation for the selected drop location in the view model's scope.
 */
class DropLocationLambda(
    val captured: Any,
    val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (caseIndex) {
            // Any other case needs a StoreLocatorViewModel captured and a DropLocationModel
            // argument, or the casts throw.
            0, 1, 2, 3 -> SemanticsHelper.i(captured as String, obj as SemanticsPropertyReceiver)
            else -> {
                val viewModel = captured as StoreLocatorViewModel
                val model = obj as DropLocationModel
                // The work runs in viewModelScope, so it is cancelled with the view model rather
                // than the composition.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ConfirmLocationAction(viewModel, model, null),
                    3,
                )
            }
        }
    }
}
