package com.nornerel.well.view.mine;

import java.lang.invoke.LambdaForm$Hidden;

/* synthetic */ final class BindPhoneCallback implements rx.d.c_2 {
    private final BindPhoneActivity$4 owner;

    private BindPhoneCallback(BindPhoneActivity$4 bindPhoneActivity$4) {
        this.owner = bindPhoneActivity$4;
    }

    public static rx.d.c_2 create(BindPhoneActivity$4 bindPhoneActivity$4) {
        return new BindPhoneCallback(bindPhoneActivity$4);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        this.owner.updateCountdown((Integer) object);
    }
}
