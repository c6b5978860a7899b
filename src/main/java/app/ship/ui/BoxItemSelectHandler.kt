/*
 * Applies a tapped box preset to the package entry form. It logs the item, starts
 * CarouselSizeTracker on scope without waiting for it, and logs a trace event. It then writes a
 * PackageItem built from the preset into the EntryFieldViewModel and updates the wheel index and
 * entry fields. Position 0 then resets fields and rates, while any other position clears only the
 * weight and drops keyboard focus.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import app.shipping2.CardItem
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.support.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracing.TraceContext

class BoxItemSelectHandler(
    private val scope: CoroutineScope,
    private val boxItem: CardItem,
    private val model: EntryFieldViewModel,
    private val index: Int,
    private val focusState: FocusManager,
    private val context: Context
) : (CardItem) -> Unit {

    override fun invoke(clickedItem: CardItem) {
        Logger2.d("Package Detail Section onclick - Box Item: " + clickedItem)
        val boxItem = boxItem
        val model = model
        scope.launch { CarouselSizeTracker(clickedItem, model)() }
        TraceContext.AnalyticsLoggerHolder.get()?.logEvent("Box Size Changed (" + clickedItem.title + ")")
        val preset = clickedItem
        // Title and description come from the constructor's boxItem, preferring a literal string,
        // then a string resource, then empty; code, type and dimensions come from the clicked
        // item.
        val title = boxItem.title ?: boxItem.titleRes?.let { context.getString(it) } ?: ""
        val description = boxItem.description ?: boxItem.descriptionRes?.let { context.getString(it) } ?: ""
        val code = preset.code
        val packagingType = preset.packagingType
        val vendorBoxDimensionType = preset.sizeType
        val length = preset.length
        val width = preset.width
        val height = preset.height
        model.updatePackageValues(
            PackageItem(
                measurementUnit = code,
                weightUnit = length,
                boxLength = width,
                boxWidth = height,
                boxHeight2 = title,
                boxWidth2 = description,
                usesCustomPackage = packagingType,
                boxDimensionType = vendorBoxDimensionType
            )
        )
        model.updateWheelBoxIndex(index)
        model.updateEntryFields(vendorBoxDimensionType)
        // At position 0 fields and rates are cleared and package field 0 is marked clicked; at any
        // other position only the weight is cleared and focus is cleared with force set to true.
        if (index == 0) {
            model.clearFields()
            model.onPackageFieldClicked(0)
            model.clearRates()
        } else {
            model.clearWeight()
            focusState.clearFocus(true)
        }
    }
}
