/*
 * Asks the view model to load the pager's current document and the one after it, both under the
 * same claim number, each time preload is called.
 */
package app.claims.documentviewer

import androidx.compose.foundation.pager.PagerState
import claims.document.ClaimDocumentViewModel
import com.galberio.mobile.android.claims.details.model.ClaimDocument

class AdjacentDocumentPreloader(
    private val documents: List<ClaimDocument>,
    private val pagerState: PagerState,
    private val preloader: ClaimDocumentViewModel,
    private val claimNumber: String
) {
    // Loads the document on the current page and the one after it.
    fun preload() {
        // getOrNull gives null when currentPage is past the list, for example page 0 of an empty
        // list, so no load is requested then.
        val currentDocument = documents.getOrNull(pagerState.currentPage)
        if (currentDocument != null) {
            preloader.loadDocument(
                document = currentDocument,
                claimNumber = claimNumber
            )
        }

        // On the last page this index equals documents.size; with 3 documents on page 2 it asks
        // for index 3, gets null, and only the current document loads.
        val nextDocument = documents.getOrNull(pagerState.currentPage + 1)
        if (nextDocument != null) {
            preloader.loadDocument(
                document = nextDocument,
                claimNumber = claimNumber
            )
        }
    }
}
