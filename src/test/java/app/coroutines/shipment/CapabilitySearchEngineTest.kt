package app.coroutines.shipment

import android.content.Context
import app.capability.CapabilityId
import app.capability.UserType
import app.faq.FaqEmptyHolder
import app.faq.LocalFaqRepository
import app.features.PelvaVikOption
import app.features.TrackShipmentFeature
import app.search.SearchTelemetry
import capability.CapabilityEligibilityChecker
import capability.CapabilityEligibilityContext
import capability.CapabilitySearchResponse
import capability.Confidence
import capability.ScoreComparatorHolder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import searchintent.CapabilityRanking
import searchintent.RemoteIntentOverride
import java.util.Locale

/**
 * The search's rules: keyword and phrase recall from the downloaded search intents, the
 * eligibility filter, the FAQ fallback from the app's FAQ file, and when the search escalates.
 */
@RunWith(RobolectricTestRunner::class)
class CapabilitySearchEngineTest {

    private fun search(query: String): CapabilitySearchResponse {
        val context: Context = RuntimeEnvironment.getApplication()
        val overrides = mapOf(
            "TRACK_SHIPMENT" to RemoteIntentOverride(listOf("track"), listOf("track a package")),
            "UPS_STORE" to RemoteIntentOverride(listOf("package", "store"), emptyList()),
        )
        val telemetry = SearchTelemetry(UserDataPreference())
        val engine = CapabilitySearchEngine(
            listOf(TrackShipmentFeature(), PelvaVikOption()),
            ScoreComparatorHolder(CapabilityRanking(context, overrides)),
            CapabilityEligibilityChecker,
            CapabilityEligibilityContext(UserType.LoggedOut, mapOf("ff_ups_store" to false), emptyList()),
            null,
            telemetry,
            FaqEmptyHolder(),
            LocalFaqRepository(context),
            Locale.US,
            telemetry,
        )
        var response: CapabilitySearchResponse? = null
        runBlocking { engine.search(query) { response = it } }
        return response!!
    }

    /** A phrase of the search intents gives a HIGH match; a capability whose flag is off is left out. */
    @Test
    fun phraseMatchesAndIneligibleCapabilitiesAreLeftOut() {
        val response = search("track a package")
        assertEquals(listOf(CapabilityId.TRACK_SHIPMENT), response.capabilityResults.map { it.capabilityId })
        assertEquals(Confidence.HIGH, response.capabilityResults[0].confidence)
        assertEquals("track_shipment_route", response.capabilityResults[0].route)
        assertFalse(response.enterpriseAiKnowledgeRequired)
    }

    /** A query word that is a keyword scores above one that only contains it. */
    @Test
    fun anExactKeywordScoresAboveAWordThatContainsIt() {
        val exact = search("track").capabilityResults.single().score
        val partial = search("tracks").capabilityResults.single().score
        assertTrue("$exact <= $partial", exact > partial)
    }

    /** A question no capability answers gets the FAQ answers, best first, and does not escalate. */
    @Test
    fun questionGetsTheMatchingFaqAnswers() {
        val response = search("I missed a delivery")
        assertTrue(response.capabilityResults.isEmpty())
        assertEquals("delivery-missed", response.faqResults.first().faq.id)
        assertFalse(response.enterpriseAiKnowledgeRequired)
    }

    /** Nothing found escalates to the assistant; a query under the minimum length neither searches nor escalates. */
    @Test
    fun unknownQueryEscalatesAndShortQueryDoesNot() {
        val unknown = search("zebra quartz")
        assertTrue(unknown.capabilityResults.isEmpty() && unknown.faqResults.isEmpty())
        assertTrue(unknown.enterpriseAiKnowledgeRequired)
        val short = search("t")
        assertTrue(short.capabilityResults.isEmpty() && short.faqResults.isEmpty())
        assertFalse(short.enterpriseAiKnowledgeRequired)
    }
}
