/*
 * Bridges an RxJava click stream to AddConmmentAdapter: each emitted item calls submitComment with
 * the holder fixed at creation.
 */
package com.nornerel.well.view.adapter;

final class AddCommentClickAction implements rx.functions.Action1 {
    private final AddConmmentAdapter adapter;
    private final AddConmmentAdapter.ViewHolder holder;

    private AddCommentClickAction(AddConmmentAdapter adapter, AddConmmentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static rx.functions.Action1 create(AddConmmentAdapter adapter, AddConmmentAdapter.ViewHolder holder) {
        return new AddCommentClickAction(adapter, holder);
    }

    @Override
    public void call(Object o) {
        // The emitted item is cast to Void, so only a stream of Void or null values fits here.
        adapter.submitComment(holder,(Void)o);
    }
}
