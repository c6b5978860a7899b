/*
 * A composable wrapper that renders SignUpTopBar with the navigation controller it was given.
 */
package app.signup3

import androidx.navigation.NavController as m
import androidx.compose.runtime.Composable

class SheetContentLambda(
    val sheetContent: m
) {
    @Composable
    operator fun invoke() {
        SignUpTopBar(sheetContent)
    }
}
