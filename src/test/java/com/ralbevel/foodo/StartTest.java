/*
 * Runs the start and login screens against the backend, which is reset before each test. The
 * launcher's splash screen leads to the OTP screen, to Home, or to an update dialog, depending on
 * the stored token and the installed versionCode. The OTP screen takes mobile, name and code; on
 * success it stores the login and opens Home. Each test idles the main looper until a toast,
 * dialog or started activity appears. It then checks which screen comes next and what SharedPrefs
 * holds.
 */
package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.otp_verify.view.OtpActivity;
import com.ralbevel.foodo.splash_screen.view.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start and OTP login, run as a user would: the launcher splash against the backend replacement,
 * then the OTP screen's fields and verify button.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Starts the backend once and reseeds it on later calls, so each test sees the seed's
        // state.
        TestSupport.backend();
    }

    @Test
    public void newUserGoesFromSplashToOtpScreen() throws Exception {
        Intent next = nextActivityAfterSplash();

        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongOtpShowsServersRefusal() throws Exception {
        final OtpActivity otp = Robolectric.buildActivity(OtpActivity.class).setup().get();

        // The backend refuses 0000, and its message reaches the user as a toast.
        submit(otp, "9876543210", "Asha", "0000");
        TestSupport.idleMainUntil(() -> ShadowToast.getLatestToast() != null, 10000);

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // After a refusal, the stored token stays empty.
        assertEquals("", new SharedPrefs(otp).getAccessToken());
    }

    @Test
    public void seededOtpLogsInAndOpensHome() throws Exception {
        final OtpActivity otp = Robolectric.buildActivity(OtpActivity.class).setup().get();

        submit(otp, "9876543210", "Asha", "1234");
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        TestSupport.idleMainUntil(() -> shadowOf(otp).peekNextStartedActivity() != null, 10000);

        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(otp.isFinishing());
        SharedPrefs prefs = new SharedPrefs(otp);
        // Only the token's prefix is fixed, hence startsWith.
        assertTrue(prefs.getAccessToken().startsWith("token-"));
        assertEquals("Asha", prefs.getName());
        assertEquals("9876543210", prefs.getMobile());
        // Home built from that intent does not finish at once, so the saved login is enough for
        // it.
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
    }

    @Test
    public void storedTokenGoesFromSplashStraightToHome() throws Exception {
        TestSupport.loginSeededUser();

        Intent next = nextActivityAfterSplash();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void olderInstallIsToldToUpdateAndGoesNoFurther() throws Exception {
        // The server expects versionCode 1; this install is older.
        Context context = RuntimeEnvironment.getApplication();
        // Lowered through Robolectric's package manager before the splash starts.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 0;

        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestSupport.idleMainUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Welcome", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A false condition makes this idle the full 500 ms, giving the splash time to move on if
        // it would.
        TestSupport.idleMainUntil(() -> false, 500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    private static Intent nextActivityAfterSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Using the launcher intent also checks that the splash is the launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Waits up to 10 s for the splash to start the next screen once the backend answers.
        TestSupport.idleMainUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void submit(OtpActivity otp, String mobile, String name, String code) {
        ((EditText) otp.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) otp.findViewById(R.id.name)).setText(name);
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        // Only sends the request; the answer is handled when the caller idles the main looper.
        otp.findViewById(R.id.verify_button).performClick();
    }
}
