/*
 * Immutable state for an update-terms request; every field defaults to false or null, giving an
 * idle initial state.
 */
package updateterms.model

import address.model.UpdateServiceTermsConditionData

data class UpdateTermsServiceConditionState(
    val error:Boolean = false,
    val loading:Boolean  = false,
    val errorMessage:String? = null,
    val errorCode:String? = null,
    val messageId:String? = null,
    val updateServiceTermsConditionData: UpdateServiceTermsConditionData? = null,
)
