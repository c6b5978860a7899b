/*
 * A sealed set of validation failures. Each one pairs a string resource id with format arguments,
 * which getMessage resolves through a Context.
 */
package app.support

import android.content.Context

sealed class ValidationError(
    open val messageResId: Int,
    open val formatArgs: Array<out Any> = emptyArray()
) {
    data class FileTooLarge(
        val maxSizeMB: Int = 10
    ) : ValidationError(
        messageResId = R.string.error_file_too_large,
        formatArgs = arrayOf(maxSizeMB)
    )

    /**
     * The allowed types are joined with ", " into a single format argument.
     */
    data class InvalidFileType(
        val allowedTypes: List<String>
    ) : ValidationError(
        messageResId = R.string.error_file_type_unsupported,
        formatArgs = arrayOf(allowedTypes.joinToString())
    )

    data class Unknown(
        val throwable: Exception
    ) : ValidationError(
        messageResId = R.string.error_unknown
    )

    data object InvalidFileContent : ValidationError(
        messageResId = R.string.error_invalid_file_content
    )

    fun getMessage(context: Context): String {
        return if (formatArgs.isEmpty()) {
            context.getString(messageResId)
        } else {
            // Arguments are spread as varargs: FileTooLarge passes its Int, and InvalidFileType
            // passes one joined string.
            context.getString(messageResId, *formatArgs)
        }
    }
}
