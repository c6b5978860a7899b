/*
 * Dispatches one-argument callbacks on an integer kind. The same class serves as an IME action for
 * a text field config, an upgrade-type selection for one view model, a toggle setter for another,
 * and a web view store otherwise. The target and argument are cast for each kind, so a mismatched
 * pairing throws ClassCastException.
 */
package app.ui

import android.webkit.WebView
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.lifecycle.viewModelScope
import app.brilevik.ShipOptionsViewModel
import app.quarodex.TaldaRelViewModel
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType
import com.galberio.mobile.android.util.adobetarget.storeWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Shared one-argument action; [kind] selects which action is run against [target].
 */
class ActionLambda(private val target: Any, private val kind: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // Any kind other than 0, 1 or 2, including negative values, falls through to the web view
        // branch.
        when (kind) {
            0 -> {
                val config = target as TextFieldConfig
                // The argument is cast only to check its type; the keyboard scope itself is not
                // used.
                p1 as KeyboardActionScope
                config.onImeAction()
                return Unit
            }
            1 -> {
                val viewModel = target as TaldaRelViewModel
                val type = p1 as TaldaRelType
                // Replacing the state with a copy records the new selection and clears any
                // previous error message in a single assignment.
                viewModel.mutableUiState.value = viewModel.uiState.value.copy(
                    selectedUpgradeType = type,
                    errorMessage = null,
                )
                // Tracking runs asynchronously in the view model's scope after the state update,
                // so the call returns Unit without waiting for it.
                viewModel.viewModelScope.launch { viewModel.trackUpgradeOption(type) }
                return Unit
            }
            2 -> {
                val viewModel = target as ShipOptionsViewModel
                viewModel.toggleState.value = p1 as Boolean
                return Unit
            }
            else -> {
                // The target must be an ObjectRef of a nullable WebView, and this generic cast is
                // not checked at runtime. Whatever storeWebView returns is passed back as the
                // result.
                @Suppress("UNCHECKED_CAST")
                return storeWebView(target as Ref.ObjectRef<WebView?>, p1 as WebView)
            }
        }
    }
}
