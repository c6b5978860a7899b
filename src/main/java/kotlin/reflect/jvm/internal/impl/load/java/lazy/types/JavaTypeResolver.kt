/*
 * Supports resolving Java types inside Kotlin reflection: it chooses how a type parameter is
 * projected based on how the type is used, and builds the attribute object that carries that
 * usage.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types

import util.CacheKeys
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl

@JvmField
public val a: FqName = FqName("java.lang.Class")

public fun a(typeParameter: TypeParameterDescriptor, attr: JavaTypeAttributes): TypeProjectionBase {
    // Supertype usage gets a TypeProjectionImpl wrapping StarProjectionImplKt.b of the parameter;
    // every other usage gets a plain StarProjectionImpl.
    return if (attr.a == TypeUsage.SUPERTYPE) {
        TypeProjectionImpl(StarProjectionImplKt.b(typeParameter))
    }
    else {
        StarProjectionImpl(typeParameter)
    }
}

public fun b(
    usage: TypeUsage,
    allowFlexible: Boolean = false,
    typeParameter: LazyJavaTypeParameterDescriptor? = null
): JavaTypeAttributes {
    // When a type parameter is given, it goes in as a one-element set from CacheKeys.setOf;
    // otherwise null is passed.
    return JavaTypeAttributes(
        usage,
        allowFlexible,
        if (typeParameter != null) CacheKeys.setOf(typeParameter) else null,
        18
    )
}
