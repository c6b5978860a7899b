/*
 * Orders healthcare packages by the rank their typeCode has in the given map, lower ranks first.
 */
package app.account3

import com.galberio.mobile.android.tracking.home.model.HealthcarePackage

class TypeCodeRankComparator(
    private val typeRanks: HashMap<String, Int>,
) : Comparator<HealthcarePackage> {
    override fun compare(x: HealthcarePackage, y: HealthcarePackage): Int {
        // Codes missing from the map rank Int.MAX_VALUE and sort last. For example, with {"A": 0},
        // an "A" package comes before a "C" package, and two unknown codes compare equal.
        val xRank = typeRanks[x.typeCode] ?: Int.MAX_VALUE
        val yRank = typeRanks[y.typeCode] ?: Int.MAX_VALUE
        return compareValues(xRank, yRank)
    }
}
