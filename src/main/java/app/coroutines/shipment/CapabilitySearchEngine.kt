/*
 * Ranks capabilities against a free-text query, drops the ineligible ones, optionally reranks
 * them, then ranks offline FAQs and decides whether to escalate to Enterprise AI. The search
 * method trims the query and returns early on short input. Otherwise it merges local, English and
 * remote signals for each capability, scores and sorts the matches, filters them by eligibility
 * and reassigns confidence. FAQs are loaded once per locale into faqCache, and failed loads are
 * not stored. A full response goes to resultListener and then to onResults, but the early
 * short-query response reaches only onResults.
 */
package app.coroutines.shipment

import android.util.Log
import capability.CapabilityEligibilityChecker
import capability.CapabilityEligibilityContext
import capability.CapabilityMatchResult
import capability.ScoreComparatorHolder
import capability.CapabilityScoreComparator
import capability.CapabilitySearchResponse
import capability.Confidence
import app.faq.FaqItem
import app.faq.FaqMatchResult
import faq.FaqRanker
import faq.FaqRepository
import searchintent.IntentSignals
import listener.SearchResultsListener
import app.capability.Capability
import rerank.SemanticReranker
import app.search.SearchTelemetry
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Capability search engine.
 *
 * Combines keyword recall, optional semantic reranking
 * and an offline FAQ fallback.
 */
class CapabilitySearchEngine(
    val capabilities: List<Capability>,
    val searchIndex: ScoreComparatorHolder,
    val capabilityFilter: CapabilityEligibilityChecker,
    val availabilityFilter: CapabilityEligibilityContext,
    private val reranker: SemanticReranker?,
    private val resultListener: SearchResultsListener,
    private val faqIndex: FaqRanker,
    private val faqLoader: FaqRepository,
    private val locale: Locale,
    val analytics: SearchTelemetry?
) {

    companion object {
        private const val TAG = "CapabilitySearchEngine"

        private fun logDebug(msg: String) {
            Log.d(TAG, msg)
        }
    }

    // Cache FAQs by locale
    private val faqCache: MutableMap<Locale, List<FaqItem>> = mutableMapOf()

    /**
     * Main entry point.
     */
    suspend fun search(
        query: String,
        onResults: (CapabilitySearchResponse) -> Unit
    ) {
        // The trimmed text drives the length check and FAQ ranking, while every response keeps the
        // untrimmed query as userInputQuery.
        val rawQuery = query.trim()

        // --- Empty / too short handling ---
        if (rawQuery.length < SearchThresholds.minQueryLength) {
            logDebug("Query too short → '$query'")
            // For example, "a " trims to "a", whose length 1 is below the default minimum of 2, so
            // this empty response is sent without scoring, FAQ lookup or notifying resultListener.
            onResults(
                CapabilitySearchResponse(
                    userInputQuery = query,
                    capabilityResults = emptyList(),
                    faqResults = emptyList(),
                    enterpriseAiKnowledgeRequired = false
                )
            )
            return
        }

        /* ---------------- 1. KEYWORD RECALL ---------------- */
        val intentRegistry = searchIndex.intentRegistry
        // Digits and punctuation are deleted, not replaced with spaces, so "Pay-Bill 2!" becomes
        // "paybill".
        val normalizedQuery = rawQuery
            .lowercase()
            .replace(Regex("[^a-zA-Zà-ÿ ]"), "")
            .replace(Regex("\\s+"), " ")
            .trim()
        // One-letter words are dropped, so a query such as "a b" leaves no words, no capability is
        // scored and only the FAQ path can produce results.
        val queryWords = normalizedQuery.split(" ").filter { it.length > 1 }

        val coarseMatches: MutableList<CapabilityMatchResult> = mutableListOf()
        if (queryWords.isNotEmpty()) {
            capabilities.forEach { cap ->

                // --- Local keywords/phrases ---
                val local = intentRegistry.getIntentSignals(cap, useEnglish = false)
                val localKeywords = local.keywords
                val localPhrases = local.phrases

                // --- English fallback always loaded ---
                val en = intentRegistry.getIntentSignals(cap, useEnglish = true)
                val englishKeywords = en.keywords
                val englishPhrases = en.phrases

                // --- Remote override ---
                val capabilityId = cap.id.name
                // Overrides are looked up by the capability id's name, and only these remote lists
                // are lowercased here to match the lowercased query.
                val remote = intentRegistry.overrides?.get(capabilityId)
                val remoteSignals = remote?.let {
                    IntentSignals(
                        keywords = it.keywords.map { k -> k.lowercase() },
                        phrases = it.phrases.map { p -> p.lowercase() }
                    )
                }

                // A null local or English keyword list is logged as 0.
                Log.d(
                    "IntentRegistry",
                    "Intent merge for " + capabilityId +
                            " → local=" + (localKeywords?.size ?: 0) +
                            ", en=" + (englishKeywords?.size ?: 0) +
                            ", remote=" + (remoteSignals?.keywords?.size ?: 0)
                )
                // --- Merge keywords (local, English, remote) ---
                val keywords = (
                        (localKeywords ?: emptyList()) +
                                (englishKeywords ?: emptyList()) +
                                (remoteSignals?.keywords ?: emptyList())
                        )
                    .distinct()

                // --- Merge phrases (local, English, remote) ---
                val phrases = (
                        (localPhrases ?: emptyList()) +
                                (englishPhrases ?: emptyList()) +
                                (remoteSignals?.phrases ?: emptyList())
                        )
                    .distinct()

                // --- Lexical scoring ---
                var keywordScore = 0.0

                // --- Phrase boost: the query contains a known phrase ---
                phrases.forEach { phrase ->
                    if (normalizedQuery.contains(phrase)) {
                        // Phrases are matched as plain substrings of the whole normalized query,
                        // and a single phrase hit already reaches the 1.0 cap applied below.
                        keywordScore += 1.0
                    }
                }

                // Debug log for the query "de"
                if (normalizedQuery == "de") {
                    Log.d("", "de")
                }

                // Every query word is compared with every merged keyword, and only the first
                // matching branch counts for each pair, but the scores add up across pairs. For
                // example, "pay" against "payment" adds 0.3 through the 3+ letter prefix branch,
                // and "pa" adds 0.15.
                queryWords.forEach { word ->
                    keywords.forEach { kw ->
                        when {
                            // An exact match scores 0.6, above the 0.5 for containment. A keyword
                            // that starts with the word takes the prefix weights; one that contains
                            // it elsewhere, or is contained in it, scores 0.5.
                            word == kw -> keywordScore += 0.6
                            // 2-letter prefix match
                            word.length == 2 &&
                                    kw.startsWith(word) -> keywordScore += 0.15

                            // 3+ letter prefix match
                            word.length >= 3 &&
                                    kw.startsWith(word) -> keywordScore += 0.3
                            kw.contains(word) -> keywordScore += 0.5
                            // For example, the word "payments" contains the keyword "pay" and adds
                            // 0.5.
                            word.contains(kw) -> keywordScore += 0.5

                            // fuzzy (Levenshtein distance)
                            else -> {
                                // Keywords of up to five characters allow one edit, and longer
                                // ones allow two.
                                val maxDist = if (kw.length <= 5) 1 else 2
                                // The table holds edit distances between prefixes of the word and
                                // the keyword, and its first row and column count the edits from
                                // an empty string.
                                val dpFuzzy = Array(word.length + 1) { IntArray(kw.length + 1) }
                                for (i in 0..word.length) dpFuzzy[i][0] = i
                                for (j in 0..kw.length) dpFuzzy[0][j] = j

                                for (i in 1..word.length) {
                                    for (j in 1..kw.length) {
                                        val cost = if (word[i - 1] == kw[j - 1]) 0 else 1
                                        // Each cell takes the cheapest of a deletion, an insertion
                                        // or a substitution, where a matching character costs
                                        // nothing.
                                        dpFuzzy[i][j] = minOf(
                                            dpFuzzy[i - 1][j] + 1,
                                            minOf(
                                                dpFuzzy[i][j - 1] + 1,
                                                dpFuzzy[i - 1][j - 1] + cost
                                            )
                                        )
                                    }
                                }
                                val dist = dpFuzzy[word.length][kw.length]
                                // For example, "paymnt" against "payment" fails every earlier
                                // branch, has distance 1 and is within the limit of 2 for a
                                // seven-letter keyword, so it adds 0.2.
                                if (dist <= maxDist) keywordScore += 0.2
                            }
                        }
                    }

                }

                // --- Clamp score to at most 1.0 ---

                keywordScore = keywordScore.coerceAtMost(1.0)
                val finalScore = keywordScore.toFloat()

                // For example, a prefix hit of 0.3 plus a fuzzy hit of 0.2 gives 0.5, which passes
                // the default minimum of 0.15 and is labelled MEDIUM.
                if (finalScore >= SearchThresholds.minKeywordScore) {
                    // When this lookup returns null, both override fields stay null.
                    val titleSubtitle = intentRegistry.findTitleAndSubtitle(cap)
                    coarseMatches.add(
                        CapabilityMatchResult(
                            capabilityId = cap.id,
                            score = finalScore,
                            confidence =
                                when {
                                    finalScore >= SearchThresholds.highThreshold -> Confidence.HIGH
                                    finalScore >= SearchThresholds.mediumThreshold -> Confidence.MEDIUM
                                    finalScore >= SearchThresholds.lowThreshold -> Confidence.LOW
                                    else -> null
                                },
                            title = cap.text.titleRes,
                            subtitle = cap.text.descriptionRes,
                            drawableIcon = cap.text.icon,
                            route = cap.route.route,
                            titleOverride = titleSubtitle?.first,
                            subtitleOverride = titleSubtitle?.second
                        )
                    )
                }
            }

            // Sorting runs only when there were query words, because otherwise coarseMatches is
            // empty.
            coarseMatches.sortWith(CapabilityScoreComparator())
        }

        // --- Availability filtering ---
        val filteredCandidates = coarseMatches.filterNot { candidate ->
            val capability =
                capabilities.first { it.id == candidate.capabilityId }
            // The lookup with first always succeeds, because every candidate's id came from this
            // same capabilities list. With duplicate ids, the first capability with that id
            // decides eligibility.
            !capabilityFilter.isEligible(
                capability,
                availabilityFilter
            )
        }

        // --- Confidence assignment (drops scores below LOW), then optional rerank ---
        val reranked = filteredCandidates.mapNotNull { match ->
            val confidence =
                when {
                    // Confidence is recomputed from the score with the current SearchThresholds
                    // values, which are mutable vars. Matches below lowThreshold are dropped here
                    // instead of being kept with a null confidence.
                    match.score >= SearchThresholds.highThreshold -> Confidence.HIGH
                    match.score >= SearchThresholds.mediumThreshold -> Confidence.MEDIUM
                    match.score >= SearchThresholds.lowThreshold -> Confidence.LOW
                    else -> null
                }
            confidence?.let { match.copy(confidence = it) }
        }
        // When there is no reranker, the confidence-filtered list is used in its sorted order.
        val rerankedFinal = reranker?.rerank(reranked) ?: reranked

        /* ---------------- 2. FAQ FALLBACK ---------------- */
        val cached = faqCache[locale]
        // Because locale is fixed at construction, this engine only ever reads and writes one
        // cache key.
        val offlineFaqs: List<FaqItem> =
            if (cached != null) {
                cached
            } else {
                val loaded = try {
                    val faqs = faqLoader.loadFaqs(locale)
                    logDebug("FAQ loaded count=${faqs.size} locale=$locale")
                    faqs
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the generic catch below does not swallow
                    // coroutine cancellation.
                    throw e
                } catch (e: Exception) {
                    logDebug("FAQ load failed for locale=$locale : ${e.message}")
                    null    // not cached, so the next search retries
                }
                if (loaded != null) faqCache[locale] = loaded   // update cache
                // A failed load yields an empty FAQ list for this search only.
                loaded ?: emptyList()
            }

        val faqMatches: List<FaqMatchResult> =
            if (offlineFaqs.isNotEmpty()) {
                // FAQs are ranked against the trimmed raw query, not the normalized one, and at
                // most the top three are kept.
                faqIndex.rank(
                    query = rawQuery,
                    faqs = offlineFaqs
                ).take(3)
            } else {
                emptyList()
            }

        if (faqMatches.isNotEmpty()) {
            faqMatches.forEachIndexed { i, faq ->
                logDebug(
                    "📄 FAQ #${i + 1} score=${"%.2f".format(faq.score)} " +
                            "q='${faq.faq.question}'"
                )
            }
        }

        /* ---------------- 3. ESCALATION DECISION ---------------- */
        val hasCapabilityIntent =
            rerankedFinal.any { it.confidence == Confidence.HIGH }

        val response =
            when {
                rawQuery.length < SearchThresholds.minQueryLength -> {
                    CapabilitySearchResponse(query, emptyList(), faqMatches, false)
                }

                // No capability matches at all → go straight to FAQ / Enterprise AI
                rerankedFinal.isEmpty() -> {
                    // Capability matches were found, but none survived eligibility or confidence
                    // filtering. Escalation then depends only on whether any FAQ matched.
                    CapabilitySearchResponse(
                        userInputQuery = query,
                        capabilityResults = emptyList(),
                        faqResults = faqMatches,                          // FAQ or empty
                        enterpriseAiKnowledgeRequired =
                            faqMatches.isEmpty()    // escalate if FAQ fails
                    )
                }

                else -> {
                    // Because this list is non-empty, escalation happens only when there is
                    // exactly one result, it is LOW and no FAQ matched. A single LOW match with no
                    // FAQs escalates, while two LOW matches do not.
                    val shouldEscalate =
                        faqMatches.isEmpty() &&
                                rerankedFinal.all { it.confidence == Confidence.LOW } &&
                                rerankedFinal.size < 2

                    CapabilitySearchResponse(
                        userInputQuery = query,
                        capabilityResults = rerankedFinal,
                        faqResults = faqMatches,
                        enterpriseAiKnowledgeRequired = shouldEscalate
                    )
                }
            }
        val query2 = response.userInputQuery

        val shouldEscalate2 = response.enterpriseAiKnowledgeRequired
        if (response.capabilityResults.isEmpty()) {
            // With no capability results, the log line says NO_MATCH when escalating and
            // IGNORED_INPUT when FAQ results were returned instead.
            logDebug(
                "🤖 Query='$query2' → ${if (shouldEscalate2) "NO_MATCH" else "IGNORED_INPUT"}, escalate=$shouldEscalate2"
            )
        } else {
            response.capabilityResults.forEachIndexed { index, result ->
                logDebug(
                    "📦 Query='$query2' → rank=${index + 1}, capability=${result.capabilityId}, score=${"%.2f".format(result.score)}, confidence=${result.confidence}, escalate=$shouldEscalate2"
                )
            }
        }

        // The listener is notified before the caller's callback, and both receive the same
        // response object.
        resultListener.onResults(response)
        onResults(response)

    }
}
