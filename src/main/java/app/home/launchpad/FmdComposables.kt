/*
 * Keeps one composable lambda in an object, so every caller shares the same instance rather than
 * creating a new lambda on each use.
 */
package app.home.launchpad

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R

// Full-width spacer used as a lazy list item
object FmdComposables {

    /**
     * The height reads the margin_large dimension resource during composition, so it follows the
     * current configuration.
     */
    val cachedComposable: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.margin_large))
        )
    }
}
