package com.galberio.mobile.android.claims.createclaim.model

import org.junit.Assert.assertEquals
import org.junit.Test

class AuthHeaderBuilderTest {
    @Test
    fun joinsTokenTypeAndTokenUnderTheKeyReplacingAStaleValue() {
        val headers = linkedMapOf("Authorization" to "Bearer old", "locale" to "en_US")

        AuthHeaderBuilder.putJoined("Bearer", " ", "abc", "Authorization", headers)

        assertEquals(mapOf("Authorization" to "Bearer abc", "locale" to "en_US"), headers)
    }
}
