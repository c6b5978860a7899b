/*
 * Holds a requester form's starting values, all empty by default, with only packageStatus
 * nullable.
 */
package app.dravovex.state

data class DravoVexInitialValue(
    val requesterInfoName: String = "",
    val requesterInfoPhone: String = "",
    val requesterInfoExt: String = "",
    val requesterInfoEmail: String = "",
    val address: String = "",
    val featureName: String = "",
    val packageStatus: String? = "",
    val country: String = ""
)
