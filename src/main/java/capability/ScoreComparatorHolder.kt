/*
 * Wraps one CapabilityRanking and returns that same instance from two further properties.
 */
package capability

import searchintent.CapabilityRanking

class ScoreComparatorHolder(val comparator: CapabilityRanking) {
    val intentRegistry: CapabilityRanking get() = comparator
    val ranking: CapabilityRanking get() = comparator
}
