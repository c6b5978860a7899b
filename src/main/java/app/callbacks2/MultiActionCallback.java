/*
 * Zero-argument callback whose kind selects one of three actions on an untyped target. Kind 0 sets
 * a MutableState to false, and kind 1 invokes a Function0. Any other kind builds a descriptor from
 * a PluginGeneratedSerialDescriptor's type-parameter serializers. The target must have the type
 * that its kind casts to, or the cast throws ClassCastException.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

import serialization.AppSessionHolder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                // Descriptors of the generated serializer's type parameters, if any
                GeneratedSerializer generatedSerializer = ((PluginGeneratedSerialDescriptor) target).b;
                KSerializer[] serializers;
                ArrayList list;
                // A null generated serializer or a null serializer array gives a null list, not an
                // empty one. That null is what createDescriptor receives.
                if (generatedSerializer != null && (serializers = generatedSerializer.typeParametersSerializers()) != null) {
                    // The list is sized to the array length and filled in array order. For
                    // example, two type-parameter serializers give a two-element list of their
                    // descriptors.
                    list = new ArrayList(serializers.length);
                    for (KSerializer serializer : serializers) {
                        list.add(serializer.getDescriptor());
                    }
                } else {
                    list = null;
                }
                return AppSessionHolder.createDescriptor(list);
        }
    }
}
