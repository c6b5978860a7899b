package app.locator

import androidx.compose.material3.SheetValue as k6_2
/**
 * Reports the sheet as visible in every state except Hidden.
 */
class SheetVisibilityPredicate : (k6_2) -> Boolean {
    override fun invoke(value: k6_2): Boolean = value != k6_2.Hidden
}
