/*
 * Runs the app the way a launcher would: it asks the package manager for the launch intent, builds
 * that activity and waits for it to start another one. Robolectric only records started intents,
 * so the next activity is built by hand from the recorded intent. If none was recorded, the splash
 * itself is the screen described. The visible text is printed by walking the view tree, and the
 * window is drawn into a bitmap and saved as a PNG.
 */
package com.ralbevel.foodo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (mvn test -Dtest=AppStart), not part of the suite: starts the backend
 * replacement, launches the launcher activity as the host would, follows it to the first screen
 * after the splash, prints what that screen shows and saves it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Backend replacement at " + TestSupport.backend().url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // peek leaves the intent in place; the get call below consumes it.
        TestSupport.idleMainUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = next == null ? splash : Robolectric.buildActivity(activityClass(next), next).setup().get();
        // The condition never holds, so this only lets the first screen's pending work run before
        // it is printed and drawn.
        TestSupport.idleMainUntil(() -> false, 1000);

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        print(root);
        // Native graphics mode makes this draw real pixels rather than a stub canvas.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/app-start.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent names the activity by class name; this loads that class for
        // Robolectric.buildActivity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView subclass, so it must be tested first; an empty field prints its
        // hint, in brackets like every field.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("  [" + (field.length() > 0 ? field.getText() : field.getHint()) + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
