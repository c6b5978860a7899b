package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.support.AutomationStrings

/**
 * String resources by id. The Composer forms serve code written in the compiled shape, which
 * passes its composer by hand.
 */
object StringResources {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun get(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)

    @OptIn(InternalComposeApi::class)
    fun format(id: Int, arguments: Array<Any?>, composer: Composer): String =
        composer.consume(LocalContext).resources.getString(id, *arguments)

    @JvmStatic
    fun string(composer: Composer, id: Int): String = get(composer, id)

    @JvmStatic
    fun stringFor(composer: Composer, id: Int): String = get(composer, id)

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = get(composer, id)

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = get(composer, id)

    @JvmStatic
    fun resolve(composer: Composer, id: Int): String = get(composer, id)

    /** The automation name of the parts: joined with "_". */
    fun joinWithUnderscore(vararg part: String): String = AutomationStrings.joinWithUnderscore(*part)

    /** The test tag of an element: its name, "_" and the tag of its kind. */
    fun joinWithSuffix(name: String, suffix: String): String = AutomationStrings.appendSuffix(name, suffix)

    @Composable
    fun string(id: Int): String = stringResource(id)

    @Composable
    fun getString(id: Int): String = stringResource(id)

    @Composable
    fun text(id: Int): String = stringResource(id)

    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
