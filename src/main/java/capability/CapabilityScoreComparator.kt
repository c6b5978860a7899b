/*
 * Orders match results by score, highest first, by comparing the arguments in reverse.
 */
package capability

class CapabilityScoreComparator : Comparator<CapabilityMatchResult> {
    override fun compare(o1: CapabilityMatchResult, o2: CapabilityMatchResult): Int {
        return compareValues(o2.score, o1.score)
    }
}
