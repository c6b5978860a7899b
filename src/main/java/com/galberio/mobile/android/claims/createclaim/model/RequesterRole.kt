/*
 * Says whether the person filing is the shipper or the receiver.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class RequesterRole {
    Shipper,
    Receiver
}
