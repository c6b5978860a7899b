/*
 * Composable lambda that shows EditPasswordSuccess with the given nav controller, passing
 * showHeader through as its isSuccess flag.
 */
package app.editpassword.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
class TempPasswordContent(private val content: NavHostController, private val showHeader: Boolean) :
    @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        EditPasswordSuccess(navController = content, isSuccess = showHeader)
    }
}
