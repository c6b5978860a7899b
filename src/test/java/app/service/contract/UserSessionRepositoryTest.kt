package app.service.contract

import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionRepositoryTest {
    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())

    private suspend fun reloaded() = UserSessionRepository(store).apply { getUserDataPreference() }

    @Test
    fun savedUserDataDecidesTheSignedInChecksAndIsReadBack() = runBlocking {
        val repository = UserSessionRepository(store)
        repository.saveUserDataPreference(UserDataPreference(userName = "ann", loginStatus = LoginStatus.LoggedInSocialMyChoice))
        val later = reloaded()
        assertEquals("ann", later.userDataPreference.userName)
        assertTrue(later.isLoggedIn())
        assertTrue(later.isMyChoiceUser())

        repository.saveUserDataPreference(UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice))
        assertTrue(reloaded().isLoggedIn())
        assertFalse(reloaded().isMyChoiceUser())
        repository.saveUserDataPreference(UserDataPreference())
        assertFalse(reloaded().isLoggedIn())
    }

    @Test
    fun savingTheConsentRecordMarksConsentChecked() = runBlocking {
        UserSessionRepository(store).saveRecord()
        assertEquals("CONSENT_CHECKED", store.getString("check_consent"))
    }
}
