/*
 * Reports whether the JVM signature of the descriptor given to the constructor is a key in
 * SpecialGenericSignatures' map of signatures to JVM representation names. invoke does not read
 * its argument, so one instance gives the same answer for every member.
 */
package melvarex

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures.Companion
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmSignature as b

class SpecialSignatureMatcher(
    private val descriptor: SimpleFunctionDescriptor
) : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(memberDescriptor: CallableMemberDescriptor): Boolean {
        return Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME().containsKey(
            b(
                descriptor
            )
        )
    }
}
