/*
 * Names the three places a package can be: shipper, recipient, or elsewhere.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class PackageLocation {
  Shipper,
  Recipient,
  Other
}
