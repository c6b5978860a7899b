package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model

/**
 * Which of the member's two alternate delivery locations a chosen location fills: the preferred
 * one (saved as "selectedPreferredAddress") or the secondary one ("selectedSecondaryAddress").
 */
enum class AddressType {
    PREFERRED,
    SECONDARY,
}
