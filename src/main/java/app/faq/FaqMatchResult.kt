/*
 * Pairs an FAQ entry with its score, which ScoreComparator sorts on.
 */
package app.faq

data class FaqMatchResult(
    val faq: FaqItem,
    val score: Float
)
