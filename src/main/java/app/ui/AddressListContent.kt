/*
 * Composable content object that wraps StoreSettingsContent in a Surface whose size comes from
 * V0_2.t applied to k_2.c(Modifier) and the keyboard_height dimension, with corners rounded by the
 * elevation dimension. Every constructor value is forwarded unchanged and in the same order, so
 * the caller and StoreSettingsContent share the same selection, visibility and query state
 * objects.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import android.content.Context
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import coil3.compose.k_2

class AddressListContent(
    val context: Context,
    val items: List<DefaultEnvironment>,
    val itemDetails: List<DefaultVAEnvironment>,
    val onItemSelected: (Int, Int, Boolean) -> Unit,
    val onDismiss: () -> Unit,
    val selectionState: MutableIntState,
    val isVisible: MutableState<Boolean>,
    val queryState: MutableIntState
) : Function2<Composer, Int, Unit> {
    /**
     * Neither composer nor flags is read here; all input comes from the fields captured at
     * construction.
     */
    override fun invoke(composer: Composer, flags: Int) {
        Surface(
            modifier = V0_2.t(
                k_2.c(Modifier),
                dimensionResource(R.dimen.keyboard_height)
            ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.elevation)),
            content = {
                StoreSettingsContent(
                    context,
                    items,
                    itemDetails,
                    onItemSelected,
                    onDismiss,
                    selectionState,
                    isVisible,
                    queryState
                )
            }
        );
    }
}
