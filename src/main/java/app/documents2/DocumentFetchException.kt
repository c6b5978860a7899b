package app.documents2

/**
 * Exception wrapper for document fetch errors.
 */
class DocumentFetchException(
    val statusCode: Int,
    val errorCode: String?,
    message: String
) : Exception(message)
