/*
 * Enum-singleton Dagger factory: create() returns INSTANCE, whose get() builds a new RemoteData on
 * each call.
 */
package com.nornerel.well.model.remote;

import dagger.internal.Factory;

public enum RemoteData_Factory implements Factory<RemoteData> {

    INSTANCE;

    @Override
    public RemoteData get() {
        return new RemoteData();
    }

    public static Factory<RemoteData> create() {
        return INSTANCE;
    }

}
