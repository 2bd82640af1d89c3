package com.nornerel.well;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nornerel.well.view.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): Robolectric hosts the app as Android would, the manifest's Application and
 * then MainActivity, against the back end's replacement; prints the screen's texts and writes
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity main = startMain();
        System.out.println("back end: " + server.baseUrl());
        System.out.println("screen: " + texts(main));
        View v = main.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at 480x800, the same size as the bitmap
        // it is drawn into.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The path is relative to the working directory; this throws if target/ is missing there,
        // and an earlier file is overwritten.
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
