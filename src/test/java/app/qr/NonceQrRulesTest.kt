package app.qr

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.qrcode2.NonceBitmapLoader
import app.qrcode2.QrViewModel
import app.login.session.SessionManager
import app.screen.compose.DataState
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.pelvavik.qr.model.NonceQRModel
import com.galberio.mobile.android.util.Resource
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the pass's QR code rests on (NonceQRRepository through the injector's NonceQrUseCase,
 * against the web-service replacement): the signed-in user's nonce is asked for once and kept while
 * it is valid, a refresh always asks anew, an expired nonce or another user's is not reused, and a
 * refused request gives the error the QR card shows; the QR code QrViewModel draws after the store
 * page's entry asked for the nonce (the view model built by the activity's injector, as the store
 * tab gets it; the tab's card itself is not in the build yet) is made from the nonce.
 */
@RunWith(RobolectricTestRunner::class)
class NonceQrRulesTest {
    private val store = DataStoreManager(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        Backend.start()
    }

    @After
    fun signOut() = runBlocking {
        store.clear()
        SessionManager.getInstance().clear()
    }

    /** Stores [userId]'s token and user data as her sign-in leaves them; returns her user ID as the app keeps it. */
    private fun signIn(userId: String): String = runBlocking {
        val token = Backend.issueToken(userId)
        val login = SignInHandlers.loginResponse(Backend.user(userId)!!, token)
        store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
        PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
            authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = userId,
            upsUserID = login["UPSUserID"] as String, uuid = login["uuid"] as String,
        ))
        login["UPSUserID"] as String
    }

    private fun nonce(refresh: Boolean) = runBlocking { AppComponent().webLinksRepository.get().invoke(refresh).toList() }

    private fun asked() = Backend.calls.count { it.startsWith("POST /api/molws/v2/qrcode/nonce") }

    /** The nonce the replacement issued to [userId] last. */
    private fun issued(userId: String) = Backend.data.path("storePass").path("nonces").single { it.path("userId").asText() == userId }.path("nonce").asText()

    private fun success(states: List<Resource<NonceQRModel>>): NonceQRModel {
        assertTrue(states.toString(), states.first() is Resource.Loading && states.last() is Resource.Success)
        return states.last().data!!
    }

    @Test
    fun theSignedInUsersNonceIsAskedForOnceAndKeptWhileValid() {
        val userId = signIn("alice")
        val first = success(nonce(false))
        assertEquals(issued("alice"), first.qrNonce)
        assertEquals(userId, first.userID)
        assertEquals(first.qrNonce, success(nonce(false)).qrNonce)
        assertEquals(1, asked())

        val refreshed = success(nonce(true))
        assertEquals(2, asked())
        assertNotEquals(first.qrNonce, refreshed.qrNonce)
        assertEquals(issued("alice"), refreshed.qrNonce)
    }

    @Test
    fun anExpiredNonceOrAnotherUsersIsNotReused() = runBlocking {
        val aliceId = signIn("alice")
        val first = success(nonce(false))
        store.putSecureString("nonce", jacksonObjectMapper().writeValueAsString(
            NonceQRModel(first.qrNonce, (System.currentTimeMillis() / 1000 - 60).toString(), aliceId)))
        val renewed = success(nonce(false))
        assertEquals(2, asked())
        assertNotEquals(first.qrNonce, renewed.qrNonce)

        val danaId = signIn("dana")
        val danas = success(nonce(false))
        assertEquals(3, asked())
        assertEquals(danaId, danas.userID)
        assertEquals(issued("dana"), danas.qrNonce)
    }

    @Test
    fun theQrCodeIsMadeFromTheSignedInUsersNonce() {
        val activity = StartProgram.launchActivity(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as ComponentActivity
        signIn("alice")
        val viewModel = ViewModelProvider(activity)[QrViewModel::class.java]
        // The store page's entry (LoadStoreLocatorLocation): with no Auth0 session the nonce is asked
        // for, and the in-store activities refreshed; the card then draws its code.
        runBlocking { viewModel.observeAuthToken() }
        val nonce = viewModel.qrStateFlow.value.nonce
        assertEquals(issued("alice"), nonce)
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("GET /api/molws/v2/store/transactions") })
        runBlocking { NonceBitmapLoader(nonce, activity, viewModel).load() }
        val bitmap = viewModel.nonceFlow.value!!.asAndroidBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals("<|1.0.0||||ACME|SVC|||||<<|$nonce|>>||>", read.text)
    }

    @Test
    fun aRefusedRequestGivesAnErrorAndNoNonce() {
        val states = nonce(false)
        assertTrue(states.toString(), states.first() is Resource.Loading && states.last() is Resource.Error)
        assertEquals(DataState.ERROR, states.last().data!!.dataState)
        assertEquals("", states.last().data!!.qrNonce)
        assertEquals(1, asked())
    }
}
