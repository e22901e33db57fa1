/*
 * Runs as a JUnit test only so that Robolectric supplies the Android runtime. For each name, it
 * builds the activity through its whole lifecycle, lets main-thread and background work settle,
 * prints the visible view tree's text, and renders the decor view into a PNG. Native graphics mode
 * is what lets draw() put real pixels into the bitmap.
 */
package com.mivorio.dev236075.app240534;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (README): each activity named in -Dactivity (comma-separated,
 * default Dashboard) in turn, printing the text it shows and saving target/screenshot-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        for (String name : System.getProperty("activity", "Dashboard").split(",")) {
            // The name is resolved in this test's own package. An unknown name throws
            // ClassNotFoundException, and a class that is no Activity throws ClassCastException
            // from asSubclass.
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name)
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Fifty rounds of idling plus 10 ms sleeps give about half a second of real time, so
            // that work on other threads can post its results back.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + name);
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/screenshot-" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view) {
        // Views that are not visible are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
