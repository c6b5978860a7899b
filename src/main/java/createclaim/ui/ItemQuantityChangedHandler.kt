package createclaim.ui

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState

/**
 * Accepts digits-only quantity text and forwards it as an UpdateItem event.
 */
class ItemQuantityChangedHandler(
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
        // Empty text counts as valid, so clearing the field is allowed and sends a quantity of 0.
        val isDigitsOnly = if (inputValue.isEmpty()) true else {
            inputValue.all { char ->
                Character.isDigit(char)
            }
        }
        if (isDigitsOnly && (inputValue.isEmpty() || inputValue.toIntOrNull() != null)) {
            textState.value = inputValue
            // A digit string too long for an Int is not taken, so the field keeps its previous text.
            val quantity = inputValue.toIntOrNull() ?: 0
            // The description, amount and flag stay as the item has them
            onChange(CreateClaimEvent.UpdateItem(item.id, item.toInput(quantity = quantity)))
        }
    }
}
