package com.galberio.mobile.android.claims.createclaim.model

/** Starts a data class's toString: the first label, the last value, the second label and value, then the third label. */
object ToStringBuilderFactory {
    fun create(label1: String, label2: String, value2: Any?, label3: String, value1: Any?): StringBuilder =
        StringBuilder(label1).append(value1).append(label2).append(value2).append(label3)
}
