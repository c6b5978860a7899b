package app.shipping2

import util.PackagesTabUtil
import com.galberio.mobile.android.ship.model.PackageItem
import com.google.common.collect.Multiset
import kotlin.collections.MutableSet

/**
 * Null title, subtitle and package type become empty strings; packageType feeds both the picture
 * and the card's package type.
 */
fun PackageItem.toPackageModel() = CardItem(
    id = packageTypeId,
    imageRes = PackagesTabUtil.getPackageImage(packageType.orEmpty()),
    title = title.orEmpty(),
    label = subTitle.orEmpty(),
    index = type,
    length = length,
    width = width,
    height = height,
    packageType = packageType.orEmpty()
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
fun removeAllFrom(target: MutableSet<Any?>, elements: Collection<*>): Boolean {
    // A Multiset is unwrapped to its element set before the size comparison and membership checks.
    var source: Collection<*> = elements
    if (source is Multiset<*>) {
        source = source.elementSet()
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
