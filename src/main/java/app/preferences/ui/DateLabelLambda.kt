/*
 * Maps a class and its type arguments to a nullable KSerializer by building a list from the type
 * arguments and wrapping any non-null lookup result.
 */
package app.preferences.ui

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

private class DateLabelLambda : Function2<KClass<*>, List<KType>, KSerializer<*>?> {
    override fun invoke(
        clazz: KClass<*>,
        types: List<KType>
    ): KSerializer<*>? {
        // The !! throws NullPointerException when this call returns null, so the lookup below
        // always gets a non-null list.
        val serializers = Jc.e_2.e(ys.b_2.a, types, true)!!
        return Jc.e_2.a(clazz, serializers, TypeListLambda(types, 2))
            ?.let { ss.a_2.a(it) }
    }
}
