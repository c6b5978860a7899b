package app.accessibility

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import resources.StringResources

/** Accessibility modifiers in the compiled form that screens passing their composer by hand call. */
object AccessibilityModifiers {
    /** [modifier] tagged with the string [tagId] for automation and read out as [description]. */
    @JvmStatic
    fun withDescription(tagId: Int, composer: Composer, description: String, modifier: Modifier): Modifier =
        modifier.testTag(StringResources.stringResource(composer, tagId)).semantics { contentDescription = description }
}
