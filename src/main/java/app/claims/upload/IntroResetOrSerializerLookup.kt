/*
 * Chooses by mode: mode 0 clears the pending chat request on an intro state, and any other mode
 * looks up a nullable serializer for a class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.IntroState
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull

class IntroResetOrSerializerLookup(
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (mode) {
        0 -> {
            (any as IntroState).copy(onChatRequest = null)
        }
        else -> {
            // The lookup uses the class's own serializer if it has one, falls back to a
            // polymorphic serializer for interfaces, and returns null for any other class; a
            // serializer that is found is wrapped so it also accepts null values.
            val type = any as KClass<*>
            (type.serializerOrNull() ?: if (type.isInterface()) PolymorphicSerializer(type) else null)?.let { serializer -> serializer.nullable }
        }
    }
}
