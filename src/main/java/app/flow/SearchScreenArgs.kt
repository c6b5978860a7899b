/*
 * Holds the navigator, Android context and back callback that the search handlers take.
 */
package app.flow

import android.content.Context
import app.navigation.DeepLinkNavigator

class SearchScreenArgs(
    val handler: DeepLinkNavigator,
    val context: Context,
    val onBackClick: () -> Unit
    )
