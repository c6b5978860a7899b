/*
 * Keeps composable lambdas as stored values, so every use shares one instance instead of building
 * a new lambda at each call site.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ship.ui.LogoPlaceholder

internal object EntryPointComposables {

    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.advanced_search_title))
    }

    /**
     * The LazyItemScope receiver lets it go straight in as an item's content.
     */
    val itemPlaceholder: @Composable LazyItemScope.() -> Unit = {
        LogoPlaceholder.Content()
    }

}
