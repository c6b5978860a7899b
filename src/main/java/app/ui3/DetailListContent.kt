/*
 * Builds the receipt detail list as a function over LazyListScope that adds two items, a header
 * and then a padded column of summary, payment section, address and footer. Whether the notice,
 * contact rows and link rows appear depends on paymentFlowType. Every section reads the same
 * ReceiptUserState, and only the footer gets the content callback.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import receipt.ReceiptUserState

/**
 * Implements the function type, so an instance can be passed directly wherever a LazyListScope
 * lambda is expected.
 */
class DetailListContent(
    private val content: (String, SnackbarDuration, String) -> Unit,
    private val state: ReceiptUserState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The header is its own list item, above the column below.
        lazyColumn.item { MenuPresenter.header() }
        lazyColumn.item {
            Column(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.theme2_spacing_medium),
                    vertical = dimensionResource(R.dimen.theme2_spacing_tiny_plus)
                )
            ) {
                val details = state.initialValue

                MenuPresenter.summary(state)
                MenuPresenter.divider()

                // Flow types 5 through 8 show the notice; any other value, such as 4 or 9, skips
                // it.
                if (details.paymentFlowType == 5 || details.paymentFlowType == 6 || details.paymentFlowType == 7 || details.paymentFlowType == 8) {
                    MenuPresenter.flowNotice()
                }
                DetailItemFactory.Content(state)

                MenuPresenter.divider()
                DetailSection.Content(state = state)
                MenuPresenter.divider()

                if (details.paymentFlowType == 5 || details.paymentFlowType == 6 || details.paymentFlowType == 7 || details.paymentFlowType == 8) {
                    ContactRows(state = state)
                }

                // Every flow type except 5 gets link rows, so type 5 shows contact rows only,
                // while 6, 7 and 8 show both.
                if (details.paymentFlowType != 5) {
                    LinkRows(state = state)
                }

                AddressSectionContent(state = state)
                MenuPresenter.footer(content)
            }
        }
    }
}
