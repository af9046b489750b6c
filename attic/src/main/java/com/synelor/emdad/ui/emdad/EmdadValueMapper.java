/*
 * Maps one argument to a result, with kind picking an EmdadScreenKt call, a JalaliDatePickerKt
 * call, or a text rendering of the value.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.common.JalaliDatePickerKt;

public final class EmdadValueMapper implements f5.l_2 {
    public final int kind;

    public final Object target;

    public EmdadValueMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return EmdadScreenKt.S((EmdadViewModel) this.target, (String) value);
            case 1:
                {
                    // Argument order is swapped here: the Integer value goes first and the j0.k1_2
                    // target second.
                    j0.k1_2 picker = (j0.k1_2) this.target;
                    return JalaliDatePickerKt.b((Integer) value, picker);
                }
            default:
                // Compares by reference, so only the target itself prints as "(this Collection)".
                // Any other value goes through String.valueOf, and null becomes "null".
                return value == (t4.a_2) this.target ? "(this Collection)" : String.valueOf(value);
        }
    }
}
