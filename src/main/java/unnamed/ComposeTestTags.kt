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
    fun withTestTag(testTag: Int, modifier: Modifier, contentDescription: String): Modifier =
        ComposeTestTagUtil.withTestTag(testTag, currentComposer, modifier, contentDescription)

    /** The same tag, with the name before the modifier. */
    @Composable
    fun withTestTag(resId: Int, baseTag: String, modifier: Modifier): Modifier = withTestTag(resId, modifier, baseTag)

    /** The same tag, as the delete-profile screen names it. */
    @Composable
    fun describedBy(resId: Int, baseTag: String, modifier: Modifier): Modifier = withTestTag(resId, modifier, baseTag)

    /** The same tag, as the text-alerts card names it. */
    @Composable
    fun withTag(testTag: Int, modifier: Modifier, contentDescription: String): Modifier = withTestTag(testTag, modifier, contentDescription)
}
