/*
 * Holds one shared composable lambda that draws a Text showing the localized error_text string
 * resource.
 */
package app.ui.delivery

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R

object ComposableSingletons {
    /**
     * As a val on an object, the same lambda instance goes to every caller; stringResource is
     * composable, so the lambda can only run inside a composition.
     */
    val errorTextContent: @Composable () -> Unit =
        {
            Text(text = stringResource(R.string.error_text))
        }
}
