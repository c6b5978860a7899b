/*
 * Plain holder pairing a numeric response code with a message.
 */
package com.galberio.mobile.android.preferences.completemembershipupdate.model

data class CompleteMembershipData(@JvmField val responseCode: Int = 0,
                                  @JvmField val message: String = "")
