package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** [ComposeIndexUtils.withStringTag] as Kotlin composables call it: the string [key]'s text tags [modifier] after [tag]. */
object ComposeIndexTags {
    @Composable
    fun withStringTag(key: Int, tag: String, modifier: Modifier): Modifier =
        ComposeIndexUtils.withStringTag(key, currentComposer, tag, modifier)
}
