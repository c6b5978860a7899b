/*
 * Wraps AnnotationTypeQualifierResolver's computeTypeQualifierNickname as a Function1 and supplies
 * the function's name, owning class and JVM signature for reflection. invoke casts the bound
 * receiver to the resolver and returns null when the class lacks the javax type-qualifier-nickname
 * annotation. Otherwise it returns the first of the class's annotations that the resolver resolves
 * to a type qualifier, or null if none resolves.
 */
package melvarex

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNamesKt.getJAVAX_TYPE_QUALIFIER_NICKNAME_ANNOTATION_FQ_NAME as a

class TypeQualifierNicknameFunction(
    arity: Int,
    boundReceiver: Any?
) : FunctionReference(arity, boundReceiver), Function1<ClassDescriptor, Any?> {

    override val name: String get() = "computeTypeQualifierNickname"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(AnnotationTypeQualifierResolver::class.java)

    override fun getSignature(): String =
        "computeTypeQualifierNickname(Lorg/jetbrains/kotlin/descriptors/ClassDescriptor;)Lorg/jetbrains/kotlin/descriptors/annotations/AnnotationDescriptor;"

    override fun invoke(p1: ClassDescriptor): AnnotationDescriptor? {
        // The bound receiver must be an AnnotationTypeQualifierResolver; any other value,
        // including null, makes this cast throw.
        val resolver = receiver as AnnotationTypeQualifierResolver
        return if (p1.annotations.hasAnnotation(a())) {
            for (ann in p1.annotations) {
                resolver.resolveTypeQualifierAnnotation(ann)?.let { return it }
            }
            null
        } else null
    }
}
