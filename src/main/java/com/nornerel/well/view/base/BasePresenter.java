/*
 * Presenter contract: attachView hands it a non-null view and detachView lets it go.
 */
package com.nornerel.well.view.base;

import android.support.annotation.NonNull;

public interface BasePresenter<V> {
    void attachView(@NonNull V view);

    void detachView();
}
