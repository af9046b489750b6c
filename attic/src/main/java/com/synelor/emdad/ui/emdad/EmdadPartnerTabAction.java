/*
 * Binds a String to a two-argument call. The String goes, with the j0.k_2 and Integer arguments,
 * to EmdadScreenKt.L when kind is 0 or to PartnerTabKt.i otherwise.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.partner.PartnerTabKt;

public final class EmdadPartnerTabAction implements f5.p_2 {

    public final int kind;

    public final String text;

    /**
     * Parameter order is text then kind, the reverse of the sibling dispatchers that take kind
     * first.
     */
    public EmdadPartnerTabAction(String text, int kind) {

        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        j0.k_2 composer = (j0.k_2) first;
        int flags = (Integer) second;
        switch (kind) {
            case 0:
                return EmdadScreenKt.L(this.text, composer, flags);
            default:
                return PartnerTabKt.i(this.text, composer, flags);
        }
    }
}
