/*
 * Maps an Api.Req argument to the result of AdminScreenKt.requestId; any other argument type
 * throws ClassCastException.
 */
package com.synelor.emdad.ui.admin;

import com.synelor.emdad.data.Api;

import f5.l_2;

public final class AdminRequestMapper implements l_2 {
    @Override
    public final Object invoke(Object arg1) {
        return AdminScreenKt.requestId((Api.Req) arg1);
    }
}
