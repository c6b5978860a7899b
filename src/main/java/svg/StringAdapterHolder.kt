/*
 * Holds a single Extras key for a nullable String, defaulting to null.
 */
package svg

import coil3.Extras

object StringAdapterHolder {
    val stringAdapter = Extras.Key<String?>(null)
}
