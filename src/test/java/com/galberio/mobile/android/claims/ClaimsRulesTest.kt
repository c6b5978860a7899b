package com.galberio.mobile.android.claims

import backend.Backend
import claims.document.ClaimDocumentViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.Destination
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the claims jobs rest on: the list's search and error path, which claims open, the cancel form, the documents' content and the kinds of document a claim takes. */
@RunWith(RobolectricTestRunner::class)
class ClaimsRulesTest {
    private val app = ClaimsDriver()

    @Before
    fun setUp() = ClaimsDriver.noEndlessFrameLoops()

    @After
    fun tearDown() = ClaimsDriver.restoreFrameLoops()

    @Test
    fun theSearchKeepsTheClaimsWhoseNumberHoldsItsTextWhateverTheCase() {
        app.openClaims()
        app.fill("clm2026031702")
        val texts = app.scroll()
        assertTrue(texts.toString(), "CLM2026031702" in texts)
        assertFalse(texts.toString(), "CLM2026031401" in texts || "CLM2025121503" in texts)
        app.fill("CLM999")
        assertTrue(app.texts().toString(), app.context.getString(R.string.claims_list_empty_search) in app.texts())
    }

    @Test
    fun withoutASessionTheListLoadsNoClaims() {
        app.openClaims(signedIn = false)
        assertTrue(Backend.calls.toString(), "GET /getClaimsHistory 401" in Backend.calls)
        assertTrue(app.texts().toString(), app.context.getString(R.string.claims_list_empty) in app.texts())
        assertFalse(app.texts().toString(), "CLM2026031401" in app.texts())
    }

    @Test
    fun aClaimWithoutDocumentsOffersNoneToView() {
        app.openClaims()
        app.scrollTo("CLM2026031702")
        app.steps("click:CLM2026031702;wait")
        app.steps("click:${app.texts().first { it.startsWith("CLM2026031702 ") }};wait")
        val texts = app.scroll()
        assertTrue(texts.toString(), "0" in texts)
        assertFalse(texts.toString(), app.context.getString(2131826921) in texts)
    }

    @Test
    fun theCancelFormSendsNothingUntilItsFieldsAreGiven() {
        app.openClaims()
        app.openCancelForm("CLM2026031702")
        app.steps("click:${app.context.getString(2131826232)};wait")
        assertTrue(app.on(Destination.EvtaZoScreen::class))
        // The missing reason and the empty fields are named; a phone number of the wrong length too.
        assertTrue(app.texts().toString(), app.context.getString(2131821296) in app.texts())
        app.clickDropdown()
        app.steps("click:${app.context.getString(2131824542)};wait")
        app.fill("Found it", "Alice Walker", "40455", "alice@example.com")
        app.steps("click:${app.context.getString(2131826232)};wait")
        assertTrue(app.texts().toString(), app.context.getString(2131821237) in app.texts())
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("POST /evtaZo") })
    }

    @Test
    fun aClaimTheServiceNoLongerCancelsStaysOnTheForm() {
        app.openClaims()
        app.openCancelForm("CLM2025121503")
        app.clickDropdown()
        app.steps("click:${app.context.getString(2131824542)};wait")
        app.fill("Found it", "Alice Walker", "4045550123", "alice@example.com")
        app.steps("click:${app.context.getString(2131826232)};wait")
        assertTrue(Backend.calls.toString(), "POST /evtaZo/1Z999AA10123456828 400" in Backend.calls)
        assertTrue(app.on(Destination.EvtaZoScreen::class))
    }

    @Test
    fun aClaimKeptOutsideTheClaimsSystemAsksToGoOnToTheWebSite() {
        app.openClaims()
        app.scrollTo("CLM2026011905")
        app.steps("click:CLM2026011905;wait")
        assertTrue(app.on(Destination.ClaimsUIScreen::class))
        assertTrue(app.texts().toString(), app.context.getString(2131823526) in app.texts())
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.startsWith("GET /getClaimDetails") })
    }

    @Test
    fun aDocumentsContentIsReadFromEitherBase64AlphabetAndKnownByItsSignature() {
        // "+/8=" in the standard alphabet is "-_8=" in the URL-safe one; line breaks are dropped.
        assertArrayEquals(byteArrayOf(-5, -1), ClaimDocumentViewModel.decodeBase64("-_8=\n"))
        assertArrayEquals(byteArrayOf(-5, -1), ClaimDocumentViewModel.decodeBase64("+/8="))
        assertNull(ClaimDocumentViewModel.decodeBase64(" \n"))
        assertTrue(ClaimDocumentViewModel.isKnownMediaSignature("%PDF-1.7".toByteArray()))
        assertTrue(ClaimDocumentViewModel.isKnownMediaSignature(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D)))
        assertFalse(ClaimDocumentViewModel.isKnownMediaSignature("Receipt".toByteArray()))
    }

    @Test
    fun aDocumentOfAKindTheClaimsDoNotTakeStaysOnTheFormWithItsReasonAndNothingIsSent() {
        val notes = app.document("notes.txt", "Box left in the rain")
        app.openClaims()
        app.openAddDocuments("CLM2026031401")
        app.tick()
        // With no document the form goes nowhere.
        app.steps("click:${app.context.getString(android.R.string.ok)};wait")
        assertTrue(app.on(Destination.ObnoVioFormRoute::class))
        app.steps("click:${app.context.getString(2131821565)};wait;click:${app.context.getString(R.string.file)}")
        app.pick(notes)
        app.steps("click:${app.context.getString(android.R.string.ok)};wait")
        assertTrue(app.on(Destination.ObnoVioFormRoute::class))
        assertTrue(app.texts().toString(), "notes.txt" in app.texts() && "Unsupported extension: txt" in app.texts())
        assertTrue(Backend.calls.toString(), Backend.calls.none { it.contains("uploadDocument") || it.contains("updateDocumentMetadata") })
    }
}
