/*
 * Fetches metadata for one delivery photo id and name from the draft store. On success it stores
 * the result in the intro state. On failure it applies CreateClaimFunction kind 0, which clears
 * the metadata and sets the photo error.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.DeliveryPhotoMetadata

class FetchPhotoMetadataLambda(
    private val viewModel: CreateClaimViewModel,
    private val photoId: String,
    private val photoName: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.getDraftStore().fetchMetadata(photoId, photoName)
        result.onSuccess { metadata: DeliveryPhotoMetadata ->
            viewModel.updateIntro { copy(photoMetadata = metadata) }
        }
        result.onFailure {
            viewModel.updateIntro(CreateClaimFunction(viewModel, 0))
        }
    }
}
