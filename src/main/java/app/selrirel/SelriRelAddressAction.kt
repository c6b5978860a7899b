package app.selrirel

import selrirel.presentation.SelriRelViewModel
import android.content.Context
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress

/**
 * Action that delegates to [SelriRelViewModel.formatAddress].
 */
class SelriRelAddressAction(
    viewModel: SelriRelViewModel
) : (SelriRelAddress, Context) -> String {

    /**
     * The viewModel constructor argument is never stored or used here. Formatting goes through the
     * static formatAddress on SelriRelViewModel, so the action holds no state.
     */
    override fun invoke(selriRelAddress: SelriRelAddress, context: Context): String {
        return SelriRelViewModel.formatAddress(selriRelAddress, context)
    }
}
