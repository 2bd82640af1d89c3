package com.nornerel.well.model.remote;

import a.a.d;

/**
 * A single-element enum serves as a stateless factory that creates a new RemoteData on each get.
 */
public enum RemoteData_Factory implements d<RemoteData> {

    INSTANCE;

    @Override
    public RemoteData get() {
        // Not cached, so every call returns a fresh object.
        return new RemoteData();
    }

    public static d<RemoteData> create() {
        return INSTANCE;
    }

}
