package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * The app's own semantics keys that the screens' semantics blocks set, as the tree's other key
 * files (app/dtx/semantics/DtSemanticsKeys.kt) do.
 */
object SemanticsKeys {
    /** Carries the option that a node shows. */
    val optionKey: SemanticsPropertyKey<SemanticsOption> = SemanticsPropertyKey("optionKey")
}
