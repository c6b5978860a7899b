/*
 * Three delivery-change kinds, serialized by kotlinx.serialization under their constant names.
 */
package com.galberio.mobile.android.tracking.changedelivery.model

import kotlinx.serialization.Serializable

@Serializable
enum class ChangeDeliveryType {
	CONSIGNEE,
	OTP,
	SHIPPER,
}
