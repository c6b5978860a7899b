/*
 * Loads a string array resource by id from the context's resources.
 */
package createclaim.ui

import android.content.Context

object ResourceStringArrays {
    fun getStringArray(context: Context, expression: String, arrayResId: Int): Array<String> {
        return context.resources.getStringArray(arrayResId)
    }
}
