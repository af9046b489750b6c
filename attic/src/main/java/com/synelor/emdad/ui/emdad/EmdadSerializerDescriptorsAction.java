/*
 * Produces a value on demand through f5.a_2. Kind 0 calls RadarScreenKt.x with the view model
 * target. Other kinds collect the descriptors of the type-parameter serializers from the target's
 * field b and hand that list to u0_2.b.
 */
package com.synelor.emdad.ui.emdad;

import d6.a0_2;
import d6.u0_2;
import d6.v0_2;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;

public final class EmdadSerializerDescriptorsAction implements f5.a_2 {

    public final int kind;

    public final Object target;

    public EmdadSerializerDescriptorsAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ArrayList descriptors;
        switch (kind) {
            case 0:
                return RadarScreenKt.x((EmdadViewModel) target);
            default:
                {
                    a0_2 info = ((v0_2) target).b;
                    KSerializer[] serializers;
                    // The assignment inside the condition runs only when b is non-null. A null b
                    // and a null array both leave descriptors null, and u0_2.b receives that null
                    // as it is.
                    if (info != null && (serializers = info.typeParametersSerializers()) != null) {
                        // The list is sized to the array length and keeps its order, so a
                        // three-serializer array yields three descriptors in the same sequence.
                        descriptors = new ArrayList<>(serializers.length);
                        for (KSerializer serializer : serializers) {
                            descriptors.add(serializer.getDescriptor());
                        }
                    } else {
                        descriptors = null;
                    }
                    return u0_2.b(descriptors);
                }
        }
    }
}
