/*
 * Forwards each item from an RxJava stream to OrderAdapter.onDelayClick along with the holder
 * captured by create; the item is cast to Void, so the stream must emit Void or null.
 */
package com.nornerel.well.view.adapter;

final class OrderDelayClickAction implements rx.functions.Action1 {
    private final OrderAdapter adapter;
    private final OrderAdapter.ViewHolder holder;

    private OrderDelayClickAction(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static rx.functions.Action1 create(OrderAdapter adapter, OrderAdapter.ViewHolder holder) {
        return new OrderDelayClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        adapter.onDelayClick(holder,(Void)o);
    }
}
