/*
 * Robolectric tests that run the address form against the backend replacement from TestSupport.
 * They check what the user sees: spinner contents, toasts, the fragment in Home's container and
 * whether the activity finishes. Each test seeds or logs in a user through SharedPrefs or
 * TestSupport and builds the activity. It then waits on the main looper with
 * TestSupport.idleMainUntil until the expected state appears, and only then asserts. The shown
 * helper reads whichever fragment occupies container_body.
 */
package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbevel.foodo.address.view.AddressActivity;
import com.ralbevel.foodo.address.view.AddressFragment;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.home.view.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/**
 * The delivery address form: on the first start over Home, and in AddressActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressTest {

    /**
     * Handle used to make chosen endpoints fail.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
    }

    @Test
    public void firstStartAsksForTheAddressAndHomeShowsItOnceSaved() throws Exception {
        // Just after the OTP login: a token and a name, no address yet.
        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(TestSupport.SEEDED_TOKEN);
        prefs.setName("Asha");
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets Home's start-up work run before checking which fragment it placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shown(activity) instanceof AddressFragment);
        // The form is shown with the action bar hidden; the bar reappears once Home takes over.
        assertFalse(activity.getSupportActionBar().isShowing());

        final Spinner city = activity.findViewById(R.id.spinner_city);
        final Spinner colony = activity.findViewById(R.id.spinner_colony);
        // The colony spinner starts with the first city's three colonies.
        TestSupport.idleMainUntil(() -> colony.getCount() == 3, 10000);
        assertEquals("IIT ISM Dhanbad", colony.getItemAtPosition(0));

        city.setSelection(1);
        // Choosing the second city reloads the colonies; two entries are expected, with the first
        // one selected.
        TestSupport.idleMainUntil(() -> colony.getCount() == 2, 10000);
        assertEquals("Lalpur", colony.getSelectedItem());
        assertEquals("Kanke Road", colony.getItemAtPosition(1));

        ((EditText) activity.findViewById(R.id.et_house_number)).setText("7");
        // A house number alone is not enough: the save is refused with a locality toast and the
        // form stays.
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.idleMainUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Please enter your locality", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof AddressFragment);

        ((EditText) activity.findViewById(R.id.et_locality)).setText("Circular Road");
        activity.findViewById(R.id.btn_save).performClick();
        // With a locality the save goes through, and Home's fragment replaces the form.
        TestSupport.idleMainUntil(() -> shown(activity) instanceof HomeFragment, 10000);

        assertEquals("Lalpur", ((TextView) activity.findViewById(R.id.tv_home_colony)).getText().toString());
        assertEquals("Ranchi", ((TextView) activity.findViewById(R.id.tv_home_city)).getText().toString());
        assertTrue(activity.getSupportActionBar().isShowing());
        // The locality was also written to SharedPrefs.
        assertEquals("Circular Road", prefs.getLocality());
    }

    @Test
    public void addressActivityIsPrefilledAndFinishesOnceSaved() throws Exception {
        // The seeded login supplies a stored name and address, which the form is expected to
        // prefill.
        TestSupport.loginSeededUser();
        final AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        final Spinner colony = activity.findViewById(R.id.spinner_colony);
        TestSupport.idleMainUntil(() -> colony.getCount() == 3, 10000);
        assertEquals("Asha", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("Bank More", colony.getSelectedItem());

        // Saving the unchanged prefilled form is enough to finish the activity.
        activity.findViewById(R.id.btn_save).performClick();
        TestSupport.idleMainUntil(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorsOnTheColonyListAndTheSaveAreShownAndTheFormStays() throws Exception {
        TestSupport.loginSeededUser();
        // From here the test expects the colony request to end with a toast of the server's error
        // text.
        backend.fail("colony/", false);
        AddressActivity noColonies = Robolectric.buildActivity(AddressActivity.class).setup().get();
        TestSupport.idleMainUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(noColonies.isFinishing());

        // The next activity still receives three colonies, so the save is the step expected to
        // fail this time.
        TestSupport.backend().fail("update_address/", false);
        final AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        final Spinner colony = activity.findViewById(R.id.spinner_colony);
        TestSupport.idleMainUntil(() -> colony.getCount() == 3, 10000);
        activity.findViewById(R.id.btn_save).performClick();
        // The earlier server-error toast is still the latest one, so the wait is for a different
        // text rather than for any toast.
        TestSupport.idleMainUntil(() -> !"Internal Server Error".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Unlike the colony list, a failed save shows the app's generic failure text, not the
        // server's.
        assertEquals(activity.getString(R.string.failure_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }
}
