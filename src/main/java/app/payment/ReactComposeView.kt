package app.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.facebook.react.uimanager.ThemedReactContext
import com.google.gson.Gson
import com.galberio.mobile.android.reactnative.nativemodules.ComposeViewProperties
import app.support.DefaultEnvironment
import app.ui.theme2.AppTheme

/**
 * ReactComposeView is an Android view that hosts Jetpack Compose UI inside React Native.
 *
 * It parses [propertiesJson] into `ComposeViewProperties` and renders the composable
 * registered for its `viewType`, falling back to the default entry. If rendering fails,
 * an error text is shown instead.
 *
 * @constructor Initializes a `ReactComposeView` with the given context.
 * @param context The ThemedReactContext used for the React Native environment.
 */
class ReactComposeView(context: ThemedReactContext) : AbstractComposeView(context) {
    /**
     * Backed by Compose state so setting propertiesJson triggers recomposition with the new value.
     */
    private val propertiesJsonState = mutableStateOf("{}")
    /**
     * Defaults to PROD until set.
     */
    var defaultEnv: DefaultEnvironment = DefaultEnvironment.PRODUCTION

    var propertiesJson: String
        get() = propertiesJsonState.value
        set(value) { propertiesJsonState.value = value }

    @Composable
    override fun Content() {
        AppTheme(false) {
            // Gson parse errors and rendering failures inside the catch block are shown as error
            // text in place of the view.
            runCatching {
                // Parse only when JSON changes
                val properties = remember(propertiesJson) {
                    Gson().fromJson(propertiesJson, ComposeViewProperties::class.java)
                }

                // Provide the embedded callback id to the rendered view
                CompositionLocalProvider(
                    RnEventSender.LocalEmbeddedCallbackId provides properties.embeddedCallbackId
                ) {
                    // Render the composable chosen by viewType
                    ComposeViewRenderer(properties = properties).Render()
                }
            }.exceptionOrNull()?.let { e ->
                Text(
                    text = "Failed to render composable: ${e.localizedMessage}",
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
