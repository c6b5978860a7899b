/*
 * A zero-argument function object that, when invoked, builds a new two-element list of function
 * descriptors from the wrapped static enum scope.
 */
package app.reflect.overrides

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.scopes.StaticScopeForKotlinEnum

internal class EnumSyntheticProvider(
    private val scope: StaticScopeForKotlinEnum,
) : Lambda<List<SimpleFunctionDescriptor>>(0), Function0<List<SimpleFunctionDescriptor>> {

    override fun invoke(): List<SimpleFunctionDescriptor> {
        // Both descriptors are built from the same scope.b value, DescriptorFactory.d first and
        // DescriptorFactory.e second, so the list order is fixed.
        return scope.b.let {
            listOf(
                DescriptorFactory.d(it),
                DescriptorFactory.e(it),
            )
        }
    }
}
