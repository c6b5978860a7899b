/*
 * A predicate that is true only for function descriptors whose computed JVM signature is in the
 * erased value-parameter signature set of SpecialGenericSignatures. For any other callable
 * descriptor it returns false without computing a signature.
 */
package melvarex

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmSignature as b

object GenericSignatureFunctionMatcher : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        return descriptor is FunctionDescriptor &&
                Companion.getERASED_VALUE_PARAMETERS_SIGNATURES().contains(
                    b(descriptor)
                )
    }
}
