/*
 * Orders DeliveryOptions by the position of each featureName in a given list.
 */
package app.changedelivery

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions

// Custom Comparator to order options based on feature indices
class FeatureOrderComparator<T>(private val featureOrder: ArrayList<String>) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val featureA = (a as DeliveryOptions).featureName
        val featureB = (b as DeliveryOptions).featureName
        // With featureOrder [x, y], an option named y (1) sorts after x (0), and an unlisted name
        // gets -1 and sorts before both.
        return compareValues(featureOrder.indexOf(featureA), featureOrder.indexOf(featureB))
    }
}
