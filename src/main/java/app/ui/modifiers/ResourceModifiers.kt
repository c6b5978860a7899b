package app.ui.modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.support.buildTestTag
import resources.StringResources

/** Modifiers that compiled-form content lambdas build from resources. */
object ResourceModifiers {
    /** [modifier] tagged with [name] and the string [suffixId] (as buildTestTag joins them). */
    @JvmStatic
    fun withResource(suffixId: Int, composer: Composer, name: String, modifier: Modifier): Modifier =
        modifier.testTag(buildTestTag(name, StringResources.stringResource(composer, suffixId)))
}
