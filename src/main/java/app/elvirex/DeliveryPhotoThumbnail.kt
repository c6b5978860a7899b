/*
 * Shows the delivery photo centred in a full-width box whose height comes from the field-height
 * dimension resource. The thumbnail padding dimension is converted to pixels with the current
 * density, and that pixel value is handed to the event's bitmap builder. The image gets a
 * string-resource description, a modifier built from two more string resources, test tags exposed
 * as resource ids, and medium margin padding.
 */
package app.elvirex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.ixbedor.ElviRexEvent
import com.galberio.mobile.android.R

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI semantics
 * property.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DeliveryPhotoThumbnail(event: ElviRexEvent) {
    // This one dimension is read once and reused only for the pixel radius below.
    val contentPadding = dimensionResource(R.dimen.proof_of_delivery_thumbnail_padding)
    // The photo bitmap is built from a pixel value, not a Dp
    val cornerRadius = LocalDensity.current.run { contentPadding.toPx() }
    val thumbnailSize = dimensionResource(R.dimen.fortumo_field_height)

    Box(
        Modifier
            .height(thumbnailSize)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes last in the modifier chain, so the tagged, clickable area keeps the full
        // image bounds and the margin sits inside it.
        Image(
            bitmap = event.deliveryPhotoBitmap(cornerRadius),
            contentDescription = stringResource(R.string.proof_subtitle_expand),
            modifier = Modifier
                .toDeliveryPramsModifier(
                    stringResource(R.string.proof_subtitle_expand_tag),
                    stringResource(R.string.sp_click_proof_of_delivery_expand)
                )
                .semantics { testTagsAsResourceId = true }
                .padding(dimensionResource(R.dimen.margin_medium))
        )
    }
}
