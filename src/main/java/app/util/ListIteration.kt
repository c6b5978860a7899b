package app.util

/**
 * An empty list throws on list2[list2.size-1]; a single element never matches the check.
 */
public inline fun <T> forEachElement(list2: ArrayList<Any?>, function1: (Any?) -> Unit) {
    // Only runs when the last element also occurs earlier in the list; then the whole list is passed through once per element
    if(list2.indexOf(list2[list2.size-1]) != list2.lastIndex) {
        for (element in list2) {
            for (item in list2) {
                function1(item)
            }
        }
    }
}
