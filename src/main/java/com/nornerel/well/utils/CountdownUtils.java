package com.nornerel.well.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 倒计时
 */
public class CountdownUtils {

    /**
     * Emits the seconds left every stepSeconds, from totalSeconds down to 0.
     */
    public static Observable<Integer> countdown(final int totalSeconds, final int stepSeconds) {
        // The first value comes at once. E.g. 10 and 3 give 10, 7, 4, 1, 0, then complete.
        return Observable.interval(0, stepSeconds, TimeUnit.SECONDS)
                .map(tick -> Math.max(0, totalSeconds - tick.intValue() * stepSeconds))
                .takeUntil(left -> left == 0);
    }
}
