/*
 * Jackson type token for deserializing generic EWalletConfigResponse values.
 */
package app.ui.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse

class EWalletConfigResponseType : TypeReference<EWalletConfigResponse>()
