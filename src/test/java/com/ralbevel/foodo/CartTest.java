/*
 * Drives the cart screen end to end. Setup opens a restaurant from home, adds one Paneer Tikka,
 * waits for the restaurant's checkout bar to count it, and then taps that bar to reach the cart.
 * Each test works on that single-item cart through the row's plus and minus buttons and the cart's
 * own bar, checking the quantity, bill and item count, the confirm-before-remove dialog, the empty
 * state and the hand-off to checkout. The private helpers read whatever fragment currently fills
 * the home container, so they point at the restaurant screen during setup and at the cart
 * afterwards.
 */
package com.ralbevel.foodo;

import static com.ralbevel.foodo.ShopScreens.openRestaurant;
import static com.ralbevel.foodo.ShopScreens.root;
import static com.ralbevel.foodo.ShopScreens.row;
import static com.ralbevel.foodo.ShopScreens.shown;
import static com.ralbevel.foodo.ShopScreens.text;
import static com.ralbevel.foodo.ShopScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ralbevel.foodo.cart.view.CartFragment;
import com.ralbevel.foodo.checkout.view.CheckOutActivity;
import com.ralbevel.foodo.home.view.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cart, reached from a restaurant's checkout bar after adding Paneer Tikka. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = ShopScreens.startHome();
        openRestaurant(activity, "Spice Garden");
        waitFor(() -> row(root(activity), "Paneer Tikka") != null);
        row(root(activity), "Paneer Tikka").findViewById(R.id.plus).performClick();
        // The bar must count the added item before it is tapped, otherwise the cart could open
        // before the add has been applied.
        waitFor(() -> "1 Items".equals(text(cart(), R.id.number_of_items)));
        cart().findViewById(R.id.checkout_layout).performClick();
        // Both conditions are needed: the cart fragment can be showing before its list has laid
        // out the row the tests press.
        waitFor(() -> shown(activity) instanceof CartFragment && row(root(activity), "Paneer Tikka") != null);
    }

    /**
     * Returns the view of the fragment shown at the moment of the call, not a fixed screen. During
     * setup this is the restaurant's bar, and later it is the cart.
     */
    private View cart() {
        return shown(activity).getView();
    }

    /**
     * The row is looked up afresh on each call because the list may rebind its rows after a
     * quantity change.
     */
    private String quantity() {
        return text(row(root(activity), "Paneer Tikka"), R.id.productQuantity);
    }

    @Test
    public void cartListsWhatWasAddedAndPlusMinusUpdateTheTotals() throws Exception {
        assertEquals("1", quantity());
        // One unit at 199 gives 199. After plus the bill is 2 × 199 = 398, and minus brings it
        // back to 199.
        assertEquals("₹ 199", text(cart(), R.id.total_bill));
        assertEquals("1 Items", text(cart(), R.id.number_of_items));
        assertEquals(View.VISIBLE, cart().findViewById(R.id.checkout_layout).getVisibility());

        row(root(activity), "Paneer Tikka").findViewById(R.id.plus).performClick();
        // The totals are read only after the quantity text has changed, so they reflect the
        // update.
        waitFor(() -> quantity().equals("2"));
        assertEquals("₹ 398", text(cart(), R.id.total_bill));
        assertEquals("2 Items", text(cart(), R.id.number_of_items));

        row(root(activity), "Paneer Tikka").findViewById(R.id.minus).performClick();
        waitFor(() -> quantity().equals("1"));
        assertEquals("₹ 199", text(cart(), R.id.total_bill));
        assertEquals("1 Items", text(cart(), R.id.number_of_items));
    }

    @Test
    public void minusAtOneAsksBeforeRemovingAndTheEmptyCartOffersExploreProducts() throws Exception {
        // At quantity 1, minus does not remove the item directly; it shows a confirm dialog,
        // fetched here as the latest dialog.
        row(root(activity), "Paneer Tikka").findViewById(R.id.minus).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("Are you sure you want to remove this item from cart?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Settling after the negative button lets pending work run, so an unwanted removal would
        // show up in the quantity check.
        ShopScreens.settle();
        assertEquals("1", quantity());

        row(root(activity), "Paneer Tikka").findViewById(R.id.minus).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming empties the cart: the not-available layout appears, the checkout bar is
        // hidden and the explore button is offered.
        waitFor(() -> cart().findViewById(R.id.layout_not_available).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart().findViewById(R.id.checkout_layout).getVisibility());
        assertEquals(View.VISIBLE, cart().findViewById(R.id.explore_products).getVisibility());

        cart().findViewById(R.id.explore_products).performClick();
        // Explore starts home again and finishes the current activity, as both asserts require.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkoutBarOpensCheckout() throws Exception {
        cart().findViewById(R.id.checkout_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
    }
}
