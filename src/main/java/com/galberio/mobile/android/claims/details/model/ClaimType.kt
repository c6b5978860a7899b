/*
 * Turns a claim type code into a display label, with one fixed label for each enum constant.
 */
package com.galberio.mobile.android.claims.details.model

enum class ClaimType {
    LOST,
    DAMAGED,
    OTHER;

    val rawValue: String
        get() = when (this) {
            LOST -> "Package Lost"
            DAMAGED -> "Package Damaged"
            OTHER -> "Other"
        }

    companion object {
        fun fromValue(value: String?): String {
            // Matching ignores case, so "damaged" gives "Package Damaged". Any other text,
            // including "other", comes back unchanged, and null gives "-".
            return when (value?.uppercase()) {
                LOST.name -> LOST.rawValue
                DAMAGED.name -> DAMAGED.rawValue
                else -> value ?: "-"
            }
        }
    }
}
