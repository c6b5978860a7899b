package app.ui.platform

import androidx.compose.ui.platform.TextToolbar as N1_2
import androidx.compose.ui.platform.TextToolbarStatus as O1_2

/**
 * The init block reads O1_2.Hidden and discards the result.
 */
object HiddenViewCompositionStrategy : N1_2 {
    init {
        O1_2.Hidden
    }
}
