package coil3.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The modifier that the screens start their chains with: it leaves layout and drawing alone and
 * exposes the test tags below it as resource ids, so the automation tags the screens set can be
 * found from outside the app. [b] and [c] are the two names the callers use for it.
 */
object k_2 {
    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier.semantics { testTagsAsResourceId = true }

    @JvmStatic
    fun b(modifier: Modifier): Modifier = c(modifier)

    /** The same modifier under the name the address form's rows start with. */
    @JvmStatic
    fun rowDefaults(modifier: Modifier): Modifier = c(modifier)
}
