/*
 * Two-value enum separating optional from required errors.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

enum class ErrorType {
    OPTIONAL, REQUIRED
}
