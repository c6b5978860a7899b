package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model

/**
 * Whether the alternate delivery location takes every package or only those the member is not
 * in for; sent as delivery option "01" and "02".
 */
enum class PreferenceType {
    DELIVER_ALL,
    NOT_IN_1,
}
