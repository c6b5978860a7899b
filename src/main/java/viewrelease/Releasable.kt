/*
 * Hook called on each stored object when its view tree is released.
 */
package viewrelease

interface Releasable {
    fun onRelease()
}
