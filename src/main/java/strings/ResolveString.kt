package strings

import androidx.compose.runtime.Composer
import resources.StringResources

/**
 * The string [id] formatted with [arg], as code written in the compiled shape reads it: the
 * replace group [key] is opened here and closed by the caller after the values it remembers.
 */
fun resolveString(id: Int, key: Int, composer: Composer, arg: String): String {
    composer.startReplaceGroup(key)
    return StringResources.format(id, arrayOf(arg), composer)
}
