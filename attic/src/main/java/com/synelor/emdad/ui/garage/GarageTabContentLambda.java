/*
 * Binds a string, an image and an int, then renders showStep with the two call-time arguments.
 */
package com.synelor.emdad.ui.garage;

public final class GarageTabContentLambda implements f5.p_2 {
    public final String text;
    public final i1.d_2 image;
    public final int changed;

    public GarageTabContentLambda(String str, i1.d_2 image, int i) {
        this.text = str;
        this.image = image;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The call passes the image before the text, which is the reverse of the constructor's
        // order.
        return GarageScreenKt.showStep(
                this.image, this.text, this.changed, (j0.k_2) obj, ((Integer) obj2).intValue());
    }
}
