/*
 * Lets Jackson read JSON into EWalletConfigResponse by capturing that type in a TypeReference
 * subclass.
 */
package app.claims2

import com.fasterxml.jackson.core.type.TypeReference
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse

class EWalletConfigTypeReference: TypeReference<EWalletConfigResponse>() {
}
