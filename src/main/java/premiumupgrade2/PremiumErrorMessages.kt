/*
 * Turns a premium API error code into text to show the user. The code is looked up in a fixed map
 * from codes to string resources, and the resource is read through the given Context. A code that
 * is null or not in the map falls back to the general something-went-wrong string, and so does a
 * resource that reads as empty. One resource is a format string, filled with RuntimeInfo.get().
 */
package premiumupgrade2

import android.content.Context

import appinfo.RuntimeInfo

import com.galberio.mobile.android.R

/**
 * Utility object to map Premium API error codes to user-friendly string resources.
 */
object PremiumErrorMessages {
    /**
     * Returns user-friendly error message based on API error code.
     */
    fun getErrorMessage(
        context: Context,
        errorCode: String?,
    ): String {
        // The map is rebuilt on each call. mapOf keeps the last pair for a repeated key, so "1012"
        // gives txt_error_message_1012_member, and "1029-3", "2000" and "1000-10" give
        // txt_error_message_1029_3_6. The earlier pairs for those keys have no effect.
        val errorMessagesMap =
            mapOf(
                "1000" to R.string.txt_error_message_1000,
                "1012" to R.string.txt_error_message_1012,
                "1036" to R.string.txt_error_message_1036,
                "1057" to R.string.txt_error_message_1057,
                "1074" to R.string.txt_error_message_1074,
                "1092" to R.string.txt_error_message_1092,
                "1098" to R.string.txt_error_message_1098,
                "1318" to R.string.txt_error_message_1318,
                "1323" to R.string.txt_error_message_1323,
                "1324" to R.string.txt_error_message_1324,
                "1325" to R.string.txt_error_message_1325,
                "1358" to R.string.txt_error_message_1358,
                "1396" to R.string.txt_error_message_1396,
                "1404" to R.string.txt_error_message_1404,
                "1405" to R.string.txt_error_message_1405,
                "1406" to R.string.txt_error_message_1406,
                "1445" to R.string.txt_error_message_1445,
                "1000-47" to R.string.txt_error_message_1000_47,
                "2000" to R.string.txt_error_message_2000_generic,
                "1000-10" to R.string.txt_error_message_2000_generic,
                "1029-3" to R.string.txt_error_message_2000_generic,
                "1341A" to R.string.txt_error_message_1341A,
                "1012" to R.string.txt_error_message_1012_member,
                "1029-3" to R.string.txt_error_message_1029_3_6,
                "1029-5" to R.string.txt_error_message_1029_3_6,
                "2000" to R.string.txt_error_message_1029_3_6,
                "1000-10" to R.string.txt_error_message_1029_3_6,
                "1029" to R.string.txt_error_message_1029_3_6,
            )

        // Keys match only exactly, so "1029-4" gives null here rather than the entry for "1029".
        val messageId = errorMessagesMap[errorCode]
        return (
            messageId?.let {
                // Only this resource is formatted, with RuntimeInfo.get() as its argument.
                if (it == R.string.txt_error_message_1012_member) {
                    context.getString(it, RuntimeInfo.get())
                } else {
                    // A missing id becomes "" above, so it ends in
                    // txt_premium_something_went_wrong through ifEmpty, just as an empty resource
                    // string does.
                    context.getString(it)
                }
            } ?: ""
        ).ifEmpty { context.getString(R.string.txt_premium_something_went_wrong) }
    }
}
