package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The compiled layout nodes' key-hash update (androidx.compose.animation.T_2). */
object ComposerOutlines {
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, stateKey: Int, setter: Function2<*, *, *>) =
        androidx.compose.animation.T_2.a(hash, composer, stateKey, setter)
}

/** A modifier tagged with [tag] and the text of the string [key] (ComposeTestTagUtil). */
object ModifierOutlines {
    @JvmStatic
    fun withResourceTag(key: Int, composer: Composer, modifier: Modifier, tag: String): Modifier =
        ComposeTestTagUtil.withTestTag(key, composer, modifier, tag)
}
