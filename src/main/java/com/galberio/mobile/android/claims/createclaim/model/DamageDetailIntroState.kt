package com.galberio.mobile.android.claims.createclaim.model

import app.address7.ContactAddress

/*
DamageDetailIntroState
 Data Class
 */
data class DamageDetailIntroState(
  val packageLocation: PackageLocation? = null,
  val otherAddress: ContactAddress? = null,
  val otherAddressError: String? = null,
  val isPackagingAvailable: Boolean? = null,
  val isStateDirty: Boolean? = false
)
