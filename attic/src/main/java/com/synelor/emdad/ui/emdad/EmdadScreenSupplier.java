/*
 * Exposes the no-argument call EmdadScreenKt.H as a stateless f5.a_2 supplier.
 */
package com.synelor.emdad.ui.emdad;

public final class EmdadScreenSupplier implements f5.a_2 {
    @Override
    public final Object invoke() {
        return EmdadScreenKt.H();
    }
}
