package app.shipping2

import app.packagetype.PackageTypeMapper
import com.galberio.mobile.android.ship.model.PackageItem
import app.collect.j0_2
import app.collect.q0_2

/**
 * Null title, subtitle and package type become empty strings; packageType feeds both vType and
 * weightUnit.
 */
fun PackageItem.toPackageModel() = CardItem(
    id = packageTypeId,
    vType = PackageTypeMapper.map(packageType.orEmpty()),
    title = title.orEmpty(),
    subTitle = subTitle.orEmpty(),
    itemTitle = type,
    lengthInches = length,
    widthInches = width,
    heightInches = height,
    weightUnit = packageType.orEmpty()
)

/**
 * Sums element hashes with null counted as zero, so the result does not depend on iteration order;
 * overflow wraps silently.
 */
fun setHashCode(set: Set<*>): Int {
    var hashCode = 0
    for (element in set) {
        hashCode += element?.hashCode() ?: 0
    }
    return hashCode
}

// Walks the target when the elements form a larger set, otherwise removes element by element.
fun removeAllFrom(target: q0_2<Any?>, elements: Collection<*>): Boolean {
    // A j0_2 is unwrapped through zza before the size comparison and membership checks.
    var source: Collection<*> = elements
    if (source is j0_2<*>) {
        source = source.zza()
    }
    var changed = false
    // Only a Set gives cheap contains, so scanning the target pays off only when the source is
    // both a Set and larger.
    if (source is Set<*> && source.size > target.size) {
        val iterator = target.iterator()
        while (iterator.hasNext()) {
            if (source.contains(iterator.next())) {
                iterator.remove()
                changed = true
            }
        }
        return changed
    }
    for (element in source) {
        // Uses non-short-circuit or so every element is still removed after the first success.
        changed = changed or target.remove(element)
    }
    return changed
}
