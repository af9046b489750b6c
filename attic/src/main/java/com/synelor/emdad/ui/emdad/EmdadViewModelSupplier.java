/*
 * Hands a stored androidx.lifecycle.a_2 to an EmdadScreenKt or GarageScreenKt call on demand. It
 * casts the value to EmdadViewModel for kind 0 or to GarageViewModel for any other kind.
 */
package com.synelor.emdad.ui.emdad;

import com.synelor.emdad.ui.garage.GarageScreenKt;
import com.synelor.emdad.ui.garage.GarageViewModel;

public final class EmdadViewModelSupplier implements f5.a_2 {

    public final int kind;

    public final androidx.lifecycle.a_2 viewModel;

    /**
     * Takes the view model before kind, unlike the dispatchers that take kind first.
     */
    public EmdadViewModelSupplier(androidx.lifecycle.a_2 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EmdadScreenKt.X((EmdadViewModel) viewModel);
            default:
                return GarageScreenKt.s0((GarageViewModel) viewModel);
        }
    }
}
