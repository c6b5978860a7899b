package app.address.correction

import app.actions.CenterTagsTransferFunction as PayPalPaymentFinder
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

 /**
  * The default formatter is a PayPalPaymentFinder instance used as an (AddressInfo) -> String
  * function.
  */
 data class JaldeLinSuggestionsEvents(val formatSuggestion: (AddressInfo) -> String = PayPalPaymentFinder()) {
     /** The label a suggestion shows under: [formatSuggestion] under the name the screen calls. */
     fun addressLabel(suggestion: AddressInfo): String = formatSuggestion(suggestion)
 }
