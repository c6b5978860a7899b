package com.galberio.mobile.android.core.datastore

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceStringFlowTest {
    @Test
    fun followsTheValueStoredUnderItsKeyOnly() = runBlocking {
        val token = stringPreferencesKey("fcm_token_preference")
        val other = stringPreferencesKey("other")
        val stored = flowOf(emptyPreferences(), preferencesOf(other to "x"), preferencesOf(token to "abc", other to "y"))
        assertEquals(listOf(null, null, "abc"), PreferenceStringFlow(stored, "fcm_token_preference").toList())
    }
}
