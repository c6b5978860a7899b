/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.galberio.mobile.android.profile.editpassword.model

class LoginChangePasswordRequest
