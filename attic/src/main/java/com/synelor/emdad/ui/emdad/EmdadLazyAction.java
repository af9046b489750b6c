/*
 * Returns a result on demand through f5.a_2. Kind 0 defers to EmdadScreenKt.E with the view model
 * target, while other kinds yield the child serializers of the target's field b.
 */
package com.synelor.emdad.ui.emdad;

import d6.a0_2;
import d6.v0_2;
import d6.w0_2;

import kotlinx.serialization.KSerializer;

public final class EmdadLazyAction implements f5.a_2 {
    public final int kind;

    public final Object target;

    public EmdadLazyAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EmdadScreenKt.E((EmdadViewModel) target);
            default:
                {
                    // Reads field b of the v0_2 target. A null b and a null array from
                    // childSerializers both fall through to the shared w0_2.a array, so neither
                    // case returns null directly.
                    a0_2 info = ((v0_2) target).b;
                    KSerializer[] serializers;
                    if (info != null) {
                        serializers = info.childSerializers();
                        if (serializers != null) {
                            return serializers;
                        }
                    }
                    serializers = w0_2.a;
                    return serializers;
                }
        }
    }
}
