package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.IntroState
import kotlin.reflect.KClass
import rs.c_2
import ss.a_2
import vs.y0_2

class IntroResetOrSerializerLookup(
    val mode: Int
) : Function1<Any?, Any?> {
    /**
     * Mode 0 clears the chat request. Any other mode returns a serializer for the given class, or
     * null if none is found.
     */
    override fun invoke(any: Any?): Any? = when (mode) {
        0 -> {
            (any as IntroState).copy(onChatRequest = null)
        }
        else -> {
            val type = any as KClass<*>
            (Jc.e_2.d(type) ?: if (y0_2.c(type)) c_2(type) else null)?.let { serializer -> a_2.a(serializer) }
        }
    }
}
