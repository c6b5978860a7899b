package com.galberio.mobile.android.startup.datamodel

import java.io.Serializable

data class GetEnrollmentsResponse (

    var jalviLiaSummaries: JalviLiaSummaries? = null
): Serializable {
    /**
     * Callers always get a list, never null: an absent wrapper yields an empty list.
     */
    fun getAllJalviLiaSummaries(): List<JalviLiaSummary> {
        return jalviLiaSummaries?.jalviLiaSummary ?: listOf()
    }
}
