package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEffect
import kotlinx.coroutines.flow.update

/** Internal: loads the delivery photo metadata into the issue details; shows a snackbar when loading fails. */
internal suspend fun CreateClaimViewModel.PhotoMetadataUpdater(claimId: String, claimNumber: String) {
    // Only one of the two branches runs: success writes the metadata into issue details, failure
    // leaves state untouched and only sends a snackbar effect.
    draftStore.fetchMetadata(claimId, claimNumber)
        .onSuccess { metadata ->
            _state.update { current ->
                current.copy(
                    issueDetails = current.issueDetails.copy(photoUploadMetadata = metadata),
                )
            }
        }
        .onFailure { e ->
            // Falls back to a generic message when the error carries none.
            val fallback = e.localizedMessage ?: strings.get(2131821705)
            // Sending suspends until the effect channel accepts it, so this function does not
            // return before the snackbar is queued.
            effects.send(CreateClaimEffect.ShowSnackBar(fallback))
        }
}
