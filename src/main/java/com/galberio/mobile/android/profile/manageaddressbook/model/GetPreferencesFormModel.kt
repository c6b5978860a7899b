/*
 * Holds mutable form values. Each field starts as an empty string, never null.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

data class GetPreferencesFormModel(
    var enrollmentNumber: String = "",
    var addressToken: String = "",
    var country: String = ""
)
