package app.ui

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import app.cancel.LabelCreatedViewModel
import receipt.ReceiptUserState
import kotlinx.coroutines.launch

/**
 * Two-argument callbacks selected by [kind]: kinds 0, 2 and 3 redraw a composable,
 * kind 1 starts loading the international forms for a transaction.
 */
class ScreenContentAdapter(
    private val kind: Int,
    private val target: Any
) : (Any?, Any?) -> Unit {

    /**
     * Shortcut for kind 1, which loads international forms.
     */
    constructor(viewModel: LabelCreatedViewModel) : this(1, viewModel)

    /**
     * For the composable kinds, first must be the Composer; second is unused.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> { val t = target as TextFieldConfig
                TextFieldView.TextField(t, first as Composer, updateChangedFlags(1)) }
            1 -> { val t = target as LabelCreatedViewModel
                val transactionId = first as String
                val internationFormsRequest = second as InternationalFormsRequest
                // Loads on the view model's scope, so the work is cancelled when the view model is
                // cleared; the caller's request in second is sent.
                t.viewModelScope.launch { t.loadInternationalForms(transactionId, internationFormsRequest) } }
            2 -> { val t = target as ReceiptUserState
                app.ui3.ContactRows(t, first as Composer, updateChangedFlags(1)) }
            else -> { val t = target as NavController
                app.accounts.list.Footer(t, first as Composer, updateChangedFlags(1)) }
        }
    }
}
