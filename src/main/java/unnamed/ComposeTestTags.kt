package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The composable form of [ComposeTestTagUtil.withTestTag], which takes its Composer by hand: Kotlin
 * screens call it without one.
 */
object ComposeTestTags {
    @Composable
    fun withTestTag(js: Int, modifier: Modifier, parentKey: String): Modifier =
        ComposeTestTagUtil.withTestTag(js, currentComposer, modifier, parentKey)
}
