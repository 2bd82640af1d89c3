/*
 * Adapts an RxJava Action1 so each emitted value, cast to Integer, goes to the owning
 * BindPhoneActivity's updateCountdown. The private constructor leaves create as the only way to
 * build one.
 */
package com.nornerel.well.view.mine;

final class BindPhoneCallback implements rx.functions.Action1 {
    private final BindPhoneActivity owner;

    private BindPhoneCallback(BindPhoneActivity bindPhoneActivity) {
        this.owner = bindPhoneActivity;
    }

    public static rx.functions.Action1 create(BindPhoneActivity bindPhoneActivity) {
        return new BindPhoneCallback(bindPhoneActivity);
    }

    @Override
    public void call(Object object) {
        this.owner.updateCountdown((Integer) object);
    }
}
