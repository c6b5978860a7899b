package faq

import app.faq.FaqItem
import app.faq.FaqMatchResult
import app.faq.ScoreComparator
import app.faq.normalizeText
import app.faq.tokenize

/**
 * Ranks FAQs against a query: the share of the query's words found in a question (or, at half
 * weight, in its answer). FAQs that match no word are left out; the best comes first.
 */
interface FaqRanker {
    fun rank(query: String, faqs: List<FaqItem>): List<FaqMatchResult> {
        val words = tokenize(normalizeText(query)).distinct()
        if (words.isEmpty()) return emptyList()
        return faqs.mapNotNull { faq ->
            val question = tokenize(normalizeText(faq.question)).toSet()
            val answer = tokenize(normalizeText(faq.answer)).toSet()
            val score = words.sumOf { word ->
                when (word) {
                    in question -> 1.0
                    in answer -> 0.5
                    else -> 0.0
                }
            } / words.size
            if (score > 0.0) FaqMatchResult(faq, score.toFloat()) else null
        }.sortedWith(ScoreComparator())
    }
}
