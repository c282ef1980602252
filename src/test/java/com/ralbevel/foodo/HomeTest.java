/*
 * Covers home for the logged-in seeded user against the local backend. It checks the restaurant
 * cards with their open or closed label and what a tap on each does, card rebinding and opening
 * hours that cross midnight, slider searches with and without results, and the offline screens
 * reached from home and from the cart. Setup only starts the backend and logs in. Each test builds
 * HomeActivity itself, sometimes after first changing prefs, connectivity or the server's cart,
 * and then idles the main looper until the asynchronous data is on screen. The static helpers find
 * the fragment in the home container, a card by restaurant name, and matching text views anywhere
 * in a view tree.
 */
package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.database.FirebaseDatabase;
import com.ralbevel.foodo.cart.view.CartFragment;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.home.model.RestaurantDetails;
import com.ralbevel.foodo.home.view.HomeFragment;
import com.ralbevel.foodo.no_internet_connection.view.NoInternetConnectionActivity;
import com.ralbevel.foodo.no_internet_connection.view.NoInternetConnectionFragment;
import com.ralbevel.foodo.search.view.RestaurantListFragment;
import com.ralbevel.foodo.sub_category.view.SubCategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Home as the seeded, logged-in user sees it: restaurants with OPEN/CLOSED, a slider search, and
 * the offline screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.loginSeededUser();
    }

    @Test
    public void homeListsRestaurantsOpenOrClosedAndATapActsOnIt() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Three server-side adds of the same product make the toolbar show "Cart: 3" once home
            // loads.
            addPaneerTikkaOnTheServer();
        }
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The card must be laid out and its open/close label non-empty before any labels are
        // compared.
        TestSupport.idleMainUntil(() -> row(list, "Night Owl Cafe") != null
                && text(row(list, "Night Owl Cafe"), R.id.tv_openClose).length() > 0, 10000);

        assertEquals("OPEN", text(row(list, "Spice Garden"), R.id.tv_openClose));
        assertEquals("OPEN", text(row(list, "Pizza Point"), R.id.tv_openClose));
        assertEquals("CLOSED", text(row(list, "Night Owl Cafe"), R.id.tv_openClose));
        // texts searches the whole toolbar subtree, and exactly one match means the count is shown
        // once.
        assertEquals(1, texts(activity.findViewById(R.id.toolbar), "Cart: 3").size());

        row(list, "Night Owl Cafe").findViewById(R.id.categoryLayout).performClick();
        // The closed message is searched across the whole window because it is not part of the
        // list. The home fragment must stay in place.
        TestSupport.idleMainUntil(() -> !texts(activity.getWindow().getDecorView(), "Night Owl Cafe is closed.").isEmpty(), 5000);
        assertFalse(texts(activity.getWindow().getDecorView(), "Night Owl Cafe is closed.").isEmpty());
        assertTrue(shown(activity) instanceof HomeFragment);

        // Committed without idling the looper: the sub-category screen's own layout is not part of this.
        row(list, "Spice Garden").findViewById(R.id.categoryLayout).performClick();
        // executePendingTransactions commits the replacement synchronously, so the new fragment
        // can be checked without running the looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof SubCategoryFragment);
        // The tapped restaurant's category id travels as a fragment argument.
        assertEquals(1, shown(activity).getArguments().getInt("category_id"));
    }

    @Test
    public void cardsBoundAgainShowTheirOwnRowAndHoursPastMidnightAreOpen() throws Exception {
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.idleMainUntil(() -> row(list, "Night Owl Cafe") != null
                && text(row(list, "Night Owl Cafe"), R.id.tv_openClose).length() > 0, 10000);
        // Listener counts on the two database references are recorded before rebinding and
        // compared at the end. Rebinding the cards must not attach extra listeners.
        int inTimeISM = TestSupport.databaseListeners("InTimeISM");
        int closeAllSwitch = TestSupport.databaseListeners("CloseAllSwitch");

        // The list again in reverse order, so each card shows another restaurant; Night Owl Cafe
        // now opens an hour ago and closes two hours before now, past midnight.
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm:ss");
        // Worked example: at 14:00 the first entry gets 13:00:00 to 12:00:00. Its close time is
        // earlier than its open time, so its hours run past midnight, 14:00 falls inside them, and
        // the test expects OPEN.
        long now = System.currentTimeMillis();
        ((HomeFragment) shown(activity)).setData(Arrays.asList(
                new RestaurantDetails(3, "Night Owl Cafe", "", hours.format(new Date(now - 3600000)),
                        hours.format(new Date(now - 7200000)), "100", "20", "3.9", 0, 3, "Cafe, Snacks"),
                new RestaurantDetails(2, "Pizza Point", "", "00:00:00", "23:59:59", "200", "40", "4.1", 0, 2, "Pizza, Fast Food"),
                new RestaurantDetails(1, "Spice Garden", "", "00:00:00", "23:59:59", "150", "30", "4.4", 0, 1, "North Indian, Chinese")),
                0, "9431000000", new ArrayList<>());
        // Two different values are written so the reference changes at least once whatever it held
        // before, which notifies the listeners on it.
        FirebaseDatabase.getInstance().getReference("InTimeISM").setValue("23:59:57");
        FirebaseDatabase.getInstance().getReference("InTimeISM").setValue("23:59:58");
        TestSupport.idleMainUntil(() -> "OPEN".equals(text(row(list, "Night Owl Cafe"), R.id.tv_openClose)), 10000);

        assertEquals("OPEN", text(row(list, "Night Owl Cafe"), R.id.tv_openClose));
        // The first card must now show its new restaurant's own minimum order and delivery charge,
        // not the values of the row it showed before.
        assertEquals(activity.getString(R.string.min_order_label) + "100", text(row(list, "Night Owl Cafe"), R.id.tv_min_order));
        assertEquals(activity.getString(R.string.delivery_charges_label) + "20", text(row(list, "Night Owl Cafe"), R.id.tv_delivery_charges));
        assertEquals(inTimeISM, TestSupport.databaseListeners("InTimeISM"));
        assertEquals(closeAllSwitch, TestSupport.databaseListeners("CloseAllSwitch"));
    }

    @Test
    public void sliderTapListsTheRestaurantsMatchingItsQuery() throws Exception {
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup sliders = activity.findViewById(R.id.slider_layout);
        // The seed has two sliders. Both children being present means the slider data has arrived.
        TestSupport.idleMainUntil(() -> sliders.getChildCount() == 2, 10000);

        // The second slider of the seed searches "pizza".
        sliders.getChildAt(1).performClick();
        TestSupport.idleMainUntil(() -> shown(activity) instanceof RestaurantListFragment
                && shown(activity).getView() != null
                && ((RecyclerView) shown(activity).getView().findViewById(R.id.recyclerView)).getChildCount() > 0, 10000);

        RecyclerView results = shown(activity).getView().findViewById(R.id.recyclerView);
        // Exactly one restaurant matches the query, and the results screen hides the action bar.
        assertEquals(1, results.getAdapter().getItemCount());
        assertNotNull(row(results, "Pizza Point"));
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void sliderSearchWithNoMatchShowsTheServersMessage() throws Exception {
        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        // Token, colony and city are stored before home is built, so home loads for that user and
        // place. That user's cart count is 0.
        prefs.setAccessToken("token-ravi");
        prefs.setColonyName("Lalpur");
        prefs.setCity("Ranchi");
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup sliders = activity.findViewById(R.id.slider_layout);
        TestSupport.idleMainUntil(() -> sliders.getChildCount() == 2, 10000);
        assertEquals(1, texts(activity.findViewById(R.id.toolbar), "Cart: 0").size());

        sliders.getChildAt(1).performClick();
        // With no match, the server's message comes as a toast while the results fragment stays
        // shown.
        TestSupport.idleMainUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);

        assertEquals("Nothing found for \"pizza\"", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof RestaurantListFragment);
    }

    @Test
    public void offlineHomeShowsTheOfflineScreenAndRetryClosesItWhenOnline() throws Exception {
        // Going offline before home is built makes home start the offline activity at launch.
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NoInternetConnectionActivity.class.getName(), started.getComponent().getClassName());

        // The offline activity is built from the intent home started. Retry while still offline
        // keeps it open; once online, the same button finishes it.
        NoInternetConnectionActivity offline = Robolectric.buildActivity(NoInternetConnectionActivity.class, started).setup().get();
        offline.findViewById(R.id.retry).performClick();
        assertFalse(offline.isFinishing());

        setOnline(true);
        offline.findViewById(R.id.retry).performClick();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void offlineCartShowsTheOfflineScreenAndRetryClosesItWhenOnline() throws Exception {
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home starts online, and connectivity drops only before the cart is opened, so the cart
        // entry itself falls back to the offline fragment.
        setOnline(false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_cart, 0);
        TestSupport.idleMainUntil(() -> shown(activity) instanceof NoInternetConnectionFragment, 5000);
        Fragment offline = shown(activity);
        assertTrue(offline instanceof NoInternetConnectionFragment);

        activity.findViewById(R.id.retry).performClick();
        // The condition is never true, so this just idles the main looper for the whole bound.
        // That gives any wrongly posted replacement time to run before the same-instance check.
        TestSupport.idleMainUntil(() -> false, 200);
        assertSame(offline, shown(activity));

        setOnline(true);
        activity.findViewById(R.id.retry).performClick();
        // An online retry replaces the offline fragment with the cart.
        TestSupport.idleMainUntil(() -> shown(activity) instanceof CartFragment, 5000);
        assertTrue(shown(activity) instanceof CartFragment);
    }

    private static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network models no connection. Otherwise a connected Wi-Fi network is
        // installed.
        shadowOf(connectivityManager).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    private static void addPaneerTikkaOnTheServer() throws Exception {
        // The request goes to the update_cart endpoint at the base URL read from the
        // "foodo.base_url" system property.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("foodo.base_url") + "update_cart/").openConnection();
        // Requesting output turns the connection into a POST carrying the form body below.
        connection.setDoOutput(true);
        connection.getOutputStream().write(("access_token=" + TestSupport.SEEDED_TOKEN + "&product_id=101&operation_type=1").getBytes());
        // getResponseCode sends the request, and any status other than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    static Fragment shown(HomeActivity activity) {
        // Returns null when no fragment is in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** The restaurant card showing this name, or null while it is not laid out. */
    static View row(RecyclerView list, String name) {
        // Only laid-out children are scanned, so a card that is not currently laid out is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.restaurantName))) {
                return row;
            }
        }
        return null;
    }

    static String text(View parent, int id) {
        // The parent must contain a TextView with this id, or the call throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static List<TextView> texts(View view, String text) {
        // Searches depth-first from the view itself and collects every TextView whose text equals
        // the string, in tree order. It returns an empty list when nothing matches.
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }
}
