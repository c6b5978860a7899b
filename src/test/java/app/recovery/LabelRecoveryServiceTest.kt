package app.recovery

import android.util.Base64
import app.di.AppComponent
import app.login.session.SessionManager
import app.screen.compose.DataState
import app.support.exportLabels
import app.userprefs2.UserPrefsRepositoryImpl
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.ship.shipservices.data.model.EatnRequest
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import dorrolio.repository.DorroLioRepository
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Label recovery (the get-label screen's service), built as the injector builds it, against the
 * web-service replacement with alice signed in: a shipment's label recovered by its tracking
 * number and saved as the files the screen prints and shares; an unknown number refused with the
 * service's message.
 */
@RunWith(RobolectricTestRunner::class)
class LabelRecoveryServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreManager(context)

    @Before
    fun signIn() = runBlocking {
        Backend.start()
        val token = Backend.issueToken("alice")
        store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
    }

    @After
    fun signOut() = runBlocking {
        store.clear()
        SessionManager.getInstance().clear()
    }

    private fun recover(trackingNumber: String) = runBlocking {
        val request = DorroLioRequest()
        request.dorroLioRequest?.trackingNumber = trackingNumber
        // Built as AppComponent.dorroLioService builds it, on the injector's API client.
        DorroLioDelegate(DorroLioRepository(AppComponent().apiManager.get(), store, UserPrefsRepositoryImpl(store)))
            .recoverLabel(request).toList()
    }

    @Test
    fun aShipmentsLabelIsRecoveredAndSavedAsItsFiles() {
        val states = recover("1Z999AA10123456784")
        assertEquals(listOf(DataState.LOADING, DataState.SUCCESS), states.map { it.data?.dataState })
        val results = (states.last() as Resource.Success).data!!.response!!.dorroLioResponse!!.labelResults!!
        assertEquals("1Z999AA10123456784", results.single().trackingNumber)

        var paths: Pair<String?, String?>? = null
        exportLabels(results, context.filesDir.toString(), "1Z999AA10123456784") { gif, html -> paths = gif to html }
        val (gif, html) = paths!!
        assertTrue(File(gif!!).name == "label1Z999AA10123456784.gif" && File(gif).length() > 0)
        val page = File(html!!).readText()
        assertTrue(page, page.contains("Trailhead Outfitters") && page.contains("Alice Walker") && page.contains("TRACKING #: 1Z999AA10123456784"))
        // The GIF is the replacement's drawing of the label, not a placeholder.
        assertTrue(String(Base64.decode(results.single().labelImage.graphicImage, Base64.DEFAULT), Charsets.ISO_8859_1).startsWith("GIF8"))
    }

    @Test
    fun anUnknownNumberIsRefusedWithTheServicesMessage() {
        val last = recover("1Z000000000000000").last()
        assertTrue(last is Resource.Error)
        assertEquals(DataState.ERROR, last.data?.dataState)
        assertEquals("No label was found for tracking number 1Z000000000000000.", last.message)
        assertEquals("120100", last.errorCode)
    }

    @Test
    fun aShipmentsAlternateNumberComesWithItsBarcodeAndAnUnknownOneIsRefused() = runBlocking {
        // The get-label screen's EATN, asked as AppComponent.eatnService asks it.
        val service = AppComponent().eatnService.get()
        fun ask(number: String) = runBlocking { service.getEatn(GetEATNRequestModel(EatnRequest(number))).toList() }
        val states = ask("1Z999AA10123456784")
        assertEquals(listOf(DataState.LOADING, DataState.SUCCESS), states.map { it.data?.dataState })
        val eatn = states.last().data!!
        assertEquals("EA999AA10123456784", eatn.eatn)
        assertTrue(String(Base64.decode(eatn.barcodeImage!!.graphicImage, Base64.DEFAULT), Charsets.ISO_8859_1).startsWith("GIF8"))

        val refused = ask("1Z000000000000000").last()
        assertTrue(refused is Resource.Error && refused.data?.dataState == DataState.ERROR)
    }
}
