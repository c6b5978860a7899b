package melvarex

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.b

class SpecialSignatureMatcher(
    private val descriptor: SimpleFunctionDescriptor
) : Function1<CallableMemberDescriptor, Boolean> {
    /**
     * The result depends only on the constructor's descriptor, never on memberDescriptor, so every
     * call on one instance answers the same.
     */
    override fun invoke(memberDescriptor: CallableMemberDescriptor): Boolean {
        return SpecialGenericSignatures.j.containsKey(
            b(
                descriptor
            )
        )
    }
}
