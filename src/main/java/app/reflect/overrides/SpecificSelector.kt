/*
 * An identity selector, kept as one shared instance, that returns the PropertyDescriptor it
 * receives unchanged.
 */
package app.reflect.overrides

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

internal object SpecificSelector : Lambda<PropertyDescriptor>(1), Function1<PropertyDescriptor, PropertyDescriptor> {

    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor = descriptor
}
