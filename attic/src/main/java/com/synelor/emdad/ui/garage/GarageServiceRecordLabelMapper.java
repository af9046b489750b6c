/*
 * Maps a ServiceRecord to the result of serviceRecordKey, casting the untyped argument first.
 */
package com.synelor.emdad.ui.garage;

import com.synelor.emdad.data.ServiceRecord;

public final class GarageServiceRecordLabelMapper implements f5.l_2 {
    @Override
    public final Object invoke(Object obj) {
        return GarageScreenKt.serviceRecordKey((ServiceRecord) obj);
    }
}
