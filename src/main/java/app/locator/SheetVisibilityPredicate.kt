/*
 * Returns true for every sheet value except Hidden, including PartiallyExpanded.
 */
package app.locator

import androidx.compose.material3.SheetValue
class SheetVisibilityPredicate : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean = value != SheetValue.Hidden
}
