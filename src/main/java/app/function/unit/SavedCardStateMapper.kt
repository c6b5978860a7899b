package app.function.unit

import B1.SizeSpec

class SavedCardStateMapper(
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Kind 0 always returns false. Any other kind rebuilds a SizeSpec.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Int
                return false
            }
            else -> {
                // Rebuilds a SizeSpec from its saved list form.
                val list = p1 as List<*>
                // defaultSpec and the marker at index 2 are read but not used. The list needs at
                // least three items, or indexing throws.
                val defaultSpec = SizeSpec.DEFAULT
                val w = (list[0] as SizeSpec.WidthItem).width
                val h = (list[1] as SizeSpec.HeightItem).height
                val f = list[2] as SizeSpec.Marker
                return SizeSpec(w, h)
            }
        }
    }
}
