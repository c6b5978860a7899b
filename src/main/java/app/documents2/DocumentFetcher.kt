package app.documents2

/**
 * Interface for fetching documents from the backend.
 */
interface DocumentFetcher {
    /**
     * Implementations report failures inside the Result instead of throwing.
     */
    suspend fun fetchDocument(
        documentId: String,
        claimNumber: String
    ): Result<ByteArray>
}
