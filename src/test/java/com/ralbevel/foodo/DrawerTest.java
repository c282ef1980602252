/*
 * Exercises the entries of home's navigation drawer as the seeded user against the local backend.
 * Setup starts the backend and logs in, and keeps the shared prefs so a test can switch the access
 * token before building home. startHome builds home and idles until the helpline number is stored.
 * select fires a menu item and idles the main looper so the resulting fragment commit, dialog or
 * started intent is in place, and open then returns the fragment filling the home container. Tests
 * check what each item shows and what it loaded from the server, the intents for calling and the
 * privacy page, and back handling from contact-us and from home.
 */
package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralbevel.foodo.about_us.view.AboutUsFragment;
import com.ralbevel.foodo.contact_us.view.ContactUsFragment;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.home.view.HomeFragment;
import com.ralbevel.foodo.my_orders.view.MyOrdersListFragment;
import com.ralbevel.foodo.notifications.view.NotificationsFragment;
import com.ralbevel.foodo.referral.view.ReferralFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's drawer, run as the seeded user would: each item of the drawer against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Kept from login so a test can change the stored access token before it builds home.
     */
    private SharedPrefs prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        prefs = TestSupport.loginSeededUser();
    }

    @Test
    public void notificationsShowTheUsersList() throws Exception {
        HomeActivity home = startHome();

        final NotificationsFragment fragment = (NotificationsFragment) open(home, R.id.nav_my_notifications);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The list fills after an asynchronous fetch, so the test waits for children before
        // counting.
        TestSupport.idleMainUntil(() -> list.getChildCount() > 0, 10000);

        // The seeded user has three notifications. The adapter count also covers items that are
        // not laid out.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Welcome!", text(list.getChildAt(0), R.id.notification_title));
        // The second entry comes without an image field.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.notification_image).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.no_notification_layout).getVisibility());
    }

    @Test
    public void notificationsThatCannotBeFetchedSaySoAndStopTheSpinner() throws Exception {
        // The notifications endpoint is set to fail before home starts, so the first fetch already
        // hits the error.
        TestSupport.backend().fail("send_notifications_list/", true);
        HomeActivity home = startHome();

        NotificationsFragment fragment = (NotificationsFragment) open(home, R.id.nav_my_notifications);
        // Any toast marks that the failure has been handled. The real check is that the progress
        // bar is hidden rather than left spinning.
        TestSupport.idleMainUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);

        assertEquals(View.GONE, fragment.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theFcmExtraOpensNotificationsWithoutHomesBar() throws Exception {
        // The "FcmActivity" extra makes home open the notifications screen directly instead of its
        // home fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("FcmActivity", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Idling runs the pending fragment transaction, so the container holds the notifications
        // fragment before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof NotificationsFragment);
        assertFalse(home.getSupportActionBar().isShowing());
    }

    @Test
    public void noNotificationsShowsTheNoNotificationLayout() throws Exception {
        // A different token whose notification list is empty, going by the assertions below. It is
        // stored before home starts.
        prefs.setAccessToken("token-ravi");
        HomeActivity home = startHome();

        final NotificationsFragment fragment = (NotificationsFragment) open(home, R.id.nav_my_notifications);
        final View none = fragment.getView().findViewById(R.id.no_notification_layout);
        // The test waits for the empty layout rather than for list children, since this list never
        // gets any.
        TestSupport.idleMainUntil(() -> none.getVisibility() == View.VISIBLE, 10000);

        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void referAndEarnShowsTheReferralCode() throws Exception {
        HomeActivity home = startHome();

        final Fragment fragment = open(home, R.id.nav_refer_and_earn);
        assertTrue(fragment instanceof ReferralFragment);
        // The code is filled asynchronously. A non-empty code means the response has arrived, so
        // the count and the conditions text are read after it.
        TestSupport.idleMainUntil(() -> !text(fragment.getView(), R.id.referCode).isEmpty(), 10000);

        assertEquals("ASHA100", text(fragment.getView(), R.id.referCode));
        assertEquals("3", text(fragment.getView(), R.id.referralCount));
        assertEquals("For every 5 downloads from your referral link,earn coupon worth Rs 50",
                text(fragment.getView(), R.id.refer_and_earn_conditions_textview));
    }

    @Test
    public void aboutUsShowsTheServersTitleAndDescription() throws Exception {
        HomeActivity home = startHome();

        final Fragment fragment = open(home, R.id.nav_about_us);
        assertTrue(fragment instanceof AboutUsFragment);
        // A non-empty title marks the loaded response. The description is checked only by its
        // opening words.
        TestSupport.idleMainUntil(() -> !text(fragment.getView(), R.id.title).isEmpty(), 10000);

        assertEquals("About us", text(fragment.getView(), R.id.title));
        assertTrue(text(fragment.getView(), R.id.description).startsWith("We bring the food"));
    }

    @Test
    public void myOrdersShowThePlacedOrder() throws Exception {
        HomeActivity home = startHome();

        final Fragment fragment = open(home, R.id.nav_my_order);
        assertTrue(fragment instanceof MyOrdersListFragment);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The orders list is fetched asynchronously, so the test waits for a laid-out row before
        // reading it.
        TestSupport.idleMainUntil(() -> list.getChildCount() > 0, 10000);

        // One order for the seeded user; its restaurant, id and status are read from the first
        // row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pizza Point", text(list.getChildAt(0), R.id.restaurant_name));
        assertEquals("Order #ORD1000", text(list.getChildAt(0), R.id.order_id));
        assertEquals("Delivered", text(list.getChildAt(0), R.id.status));
    }

    @Test
    public void contactUsShowsTheHelplineAndBackReturnsHome() throws Exception {
        HomeActivity home = startHome();

        Fragment fragment = open(home, R.id.nav_contact_us);
        assertTrue(fragment instanceof ContactUsFragment);
        // The number is read without waiting because startHome already waited until the helpline
        // was stored.
        assertEquals("9431000000", text(fragment.getView(), R.id.helpline_number));

        // The back arrow pops back to the home fragment and shows the action bar again. Idling
        // lets that transaction run before the checks.
        clickBackArrow(fragment.getView().findViewById(R.id.toolbar));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof HomeFragment);
        assertTrue(home.getSupportActionBar().isShowing());
    }

    @Test
    public void callUsOpensTheDialerWithTheHelplineWithOrWithoutThePermission() throws Exception {
        HomeActivity home = startHome();

        // Without CALL_PHONE granted, a dial intent is still started with the stored helpline.
        select(home, R.id.nav_call_us);

        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the intent from the second tap.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9431000000", dial.getDataString());

        // With CALL_PHONE granted the dialer opens through the Dexter check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        select(home, R.id.nav_call_us);

        dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9431000000", dial.getDataString());
    }

    @Test
    public void privacyPolicyOpensTheLink() throws Exception {
        HomeActivity home = startHome();

        select(home, R.id.nav_privacy_policy);

        // The privacy item starts a view intent for its page rather than opening a fragment.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy-policy.example/home", view.getDataString());
    }

    @Test
    public void expressDeliveryShowsItsDialog() throws Exception {
        HomeActivity home = startHome();

        select(home, R.id.nav_express_delivery);

        // The message is read through the decor view because the latest dialog is typed as a plain
        // Dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("We will add this feature soon in our app", text(dialog.getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void backOnHomeAsksBeforeExiting() throws Exception {
        HomeActivity home = startHome();

        home.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you really want to exit ?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // Back on home only shows the question; the activity is not finishing.
        assertTrue(!home.isFinishing());
    }

    /** Home with its data loaded (the helpline number is saved from it). */
    private HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idleMainUntil(() -> !prefs.getHelplineNumber().isEmpty(), 10000);
        return home;
    }

    /** Taps a drawer item, as NavigationView does. */
    private static void select(HomeActivity home, int itemId) {
        // performIdentifierAction runs the item's selection handling with flags 0. Idling
        // afterwards runs the fragment commit or intent start that the handler posted.
        NavigationView navigationView = home.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns whatever fragment occupies the container once the item has run.
     */
    private static Fragment open(HomeActivity home, int itemId) {
        select(home, itemId);
        return home.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /**
     * Clicks the first ImageButton child of the toolbar, which is where a Toolbar puts its
     * navigation icon. If there is none, it throws an AssertionError so the test fails visibly
     * instead of doing nothing.
     */
    private static void clickBackArrow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("No back arrow in the toolbar");
    }

    /**
     * The root must contain a TextView with this id, or the call throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
