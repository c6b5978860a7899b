/*
 * Sorts match results by descending score, comparing o2 against o1.
 */
package app.faq

class ScoreComparator : Comparator<FaqMatchResult>{
    override fun compare(o1: FaqMatchResult, o2: FaqMatchResult) = o2.score compareTo o1.score
}
