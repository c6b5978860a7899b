/*
 * Sends one callback to one of three view models by kind. The branches format a guest label's
 * amount, record a notify-me selection, or toggle the lifetime option. Each branch casts the
 * target and the argument, so a mismatched pair throws.
 */
package app.lambdas

import app.brilevik.ShipOptionsViewModel
import app.cancel.UserDataViewModel
import app.model.parcel.GuestLabelInitialValues
import app.quarodex.NotifyMeTracker
import app.quarodex.TaldaRelViewModel
import app.support.AppConfig
import app.support.LocaleConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.NumberFormat

class ViewModelUpdateFunction(
    val target: ViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as UserDataViewModel
                val request = p1 as GuestLabelInitialValues
                val amount = request.amount
                val currencyCode = request.currencyCode
                // A currency code that matches nothing in AppConfig.countryList gives an empty
                // symbol, while a null code falls back to the dollar sign.
                val currencySymbol = if (currencyCode != null) {
                    AppConfig.countryList
                        .filter { it.currencyCode == currencyCode }
                        .firstOrNull()
                        ?.currencySymbol ?: ""
                } else {
                    "\$"
                }
                // The amount is read as minor units: "1250" becomes 12.5, which a US-style locale
                // formats as "12.50", shown as "$ 12.50". A non-numeric string throws
                // NumberFormatException.
                val formatted = if (!amount.isNullOrEmpty()) {
                    // The symbol is stripped from the locale format and prepended separately.
                    val format = NumberFormat.getCurrencyInstance(LocaleConfig.appLocale) as DecimalFormat
                    val symbols = format.decimalFormatSymbols
                    symbols.currencySymbol = ""
                    format.decimalFormatSymbols = symbols
                    val value: String? = format.format(amount.toDouble() / 100.0)
                    "$currencySymbol ${value ?: "0.0"}"
                } else {
                    "N/A"
                }
                viewModel.formattedAmount.value = formatted
            }
            1 -> {
                val viewModel = target as TaldaRelViewModel
                val selection = p1 as Int
                // The state is replaced with a copy so that observers see a new value, and then
                // the tracker runs in the view model's scope.
                viewModel.mutableState.value = viewModel.state.value.copy(notifyMeSelection = selection)
                viewModel.viewModelScope.launch(block = NotifyMeTracker(selection, viewModel, null))
            }
            else -> {
                val viewModel = target as ShipOptionsViewModel
                val checked = p1 as Boolean
                // Checking or unchecking the option always resets lifetimeQuantity to 1.
                viewModel.updateAppliedOptions(
                    viewModel.appliedOptionsState.value.copy(lifetimeChecked = checked, lifetimeQuantity = 1)
                )
            }
        }
        return Unit
    }
}
