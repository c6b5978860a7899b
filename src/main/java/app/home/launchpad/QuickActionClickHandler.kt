/*
 * Handles a summary card quick action of a given type. It first passes the type to onTypeSelected,
 * then launches SummaryCardCtaLogger in the scope, and finally calls the view model's
 * onPackageCountClicked with the same callback and 0.
 */
package app.home.launchpad

import app.account3.HomeViewModel
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class QuickActionClickHandler(
    private val onTypeSelected: (String) -> Unit,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(type: String) {
        onTypeSelected.invoke(type)
        scope.launch(block = SummaryCardCtaLogger(viewModel))
        viewModel.onPackageCountClicked(context, onTypeSelected, 0)
    }
}
