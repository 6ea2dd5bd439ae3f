/*
 * Drives the app from its launcher splash screen through every screen it starts under Robolectric,
 * then reports and renders the last one. The main looper is idled for three seconds of wall-clock
 * time. Each started intent is then built as a real activity, so the last activity built is the
 * one reported. A dialog that is still showing takes the place of the activity window, both for
 * the collected texts and for the PNG.
 */
package com.fentavel.kindergarten;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fentavel.kindergarten.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric against the
 * server stand-ins, lets the splash delay pass, follows the screens it opens, prints the screen reached
 * and its texts, and saves a PNG of it to target/start.png. Not part of `mvn test` (no Test in its name):
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + TestSupport.server().baseUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles queued work every 50 ms until three real seconds pass, so a delay the splash posts
        // on the looper gets run; a longer delay would leave the splash as the reached screen.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            TestSupport.idle();
            Thread.sleep(50);
        }
        // The activity variable is reassigned before the next getNextStartedActivity call, so each
        // pass reads what the newly built screen started; the loop ends at the first screen that
        // starts nothing.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            TestSupport.idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        TestSupport.texts(screen, texts);
        System.out.println("Reached: " + activity.getClass().getSimpleName() + (screen != activity.getWindow().getDecorView() ? " with a dialog" : ""));
        System.out.println("Texts: " + texts);

        // Math.max(1, ...) keeps the width and height at least 1, since createBitmap rejects a
        // zero size, which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
