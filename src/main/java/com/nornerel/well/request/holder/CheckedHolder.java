/*
 * Carries a cart's per-item checked flags as one object. It keeps the given SparseArray itself
 * rather than a copy, so later edits by either side are shared.
 */
package com.nornerel.well.request.holder;

import android.util.SparseArray;

/**
 * 购物车选中状态
 */
public class CheckedHolder {
    private final SparseArray<Boolean> checked;

    public CheckedHolder(SparseArray<Boolean> checked) {
        this.checked = checked;
    }

    public SparseArray<Boolean> getChecked() {
        return checked;
    }
}
