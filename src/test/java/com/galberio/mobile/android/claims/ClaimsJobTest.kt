package com.galberio.mobile.android.claims

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.navigation.destination.Destination
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The claims jobs from MainActivity: the list, a claim's details, cancelling it, its documents, filing a new one. */
@RunWith(RobolectricTestRunner::class)
class ClaimsJobTest {
    private val app = ClaimsDriver()

    @Before
    fun setUp() = ClaimsDriver.noEndlessFrameLoops()

    @After
    fun tearDown() = ClaimsDriver.restoreFrameLoops()

    @Test
    fun theListShowsTheUsersClaims() {
        app.openClaims()
        val texts = app.scroll()
        assertTrue(app.on(Destination.ClaimsUIScreen::class))
        assertTrue(texts.toString(), "CLM2026031401" in texts && "CLM2026031702" in texts && "CLM2025121503" in texts)
        assertTrue(texts.toString(), "Under review" in texts && "Waiting for documents" in texts && "Paid" in texts)
        // Another user's claim stays out.
        assertFalse(texts.toString(), "CLM2026020904" in texts)
        assertTrue(Backend.calls.toString(), "GET /getClaimsHistory 200" in Backend.calls)
    }

    @Test
    fun aClaimOpensWithItsDetails() {
        app.openClaims()
        app.steps("click:CLM2026031401;wait")
        val texts = app.scroll()
        assertTrue(app.on(Destination.ClaimsDetailsUIScreen::class))
        assertTrue(texts.toString(), "Open" in texts && "Under review" in texts && "\$48.50" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("CLM2026031401 ") && it.endsWith(" 03/14/2026") })
        assertTrue(Backend.calls.toString(), "GET /getClaimDetails 200" in Backend.calls)
    }

    @Test
    fun cancellingAClaimChangesItsStatusInTheList() {
        app.openClaims()
        app.openCancelForm("CLM2026031702")
        assertTrue(app.on(Destination.EvtaZoScreen::class))
        // The reason from the reasons' menu, then the comments, name, phone and e-mail fields in that order.
        app.clickDropdown()
        app.steps("click:${app.context.getString(2131824542)};wait")
        app.fill("Found in the garage", "Alice Walker", "4045550123", "alice@example.com")
        app.steps("click:${app.context.getString(2131826232)};wait")
        // Back on the claim's details, which show it cancelled; the list shows the new status.
        assertTrue(app.on(Destination.ClaimsDetailsUIScreen::class))
        val details = app.scroll { "Cancelled" in it }
        assertTrue(details.toString(), "Cancelled" in details)
        app.steps("back;wait")
        assertTrue(app.on(Destination.ClaimsUIScreen::class))
        val texts = app.scroll { "CLM2026031702" in it }
        assertTrue(texts.toString(), texts.indexOf("Cancelled") > texts.indexOf("CLM2026031702"))
        assertTrue(Backend.calls.toString(), "POST /evtaZo/1Z999AA10123456817 200" in Backend.calls)
    }

    @Test
    fun itsDocumentsShowAndOneOpensInTheViewer() {
        app.openClaims()
        app.steps("click:CLM2026031401;wait")
        // The claim's card opens on a tap, with the link to its documents.
        app.steps("click:${app.texts().first { it.startsWith("CLM2026031401 ") }};wait")
        app.steps("click:${app.context.getString(2131826921)};wait")
        assertTrue(app.on(Destination.ViewDocumentsScreen::class))
        val texts = app.texts()
        assertTrue(texts.toString(), "damaged-box.png" in texts && "receipt.txt" in texts)
        app.steps("click:receipt.txt;wait")
        assertTrue(app.on(Destination.DocumentViewerScreen::class))
        assertTrue(app.texts().toString(), "Receipt: Blue Finch Books, order 4471, 2 books, total \$48.50" in app.texts())
        assertTrue(Backend.calls.toString(), "GET /getClaimDocument/DOC-7700102 200" in Backend.calls)
    }

    @Test
    fun aDocumentUploadedFromItsDetailsShowsAmongItsDocuments() {
        val document = app.document("delivery-note.pdf", "%PDF-1.4 delivery note, box crushed on one side")
        app.openClaims()
        app.openAddDocuments("CLM2026031401")
        assertTrue(app.on(Destination.ObnoVioFormRoute::class))
        app.steps("click:${app.context.getString(2131821565)};wait;click:${app.context.getString(com.galberio.mobile.android.R.string.file)}")
        app.pick(document)
        assertTrue(app.texts().toString(), "delivery-note.pdf" in app.texts())
        app.tick()
        app.steps("click:${app.context.getString(android.R.string.ok)};wait")
        assertTrue(app.on(Destination.ClaimsDetailsUIScreen::class))
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /uploadDocument/") && it.endsWith(" 200") })
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("PUT /updateDocumentMetadata/") && it.endsWith(" 200") })
        // Its documents now list the new one beside the two it had.
        app.steps("click:${app.texts().first { it.startsWith("CLM2026031401 ") }};wait")
        app.steps("click:${app.context.getString(2131826921)};wait")
        assertTrue(app.on(Destination.ViewDocumentsScreen::class))
        val texts = app.texts()
        assertTrue(texts.toString(), "delivery-note.pdf" in texts && "damaged-box.png" in texts && "receipt.txt" in texts)
    }

    @Test
    fun aPackageTypedInForANewClaimIsCheckedAndItsRoleAsked() {
        app.openClaims()
        app.steps("click:${app.context.getString(R.string.claims_list_start_claim)};wait")
        assertTrue(app.on(Destination.CreateClaimFlow::class))
        app.fill(" 1z999aa10123456784 ")
        app.imeAction()
        // Her package on its way, with no claim yet, may have one: who files it is asked next.
        val texts = app.texts()
        assertTrue(texts.toString(), "Shipper" in texts && "Receiver" in texts)
        assertTrue(Backend.calls.toString(), "GET /getClaimEligibility/1Z999AA10123456784 200" in Backend.calls)
    }

    @Test
    fun aPackageWithAClaimAlreadyIsRefusedWithTheCodesMessageAndItsClaimOffered() {
        app.openClaims()
        app.steps("click:${app.context.getString(R.string.claims_list_start_claim)};wait")
        app.fill("1Z999AA10123456795")
        app.imeAction()
        // Code 008: the sheet tells of the claim filed already; no role is asked.
        val texts = app.texts()
        assertTrue(texts.toString(), app.context.getString(2131821494) in texts)
        assertFalse(texts.toString(), "Shipper" in texts)
        // Its call to action leaves the new claim for the claim already filed.
        app.steps("click:${app.context.getString(R.string.id_ui_label_ok)};wait")
        assertTrue(app.on(Destination.ClaimsDetailsUIScreen::class))
    }

    @Test
    fun theIntrosContinueOpensTheIssueDetails() {
        startClaimFor("1Z999AA10123456784")
        // The package on its way is claimed as lost (not delivered): its contents are asked next.
        val texts = app.texts()
        assertTrue(texts.toString(), app.context.getString(R.string.claim_form_text) in texts && "Description" in texts)
    }

    @Test
    fun anItemLeftWithoutItsDescriptionStopsTheIssueDetails() {
        startClaimFor("1Z999AA10123456784")
        app.steps("click:${app.context.getString(R.string.claim_form_app_button_claim_form)};wait")
        // The form's own message on the empty description; no eligibility is asked, no claim filed.
        val texts = app.texts()
        assertTrue(texts.toString(), "Required" in texts && app.context.getString(R.string.claim_form_text) in texts)
        assertFalse(Backend.calls.toString(), Backend.calls.any { "getClaimEligibilityFull" in it || "submitClaims" in it })
    }

    @Test
    fun aClaimFilledInStepByStepAndSubmittedShowsInTheClaimsList() {
        startClaimFor("1Z999AA10123456784")
        app.fill("Ceramic vase", "2", "40")
        app.steps("click:${app.context.getString(R.string.claim_form_app_button_claim_form)};wait")
        app.steps("click:${app.context.getString(R.string.submit)};wait")
        // The replacement numbered the claim; the confirmation shows its number.
        val claim = Backend.data.path("claims").last()
        assertTrue(claim.toString(), claim.path("trackingNumber").asText() == "1Z999AA10123456784" && claim.path("amount").asText() == "80.00" &&
            claim.path("claimType").asText() == "Package Lost")
        val number = claim.path("claimNumber").asText()
        assertTrue(app.texts().toString(), number in app.texts())
        // Its done action leaves for the claims list, which shows the new claim.
        app.steps("click:${app.context.getString(R.string.claims_your_claim_has_been_submitted)};wait")
        assertTrue(app.on(Destination.ClaimsUIScreen::class))
        val listed = app.scroll { texts -> texts.any { number in it } }
        assertTrue(listed.toString(), listed.any { number in it })
    }

    @Test
    fun aDamagedPackagesClaimAsksItsDamageDetailsFirst() {
        // Damaged, kept by its shipper, the packaging kept: the damage is asked before the contents.
        startDamageClaimAt(R.string.claim_sender)
        app.steps("click:${app.context.getString(R.string.common_app_button)};wait")
        assertTrue(app.texts().toString(), app.context.getString(R.string.damage_details_primary_button) in app.texts())
        // Its continue with nothing answered stays on the damage, its three required questions
        // each with the code's message.
        app.steps("click:${app.context.getString(R.string.damage_details_primary_button)};wait")
        val texts = app.texts()
        assertTrue(texts.toString(), texts.count { it == app.context.getString(R.string.common_required_validator) } == 3)
        assertFalse(texts.toString(), app.context.getString(R.string.claim_form_text) in texts)
    }

    @Test
    fun aDocumentAttachedToANewClaimIsUploadedWithIt() {
        startClaimFor("1Z999AA10123456784")
        app.fill("Ceramic vase", "1", "40")
        // The form's add row offers the camera, the gallery and the files; the file picker hands a receipt back.
        app.clickLast(app.context.getString(2131821565))
        app.steps("click:${app.context.getString(R.string.file)};wait")
        app.pick(app.document("vase-receipt.pdf", "%PDF-1.4 vase receipt"))
        assertTrue(app.texts().toString(), "vase-receipt.pdf" in app.texts())
        app.steps("click:${app.context.getString(R.string.claim_form_app_button_claim_form)};wait")
        app.steps("click:${app.context.getString(R.string.submit)};wait")
        // Filed, then its document uploaded and tied to it.
        val claim = Backend.data.path("claims").last()
        assertTrue(claim.toString(), claim.path("documents").any { it.path("name").asText() == "vase-receipt.pdf" })
    }

    @Test
    fun aDocumentAttachedToANewClaimIsReadOutByItsFileName() {
        startClaimFor("1Z999AA10123456784")
        app.fill("Ceramic vase", "1", "40")
        app.clickLast(app.context.getString(2131821565))
        app.steps("click:${app.context.getString(R.string.file)};wait")
        app.pick(app.document("vase-receipt.pdf", "%PDF-1.4 vase receipt"))
        // Its row's remove button is named by the file, not by the attachment's whole record.
        val label = app.context.getString(2131821655, "vase-receipt.pdf")
        assertTrue(StartProgram.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true })
    }

    @Test
    fun contentsDeclaredAboveTheHighValueLimitCannotBeSubmittedFromTheForm() {
        startClaimFor("1Z999AA10123456784")
        app.fill("Antique clock", "1", "150000")
        // The note names the most the carrier pays for the package (the replacement's liability); the
        // form offers no submit for such a claim.
        val texts = app.texts()
        assertTrue(texts.toString(), app.context.getString(R.string.declared_value_note_text, "USD", "100.00") in texts)
        assertFalse(texts.toString(), app.context.getString(R.string.claim_form_app_button_claim_form) in texts)
    }

    @Test
    fun aDamageClaimForAPackageNotDeliveredIsRefusedAtItsContentsWithTheCodesMessage() {
        app.openClaims()
        app.steps("click:${app.context.getString(R.string.claims_list_start_claim)};wait")
        app.fill("1Z999AA10123456784")
        app.imeAction()
        // Her package on its way claimed as damaged: kept by its shipper, the packaging kept.
        app.steps("click:Shipper;wait")
        app.clickDropdown()
        app.steps("click:${app.context.getString(R.string.issue_type_selector_list_of)};wait")
        app.clickDropdown(1)
        app.steps("click:${app.context.getString(R.string.claim_sender)};wait;click:Yes;wait")
        app.steps("click:${app.context.getString(R.string.common_app_button)};wait")
        // The damage answered: nothing missing, no dangerous contents, sealable, glued, in foam.
        app.steps("click:Yes;wait;click:${app.context.getString(R.string.cc2_contents_option_none)};wait")
        app.clickLast("Yes")
        app.clickDropdown()
        app.steps("click:${app.context.getString(R.string.ups_common_packaging_sealing_option_glue)};wait")
        app.clickDropdown(1)
        app.steps("click:${app.context.getString(R.string.ups_common_packaging_option_foam)};wait")
        app.steps("click:${app.context.getString(R.string.damage_details_primary_button)};wait")
        app.fill("Ceramic vase", "1", "40")
        app.steps("click:${app.context.getString(R.string.claim_form_app_button_claim_form)};wait")
        // Code 006: a damage claim waits for the delivery; its sheet tells so and nothing is filed.
        val texts = app.texts()
        assertTrue(texts.toString(), app.context.getString(2131821516) in texts)
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /getClaimEligibilityFull/1Z999AA10123456784 200") })
        assertFalse(Backend.calls.toString(), Backend.calls.any { "submitClaims" in it })
    }

    @Test
    fun aDamagedPackageLeftElsewhereIsClaimedWithTheAddressEnteredForIt() {
        startDamageClaimAt(R.string.claim_other)
        // The location's link opens the address form, whose save without the street is refused with the code's message.
        app.steps("click:${app.context.getString(R.string.common_add_address_label)};wait")
        val save = app.context.getString(2131822565)
        app.fill("Alice Walker")
        app.steps("click:$save;wait")
        assertTrue(app.texts().toString(), app.context.getString(2131820905) in app.texts())
        // Name, contact, street, city, ZIP code, phone: saved, the damage is asked next.
        app.fill("Alice Walker", "Front desk", "12 Harbor Road", "Savannah", "31401", "4045550123")
        app.steps("click:$save;wait")
        app.steps("click:Yes;wait;click:${app.context.getString(R.string.cc2_contents_option_none)};wait")
        app.clickLast("Yes")
        app.clickDropdown()
        app.steps("click:${app.context.getString(R.string.ups_common_packaging_sealing_option_glue)};wait")
        app.clickDropdown(1)
        app.steps("click:${app.context.getString(R.string.ups_common_packaging_option_foam)};wait")
        app.steps("click:${app.context.getString(R.string.damage_details_primary_button)};wait")
        app.fill("Ceramic vase", "1", "40")
        app.steps("click:${app.context.getString(R.string.claim_form_app_button_claim_form)};wait")
        app.steps("click:${app.context.getString(R.string.submit)};wait")
        // Filed with the address where the package is; the claims list shows it.
        val claim = Backend.data.path("claims").last()
        assertTrue(claim.toString(), claim.path("damageLocation").asText() == "OTHER_LOCATION" &&
            claim.path("damageAddress").path("addressLine1").asText() == "12 Harbor Road" && claim.path("damageAddress").path("postal").asText() == "31401")
        val number = claim.path("claimNumber").asText()
        app.steps("click:${app.context.getString(R.string.claims_your_claim_has_been_submitted)};wait")
        assertTrue(app.scroll { texts -> texts.any { number in it } }.any { number in it })
    }

    @Test
    fun aContactPickedFromHerAddressBookFillsTheClaimsAddressForm() {
        startDamageClaimAt(R.string.claim_other)
        app.steps("click:${app.context.getString(R.string.common_add_address_label)};wait")
        // The contact icon beside the full name opens her address book's contacts; Bob Walker picked fills the form.
        app.steps("click:${app.context.getString(2131820880)};wait")
        assertTrue(app.on(Destination.PickAddressFromContactScreen::class))
        app.steps("click:Bob Walker;wait")
        assertTrue(app.on(Destination.CreateClaimFlow::class))
        // Saved as it came, the damage is asked next; back on the intro, the location shows his address.
        app.steps("click:${app.context.getString(2131822565)};wait")
        assertTrue(app.texts().toString(), app.context.getString(R.string.damage_details_primary_button) in app.texts())
        app.steps("back;wait")
        assertTrue(app.texts().toString(), "12 Peachtree St NE, Atlanta" in app.texts())
        assertTrue(Backend.calls.toString(), "POST /retrieveAddressBook 200" in Backend.calls)
    }

    /**
     * A damage claim for her delivered package, whose claim is cancelled first (one claim a package):
     * filed by its shipper, the package at [location], the packaging kept.
     */
    private fun startDamageClaimAt(location: Int) {
        app.openClaims()
        app.openCancelForm("CLM2026031401")
        app.clickDropdown()
        app.steps("click:${app.context.getString(2131824542)};wait")
        app.fill("Filed by mistake", "Alice Walker", "4045550123", "alice@example.com")
        app.steps("click:${app.context.getString(2131826232)};wait;back;wait")
        app.steps("click:${app.context.getString(R.string.claims_list_start_claim)};wait")
        app.fill("1Z999AA10123456795")
        app.imeAction()
        app.steps("click:Shipper;wait")
        app.clickDropdown()
        app.steps("click:${app.context.getString(R.string.issue_type_selector_list_of)};wait")
        app.clickDropdown(1)
        app.steps("click:${app.context.getString(location)};wait;click:Yes;wait")
    }

    /** A new claim for the package [trackingNumber], checked, filed by its shipper, past the intro. */
    private fun startClaimFor(trackingNumber: String) {
        app.openClaims()
        app.steps("click:${app.context.getString(R.string.claims_list_start_claim)};wait")
        app.fill(trackingNumber)
        app.imeAction()
        app.steps("click:Shipper;wait;click:${app.context.getString(R.string.intro_accessibility_label_intro)};wait")
    }
}
