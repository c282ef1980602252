/*
 * Checks the checkout screen against the local backend. Setup logs in the seeded user, puts one of
 * each of two items into the server's cart through the Retrofit cart API, then starts the checkout
 * activity and idles the main looper until the restaurant name is filled, which marks the cart as
 * loaded. The tests read the computed bill, apply a wrong coupon and a valid one, toggle express
 * delivery, and try to place an order without a slot or payment mode. One test places a real order
 * and follows it to the order-placed screen and the server's order list. Helpers tap through the
 * coupon and slot dialogs and read text views by id.
 */
package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbevel.foodo.checkout.view.CheckOutActivity;
import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.order_placed.view.OrderPlacedActivity;
import com.ralbevel.foodo.products.api.ProductQuantityUpdateRequestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Checkout as the seeded user: Paneer Tikka (220, sold at 199) and Veg Spring Roll (140, sold at
 * 120) from Spice Garden are in the cart, so the bill is 319 + 5% GST 15.95 + packing 10, with
 * free delivery (319 is above 300): 344.95.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutTest {
    private BackendServer backend;
    private CheckOutActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        TestSupport.loginSeededUser();
        ProductQuantityUpdateRequestApi cartApi = new Retrofit.Builder().baseUrl(backend.url())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ProductQuantityUpdateRequestApi.class);
        // Success is asserted on each seeding call, so a failed add stops the test here rather
        // than surfacing later as a wrong bill.
        assertTrue(cartApi.requestQuantityUpdate(TestSupport.SEEDED_TOKEN, 101, 1011, 1, 1, false, 0).execute().body().isSuccess());
        assertTrue(cartApi.requestQuantityUpdate(TestSupport.SEEDED_TOKEN, 102, 1021, 1, 1, false, 1).execute().body().isSuccess());

        activity = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        // The activity fills its views asynchronously. An empty restaurant name means the cart
        // response has not been applied yet.
        TestSupport.idleMainUntil(() -> text(R.id.restaurantName).length() > 0, 10000);
    }

    @Test
    public void showsTheComputedBill() {
        assertEquals("Spice Garden", text(R.id.restaurantName));
        // Subtotal 220 + 140 = 360. Discount (220 − 199) + (140 − 120) = 21 + 20 = 41, leaving
        // 319.
        assertEquals("₹ 360.0", text(R.id.subtotal_amount));
        assertEquals("- ₹ 41.0", text(R.id.discount_amount));
        // GST at 5% of 319 is 15.95. The total is 319 + 15.95 + 0 delivery + 10 packing = 344.95.
        assertEquals("₹ 15.95", text(R.id.subtotal_gst));
        assertEquals("₹ 0", text(R.id.delivery_charges_amount));
        assertEquals("₹ 10", text(R.id.packing_charges_amount));
        assertEquals("You get free delivery on orders above Rs 300", text(R.id.delivery_charges_showing));
        assertEquals("₹ 344.95", text(R.id.total_bill));
        assertEquals("Asha", text(R.id.name));
        assertEquals("12, Station Road, Bank More, Dhanbad", text(R.id.delivery_address));
    }

    @Test
    public void aWrongCouponIsRefused() throws Exception {
        applyCoupon("WRONG1");
        TestSupport.idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Invalid coupon code WRONG1", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A refused coupon leaves the total at the undiscounted 344.95.
        assertEquals("₹ 344.95", text(R.id.total_bill));
    }

    @Test
    public void theSeededCouponLowersTheTotal() throws Exception {
        applyCoupon("FOODO50");
        TestSupport.idleMainUntil(() -> text(R.id.coupon_discount_amount).length() > 0, 10000);
        assertEquals("- ₹ 50", text(R.id.coupon_discount_amount));
        // The seeded coupon takes 50 off: 344.95 − 50 = 294.95.
        assertEquals("₹ 294.95", text(R.id.total_bill));
    }

    @Test
    public void expressDeliveryRaisesTheTotal() {
        activity.findViewById(R.id.express_delivery_checkbox).performClick();
        // Express delivery adds 40 here, 344.95 + 40 = 384.95. The new total is read right after
        // the click, without idling.
        assertEquals("₹ 384.95", text(R.id.total_bill));
    }

    @Test
    public void placingWithoutSlotOrPaymentModeIsRefused() throws Exception {
        // Validation runs in a fixed order: the slot is checked before the payment mode, so the
        // slot message must come first.
        activity.findViewById(R.id.place_order).performClick();
        TestSupport.idleMainUntil(() -> "Please choose a delivery slot".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("Please choose a delivery slot", ShadowToast.getTextOfLatestToast());

        chooseFirstSlot();
        activity.findViewById(R.id.place_order).performClick();
        TestSupport.idleMainUntil(() -> "Please choose a payment mode".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("Please choose a payment mode", ShadowToast.getTextOfLatestToast());
        // After both refusals the button stays enabled and the activity stays open, so the user
        // can try again.
        assertTrue(activity.findViewById(R.id.place_order).isEnabled());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPlacedOrderOpensTheOrderPlacedScreen() throws Exception {
        chooseFirstSlot();
        activity.findViewById(R.id.payment_cash_on_delivery).performClick();
        activity.findViewById(R.id.place_order).performClick();
        // The activity finishes once the order is placed. Its next started intent then carries the
        // order data read below.
        TestSupport.idleMainUntil(() -> activity.isFinishing(), 10000);

        Intent placed = shadowOf(activity).getNextStartedActivity();
        assertNotNull(placed);
        assertEquals(OrderPlacedActivity.class.getName(), placed.getComponent().getClassName());
        String orderId = placed.getStringExtra(Keys.KEY_ORDER_ID);
        // This extra is the plain number, without the currency prefix that the bill view shows.
        assertEquals("344.95", placed.getStringExtra(Keys.KEY_TOTAL_BILL));
        assertEquals("Spice Garden", placed.getStringExtra(Keys.KEY_RESTAURANT_NAME));
        // The server recorded the order under this id
        assertTrue(get("my_orders/?access_token=" + TestSupport.SEEDED_TOKEN).contains("\"order_id\":\"" + orderId + "\""));

        // The order-placed screen is built from the same intent, so its labels come from these
        // extras.
        OrderPlacedActivity orderPlaced = Robolectric.buildActivity(OrderPlacedActivity.class, placed).setup().get();
        assertEquals("Order Id - " + orderId, ((TextView) orderPlaced.findViewById(R.id.orderId)).getText().toString());
        assertEquals("Total Bill - 344.95", ((TextView) orderPlaced.findViewById(R.id.totalBill)).getText().toString());
    }

    /**
     * The field is filled before the apply button is tapped, so the request carries this code.
     */
    private void applyCoupon(String code) {
        activity.findViewById(R.id.coupon_code).performClick();
        ((EditText) activity.findViewById(R.id.coupon_edit_text)).setText(code);
        activity.findViewById(R.id.coupon_botton).performClick();
    }

    private void chooseFirstSlot() {
        activity.findViewById(R.id.slot_layout).performClick();
        ListView slots = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the item's view, so the view for position 0 is built from the
        // adapter. The first slot is expected to be the noon hour.
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        assertEquals("12:00 PM - 01:00 PM", text(R.id.delivery_slot));
    }

    /**
     * The id must name a TextView in the activity. Any other view type throws a
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the whole response as one string. The "\\A" delimiter matches only at the start of
     * input, so next() returns everything, and try-with-resources closes the stream.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(backend.url() + path).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
