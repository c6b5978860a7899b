/*
 * Draws one pager page by finding its document's status in the shared map, keyed by file external
 * id, and passing that status to showContentState.
 */
package app.claims.documentviewer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import claims.document.FieldStringBuilder as DocumentStatus
import com.galberio.mobile.android.claims.details.model.ClaimDocument

class DocumentPageContent(
    private val documents: List<ClaimDocument>,
    private val documentStatuses: State<Map<String, DocumentStatus>>
) {

    @Composable
    fun Page(
        page: Int
    ) {
        // Indexing throws if page is outside documents, so callers must pass a valid index.
        val document = documents[page]

        // A document without an entry yet falls back to Initial.
        val documentStatus = documentStatuses.value[document.fileExternalFileId]
            ?: DocumentStatus.Initial

        showContentState(
            contentState = documentStatus
        )
    }
}
