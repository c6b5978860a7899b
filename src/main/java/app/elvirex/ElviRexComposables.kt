/*
 * Lays out one padded, vertically centred row of the proof-of-delivery card: error placeholder,
 * title, empty placeholder. As a ColumnScope extension it must be called inside a Column.
 */
package app.elvirex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R

internal object CardContent {
    @Composable
    fun ColumnScope.cardContent() {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.proof_of_delivery_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryPhotoComposables.ErrorPlaceholder()
            // Weight 1f gives the title all the width left after both placeholders, which pushes
            // them to the row's ends.
            DeliveryPhotoComposables.ProofTitle(modifier = Modifier.weight(1f))
            DeliveryPhotoComposables.EmptyPlaceholder()
        }
    }
}
