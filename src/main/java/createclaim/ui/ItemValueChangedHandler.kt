/*
 * Turns each edit of an item's declared-value text into an update of the shown text and an
 * UpdateItem event. Only strings that fit the decimal pattern are accepted.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState
import java.math.BigDecimal

class ItemValueChangedHandler(
    onChange: (CreateClaimEvent) -> Unit,
    item: PackageItemState,
    textState: MutableState<Any?>
) : Function1<String, Unit> {

    val onChange: (CreateClaimEvent) -> Unit
    val item: PackageItemState
    val textState: MutableState<Any?>

    init {
        this.onChange = onChange
        this.item = item
        this.textState = textState
    }

    override fun invoke(inputValue: String) {
        // The pattern allows up to ten integer digits and at most two decimals. For example,
        // "12.5" and "12." pass but "12.345" does not, and rejected input leaves the shown text
        // unchanged.
        val isValid = if (inputValue.isEmpty()) true else inputValue.matches(Regex("^\\d{0,10}(\\.\\d{0,2})?\$"))
        if (isValid) {
            textState.value = inputValue
            val id = item.id
            // Strings that the pattern allows but BigDecimal cannot parse, such as "." or the
            // empty string, send zero.
            val amount = inputValue.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // The description, quantity and flag stay as the item has them
            onChange(CreateClaimEvent.UpdateItem(id, item.toInput(declaredValue = amount)))
        }
    }
}
