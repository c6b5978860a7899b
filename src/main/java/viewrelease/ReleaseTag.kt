package viewrelease

/**
 * Kept on a view under R.id.releasables: what to release, in registration order, when the view
 * tree is released.
 */
class ReleaseTag {
    val releasables = ArrayList<Releasable>()
}
