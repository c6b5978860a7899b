package com.galberio.mobile.android.core.datastore

import androidx.test.core.app.ApplicationProvider
import app.login.session.SessionManager
import app.support.PreferenceRepository
import app.support.TokenProvider
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())

    @Test
    fun plainAndSecuredValuesAreStoredReadAndRemoved() = runBlocking {
        store.putString("install_date", "1700")
        assertEquals("1700", store.getString("install_date"))

        store.putSecureString("shared_session", "abc")
        assertEquals("abc", store.getSecureString("shared_session"))
        val stored = store.getString("shared_session")
        assertNotEquals("abc", stored)
        assertEquals("abc", DataStoreCrypto.aesDecrypt(stored!!, KeyGeneratorUtil.getInstance().getSecretKey("data-store")!!))

        store.removeKey("shared_session")
        assertNull(store.getSecureString("shared_session"))
    }

    @Test
    fun aValueThatWasNotEncryptedReadsAsNothingStored() = runBlocking {
        store.putString("configuration", "not encrypted")
        assertNull(store.getSecureString("configuration"))
    }

    @Test
    fun userPreferenceIsReadBackFromTheStoreOnceTheCacheIsCleared() = runBlocking {
        withTimeout(10_000) {
            PreferenceRepository.saveUserPreference(store, UserDataPreference(userName = "ann"))
            SessionManager.getInstance().clear()
            assertEquals("ann", PreferenceRepository.getUserPreference(store).userName)
            assertEquals("ann", PreferenceRepository.getInstance().getUserPreference(store).userName)
        }
    }

    @Test
    fun signedInAndSignedOutTokensAreReadFromTheirOwnSecuredKeys() = runBlocking {
        val mapper = jacksonObjectMapper()
        store.putSecureString("Oauth_preference_Known", mapper.writeValueAsString(TokenData("user-token", "Bearer")))
        store.putSecureString("Oauth_preference_UnKnown", mapper.writeValueAsString(TokenData("guest-token", "Bearer")))
        // The store outlives a test class, and other tests mark the session expired.
        store.removeKey("user_session_expired")
        assertEquals("user-token", TokenProvider.getToken(store).accessToken)
        assertEquals("guest-token", TokenProvider.reader.getLoggedOutToken(store).accessToken)
        assertFalse(TokenProvider.isSessionExpired(store))
    }
}
