/*
 * Maps the shipping label state's data state onto LabelState's flags and label message through
 * positional DataStateHandler.Render callbacks.
 */
package label.ui

import androidx.compose.runtime.Composable
import app.screen.compose.DataStateHandler

internal object LabelScreen {

    @Composable
    fun Content(labelState: LabelState) {
        DataStateHandler.Render(
            labelState.shippingLabelState.value.dataState,
            {
                // This first callback sets both flags to true, and the other callbacks may set
                // them back to false.
                labelState.showError = true
                labelState.showLabel = true
            },
            {
                // A null state changes nothing; an eatn value becomes the label message and hides
                // the label, and a barcode image clears the error flag.
                labelState.shippingLabelState.value.state?.let {
                    it.eatn?.let { eatnString ->
                        labelState.labelMessage = eatnString
                        labelState.showLabel = false
                    }
                    it.barcodeImage?.let {
                        labelState.showError = false
                    }
                }
            },
            onError = {
                labelState.showError = false
            },
        )
    }
}
