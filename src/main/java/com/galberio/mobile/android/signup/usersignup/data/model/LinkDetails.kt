/*
 * Pairs a link's url, empty by default, with its LinkType.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

data class LinkDetails(
    var url: String = "",
    var type: LinkType,
)
