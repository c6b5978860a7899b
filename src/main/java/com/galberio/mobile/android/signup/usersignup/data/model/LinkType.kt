/*
 * Two kinds a LinkDetails target can be: PDF or URL.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

enum class LinkType {
    PDF,
    URL,
}
