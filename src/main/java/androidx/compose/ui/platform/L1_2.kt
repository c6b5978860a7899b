package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** The test tag modifier under the name that the callers use: [a] is Modifier.testTag. */
object L1_2 {
    @JvmStatic
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
