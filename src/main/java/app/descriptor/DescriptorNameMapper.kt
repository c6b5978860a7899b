package app.descriptor

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Singleton function object that maps a descriptor to its containing declaration.
 */
class DescriptorNameMapper(arity: Int) : Lambda<Any?>(arity), (DeclarationDescriptor) -> Any? {

    override fun invoke(descriptor: DeclarationDescriptor): Any? {
        return descriptor.containingDeclaration
    }

    companion object {
        /**
         * JvmField exposes INSTANCE as a plain static field.
         */
        @JvmField
        val INSTANCE = DescriptorNameMapper(1)
    }
}
