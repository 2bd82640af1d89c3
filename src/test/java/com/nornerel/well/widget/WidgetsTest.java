/*
 * Robolectric tests that drive two widgets through measure, layout, draw and clicks with no screen
 * hosting them. The first test checks that XfermodeImageView draws with no bitmap, then sizes
 * itself to a bitmap set in code. The second checks that RemovableListAdapter removes only the
 * tapped row's item from the list it was given.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nornerel.well.AppTestBase;
import com.nornerel.well.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Widgets that no screen uses today. */
public class WidgetsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An UNSPECIFIED spec with size 0 lets the view pick its own size, so the measured size shows
     * the content: a 40x20 bitmap gives 40 and 20.
     */
    private static final int ANY = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    @Test
    public void xfermodeImageViewWithNoBitmapAndWithOneSetInCode() {
        XfermodeImageView view = new XfermodeImageView(context);
        view.measure(ANY, ANY);
        view.layout(0, 0, 10, 10);
        // No assert here; drawing with no bitmap passes as long as it does not throw.
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        view.setImageBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        view.measure(ANY, ANY);
        assertEquals(40, view.getMeasuredWidth());
        assertEquals(20, view.getMeasuredHeight());
        view.layout(0, 0, 40, 20);
        view.draw(new Canvas(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void removableListDeletesTheTappedRowBeforeTheRowsAreRebound() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RemovableListAdapter(context, items));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), ANY);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Both delete views are taken before any click, so later taps reach rows whose positions
        // have since shifted.
        View deleteA = list.getChildAt(0).findViewById(R.id.tv_delete), deleteB = list.getChildAt(1).findViewById(R.id.tv_delete);
        deleteA.performClick();
        deleteA.performClick(); // a second tap on the row going away
        assertEquals(Arrays.asList("b", "c"), items);
        deleteB.performClick(); // "b" now stands first
        assertEquals(Arrays.asList("c"), items);
    }
}
