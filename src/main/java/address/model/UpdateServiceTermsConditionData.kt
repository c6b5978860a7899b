/*
 * Holds a service response's error fields and response code, defaulting to empty strings and -1.
 */
package address.model

data class UpdateServiceTermsConditionData (
    val errorResponse: String = "",
    val code: String = "",
    val message: String = "",
    val responseCode: Int= -1){
}
