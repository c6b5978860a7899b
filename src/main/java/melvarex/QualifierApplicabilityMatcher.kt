/*
 * A predicate that pairs an enum constant with an applicability type when the constant's entry
 * name exactly equals the type's javaTarget string.
 */
package melvarex

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue

object QualifierApplicabilityMatcher : Function2<EnumValue, AnnotationQualifierApplicabilityType, Boolean> {

    override fun invoke(
        value: EnumValue,
        qualifierType: AnnotationQualifierApplicabilityType,
    ): Boolean =
        value.enumEntryName.asString() == qualifierType.javaTarget
}
