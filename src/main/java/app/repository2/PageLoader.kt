/*
 * Forwards an id and name to DocumentFetcher.fetchDocument and returns its Result of bytes
 * unchanged.
 */
package app.repository2

import app.documents2.DocumentFetcher

class PageLoader(private val repository: DocumentFetcher) {
  suspend fun load(id: String, name: String): Result<ByteArray> = repository.fetchDocument(id, name)
}
