/*
 * Works as a one-argument function chosen by a selector. Selector 0 passes an input string to
 * setKmInput with the stored state holder, and any other selector formats the entry of a stored
 * v0_2 at an integer index.
 */
package com.synelor.emdad.ui.garage;

import d6.v0_2;

import j0.n1_2;

public final class GarageTitleMapper implements f5.l_2 {
    public final int selector;
    public final Object value;

    public GarageTitleMapper(int i, Object obj) {
        this.selector = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return GarageScreenKt.setKmInput(
                        (n1_2) this.value, (String) obj);
            default:
                v0_2 baseVarArgConstructor = (v0_2) this.value;
                int intValue = ((Integer) obj).intValue();
                // For index 2 this yields e[2], then ": ", then i(2).b(). An index outside the
                // array e throws ArrayIndexOutOfBoundsException before i is called.
                return baseVarArgConstructor.e[intValue] + ": " + baseVarArgConstructor.i(intValue).b();
        }
    }
}
