/*
 * Wraps a response status and a list of errors, with equality, hashing and text written by hand to
 * match what a data class would give.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

class Response(

    @field:JsonProperty("ResponseStatus")
    val responseStatus: ResponseStatus? = ResponseStatus(),

    @field:JsonProperty("errors")
    val errors: List<Errors> = emptyList()
) {

    /**
     * Two responses are equal only when they share a class and both the status and the error list
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {

        other ?: return false

        if (this === other) return true

        if (javaClass != other.javaClass) return false

        if (responseStatus != (other as Response).responseStatus) return false

        if (errors != other.errors) return false

        return true
    }

    /**
     * With a null status and no errors this gives 31 * 0 + emptyList().hashCode(), which is 1.
     */
    override fun hashCode() = 31 * (responseStatus?.hashCode() ?: 0) + errors.hashCode()

    override fun toString(): String {
        return "Response(responseStatus=$responseStatus, errors=$errors)"
    }
}
