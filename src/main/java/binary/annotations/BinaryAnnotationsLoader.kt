/*
 * Turns a loader into a function over a binary class: each call creates two empty maps, wraps them
 * with the loader in the object passed to kotlinClass.a, and returns what b_2 builds from both
 * maps afterwards.
 */
package binary.annotations

import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.`AbstractBinaryClassAnnotationAndConstantLoader$loadAnnotationsAndInitializers$1`
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

class BinaryAnnotationsLoader(private val loader: AbstractBinaryClassAnnotationAndConstantLoader<Any, Any>) :
    (KotlinJvmBinaryClass) -> Any {
        override fun invoke(kotlinClass: KotlinJvmBinaryClass): Any {
            // Fresh maps on every call keep the results for different classes apart.
            val annotations = HashMap<Any, Any>()
            val parameterAnnotations = HashMap<Any, Any>()

            kotlinClass.a(`AbstractBinaryClassAnnotationAndConstantLoader$loadAnnotationsAndInitializers$1`(loader, annotations, parameterAnnotations))

            return AbstractBinaryClassAnnotationAndConstantLoader
                .b_2(annotations, parameterAnnotations)
        }
}
