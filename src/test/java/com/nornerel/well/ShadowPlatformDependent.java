package com.nornerel.well;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 asks the system class loader for android.os.Build, which outside Robolectric's sandbox
 * has no natives; this answers from the sandbox's Build (robolectric.properties instruments rx.internal.util).
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {
    /**
     * Robolectric runs this in place of the RxJava method, so RxJava sees the sandbox's configured
     * API level.
     */
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
