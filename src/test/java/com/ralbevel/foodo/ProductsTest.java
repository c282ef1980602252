/*
 * Drives a restaurant's product screen inside HomeActivity through the ShopScreens helpers. Each
 * test starts Home for the seeded user and opens a restaurant by tapping its card. It then finds
 * product rows by name and taps plus, minus or size. Before reading quantities, the cart bar's
 * count and total, dialogs or toasts, it waits on the main looper for the backend's answer. Views
 * are looked up again on every read, because the fragment in the container and its rows are
 * rebuilt as answers arrive. The last test reaches product search through the navigation drawer
 * instead.
 */
package com.ralbevel.foodo;

import static com.ralbevel.foodo.ShopScreens.find;
import static com.ralbevel.foodo.ShopScreens.openRestaurant;
import static com.ralbevel.foodo.ShopScreens.root;
import static com.ralbevel.foodo.ShopScreens.row;
import static com.ralbevel.foodo.ShopScreens.settle;
import static com.ralbevel.foodo.ShopScreens.shown;
import static com.ralbevel.foodo.ShopScreens.text;
import static com.ralbevel.foodo.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.home.view.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A restaurant's tabs and products, the cart bar, and the drawer's product search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductsTest {
    /**
     * Set up anew before each test; the restaurant and search screens are fragments inside it.
     */
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // startHome reseeds the backend and stores the seeded login, so each test begins from the
        // seed's state rather than what an earlier test left.
        activity = ShopScreens.startHome();
    }

    private View screen() {
        // Looked up on every call, because opening a restaurant or the search replaces the
        // fragment in container_body.
        return shown(activity).getView();
    }

    private void tapPlus(String product) {
        // Throws a NullPointerException if the row is not shown, so callers wait for the row
        // first.
        row(root(activity), product).findViewById(R.id.plus).performClick();
    }

    private String quantity(String product) {
        return text(row(root(activity), product), R.id.productQuantity);
    }

    @Test
    public void restaurantShowsItsTabsAndMinimumOrder() throws Exception {
        // Counted before opening, so the later check shows the screen removes exactly the
        // listeners it added, whatever Home already holds.
        int minAmountListeners = TestSupport.databaseListeners("MinAmount");
        openRestaurant(activity, "Spice Garden");

        assertEquals("Spice Garden", ((Toolbar) screen().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Minimum order amount: Rs. 150", text(screen(), R.id.min_amt_text_view));
        TabLayout tabs = screen().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Starters", tabs.getTabAt(0).getText().toString());
        assertEquals("Main Course", tabs.getTabAt(1).getText().toString());
        assertEquals("Breads", tabs.getTabAt(2).getText().toString());
        // Products load after the tabs, so wait for a row before judging the cart bar; with an
        // empty cart the bar is hidden.
        waitFor(() -> row(root(activity), "Paneer Tikka") != null);
        assertEquals(View.GONE, screen().findViewById(R.id.checkout_layout).getVisibility());

        // Back: the minimum order listener goes with the screen. In again asking for Main Course.
        activity.onBackPressed();
        // Lets the fragment's teardown run before counting again.
        settle();
        assertEquals(minAmountListeners, TestSupport.databaseListeners("MinAmount"));
        // Set before opening so the screen can pick its starting page; the assertion below expects
        // index 1, the Main Course tab.
        Keys.sub_category_id = 12;
        try {
            openRestaurant(activity, "Spice Garden");
        } finally {
            // Restored in finally, even if opening fails, so the static value does not carry into
            // later tests.
            Keys.sub_category_id = -1;
        }
        assertEquals(1, ((ViewPager) screen().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void plusAddsToTheCartBarAndMinusTakesItBack() throws Exception {
        openRestaurant(activity, "Spice Garden");
        waitFor(() -> row(root(activity), "Paneer Tikka") != null);

        tapPlus("Paneer Tikka");
        // The quantity changes only after the backend answers the cart update, hence the wait.
        waitFor(() -> quantity("Paneer Tikka").equals("1"));
        assertEquals(View.VISIBLE, screen().findViewById(R.id.checkout_layout).getVisibility());
        assertEquals("1 Items", text(screen(), R.id.number_of_items));
        assertEquals("₹ 199.0", text(screen(), R.id.total_bill));

        row(root(activity), "Paneer Tikka").findViewById(R.id.minus).performClick();
        // Back at zero, the count reads "0 Items" and the bar hides again.
        waitFor(() -> quantity("Paneer Tikka").equals("0"));
        assertEquals("0 Items", text(screen(), R.id.number_of_items));
        assertEquals(View.GONE, screen().findViewById(R.id.checkout_layout).getVisibility());
    }

    @Test
    public void aServerErrorOnPlusLeavesTheQuantityAndSaysSo() throws Exception {
        openRestaurant(activity, "Spice Garden");
        waitFor(() -> row(root(activity), "Paneer Tikka") != null);
        // With false, the backend answers update_cart/ with status 500 rather than dropping the
        // connection; this lasts until the next reset, which the next test's setUp performs.
        TestSupport.backend().fail("update_cart/", false);

        tapPlus("Paneer Tikka");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.failure_message), ShadowToast.getTextOfLatestToast());
        assertEquals("0", quantity("Paneer Tikka"));
    }

    @Test
    public void productOfAnotherRestaurantAsksToClearTheCart() throws Exception {
        openRestaurant(activity, "Pizza Point");
        waitFor(() -> row(root(activity), "Margherita") != null);
        tapPlus("Margherita");
        waitFor(() -> quantity("Margherita").equals("1"));
        activity.onBackPressed();
        openRestaurant(activity, "Spice Garden");
        waitFor(() -> row(root(activity), "Paneer Tikka") != null);
        // Margherita from Pizza Point is already in the cart, so Spice Garden's bar shows the
        // whole cart's total, 179.
        assertEquals("₹ 179", text(screen(), R.id.total_bill));

        tapPlus("Paneer Tikka");
        // Both checks are needed: the latest dialog may be an earlier one, or an AlertDialog not
        // yet showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your cart has items from Pizza Point. Clear the cart and add items from Spice Garden?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("0", quantity("Paneer Tikka"));

        // Confirming clears the cart and adds the item: the total goes from 179 for the Margherita
        // to 199.0 for one Paneer Tikka.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> quantity("Paneer Tikka").equals("1"));
        assertEquals("1 Items", text(screen(), R.id.number_of_items));
        assertEquals("₹ 199.0", text(screen(), R.id.total_bill));
    }

    @Test
    public void multiSizeProductChangesSize() throws Exception {
        openRestaurant(activity, "Spice Garden");
        ((TabLayout) screen().findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> row(root(activity), "Paneer Butter Masala") != null);
        // The row starts on Half plate, and one of it gives a total of 160.0.
        assertEquals("Half plate", text(row(root(activity), "Paneer Butter Masala"), R.id.productSize));
        tapPlus("Paneer Butter Masala");
        waitFor(() -> quantity("Paneer Butter Masala").equals("1"));
        assertEquals("₹ 160.0", text(screen(), R.id.total_bill));

        row(root(activity), "Paneer Butter Masala").findViewById(R.id.productSizeLayout).performClick();
        // Taken straight after the click with no wait, so the size dialog must be shown
        // synchronously.
        Dialog sizes = ShadowDialog.getLatestDialog();
        assertNotNull(find(sizes.getWindow().getDecorView(), "Paneer Butter Masala - Select Size "));
        sizes.findViewById(1042).performClick();
        // Checked before any backend answer, so choosing a size closes the dialog at once.
        assertTrue(shadowOf(sizes).hasBeenDismissed());

        waitFor(() -> text(row(root(activity), "Paneer Butter Masala"), R.id.productSize).equals("Full plate"));
        // Full plate lists 320 and charges 290. The total moves from 160.0 to 290.0, and the count
        // stays 1, because the line changes size rather than adding an item.
        assertEquals("₹ 320 ₹ 290", text(row(root(activity), "Paneer Butter Masala"), R.id.productDiscountedPrice));
        assertEquals("₹ 290.0", text(screen(), R.id.total_bill));
        assertEquals("1 Items", text(screen(), R.id.number_of_items));
    }

    @Test
    public void soldOutProductIgnoresPlus() throws Exception {
        openRestaurant(activity, "Spice Garden");
        waitFor(() -> row(root(activity), "Chicken 65") != null);
        assertEquals(View.VISIBLE, row(root(activity), "Chicken 65").findViewById(R.id.soldOut).getVisibility());

        tapPlus("Chicken 65");
        // settle rather than waitFor: nothing should change, so in-flight work gets a fixed 30
        // rounds of 50 ms before the checks.
        settle();
        assertEquals("0", quantity("Chicken 65"));
        assertEquals(View.GONE, screen().findViewById(R.id.checkout_layout).getVisibility());
    }

    @Test
    public void drawerSearchListsProductsOrTheServersMessage() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        TestSupport.settleDrawer(drawer);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Fires the menu item's action directly; the search screen counts as open once a visible
        // "Search Product" text appears.
        navigation.getMenu().performIdentifierAction(R.id.nav_search_product, 0);
        waitFor(() -> find(root(activity), "Search Product") != null);

        EditText query = screen().findViewById(R.id.search_query);
        query.setText("paneer");
        screen().findViewById(R.id.search_button).performClick();
        RecyclerView list = screen().findViewById(R.id.recyclerView);
        // The lowercase query should find four products. Waiting for the Paneer Sandwich row too
        // ensures the list is laid out, since row searches only views in the tree.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && row(root(activity), "Paneer Sandwich") != null);
        assertNotNull(row(root(activity), "Paneer Tikka"));
        assertNotNull(row(root(activity), "Paneer Butter Masala"));
        assertNotNull(row(root(activity), "Paneer Tikka Pizza"));

        // A query with no match shows the server's message, quoting the query, as a toast.
        query.setText("xyzzy");
        screen().findViewById(R.id.search_button).performClick();
        waitFor(() -> "Nothing found for \"xyzzy\"".equals(ShadowToast.getTextOfLatestToast()));
    }
}
