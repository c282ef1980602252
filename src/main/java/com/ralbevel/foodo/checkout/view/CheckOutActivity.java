/*
 * Runs checkout. onCreate binds the views, builds a CheckOutPresenterImpl for the bill and coupons
 * and an OrderPlacePresenterImpl for placing the order, wires every listener and asks for the
 * bill. Both presenters report back through CheckOutView and OrderPlaceView, implemented here.
 * Shared fields hold the bill, the slots, the chosen slot, the applied coupon and its discount,
 * and the payment mode; showTotal reads them to price the order, and placeOrder sends them with
 * the address kept in SharedPrefs. Until setData delivers the bill, no total is shown and no slots
 * are offered.
 */
package com.ralbevel.foodo.checkout.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.address.view.AddressActivity;
import com.ralbevel.foodo.checkout.model.RetrofitCheckoutProvider;
import com.ralbevel.foodo.checkout.model.RetrofitOrderPlaceHelper;
import com.ralbevel.foodo.checkout.model.data.CheckoutData;
import com.ralbevel.foodo.checkout.model.data.CouponApplyData;
import com.ralbevel.foodo.checkout.model.data.OrderPlaceData;
import com.ralbevel.foodo.checkout.presenter.CheckOutPresenterImpl;
import com.ralbevel.foodo.checkout.presenter.CheckoutPresenter;
import com.ralbevel.foodo.checkout.presenter.OrderPlacePresenter;
import com.ralbevel.foodo.checkout.presenter.OrderPlacePresenterImpl;
import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.ViewUtils;
import com.ralbevel.foodo.order_placed.view.OrderPlacedActivity;

import java.util.List;

/**
 * Checkout screen: the bill from the server, delivery name, address and slot, coupon, express
 * delivery and payment mode; placing the order opens OrderPlacedActivity.
 */
public class CheckOutActivity extends AppCompatActivity implements CheckOutView, OrderPlaceView {

    /**
     * Mode names sent as paymentMode, one per payment checkbox.
     */
    private static final String PAYMENT_PAYTM = "Paytm";
    private static final String PAYMENT_CASH_ON_DELIVERY = "COD";

    @BindView(R.id.subtotal_amount)
    TextView subtotal_amount;
    @BindView(R.id.discount_amount)
    TextView discount_amount;
    @BindView(R.id.subtotal_gst)
    TextView subtotal_gst;
    @BindView(R.id.delivery_charges_iv)
    ImageView delivery_charges_iv;
    @BindView(R.id.delivery_charges_amount)
    TextView delivery_charges_amount;
    @BindView(R.id.delivery_charges_showing)
    TextView delivery_charges_showing;
    @BindView(R.id.packing_charges_amount)
    TextView packing_charges_amount;
    @BindView(R.id.express_delivery_checkbox)
    CheckBox express_delivery_checkbox;
    @BindView(R.id.express_delivery_message)
    TextView express_delivery_message;
    @BindView(R.id.express_delivery_price)
    TextView express_delivery_price;
    @BindView(R.id.total_bill)
    TextView total_amount;
    @BindView(R.id.restaurantName)
    TextView restaurantName;
    @BindView(R.id.coupon_code)
    TextView coupon_code;
    @BindView(R.id.billLayout)
    LinearLayout billLayout;
    @BindView(R.id.detailsLayout)
    LinearLayout detailsLayout;
    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.coupon_applied_layout)
    RelativeLayout coupon_applied_layout;
    @BindView(R.id.coupon_discount_layout)
    RelativeLayout coupon_discount_layout;
    @BindView(R.id.coupon_discount_amount)
    TextView coupon_discount_amount;
    @BindView(R.id.edit_coupon_code)
    ImageView edit_coupon_code;
    @BindView(R.id.delivery_slot)
    TextView delivery_slot;
    @BindView(R.id.delivery_address)
    TextView delivery_address;
    @BindView(R.id.coupon_edit_text)
    EditText coupon_edit_text;
    @BindView(R.id.et_demo_coupon_code)
    EditText et_demo_coupon_code;
    @BindView(R.id.coupon_botton)
    Button coupon_button;
    @BindView(R.id.activity_check_out)
    RelativeLayout activity_parent;
    @BindView(R.id.slot_layout)
    RelativeLayout slot_layout;
    @BindView(R.id.address_layout)
    RelativeLayout address_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.place_order)
    Button place_order_button;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ll_payment_paytm)
    LinearLayout ll_payment_paytm;
    @BindView(R.id.payment_cash_on_delivery)
    LinearLayout payment_cash_on_delivery;
    @BindView(R.id.paytmDeliveryCheckbox)
    CheckBox paytmDeliveryCheckbox;
    @BindView(R.id.cashOnDeliveryCheckbox)
    CheckBox cashOnDeliveryCheckbox;

    private SharedPrefs sharedPrefs;
    /**
     * Two presenters, one per view interface, each with its own provider.
     */
    private CheckoutPresenter checkoutPresenter;
    private OrderPlacePresenter orderPlacePresenter;
    private ProgressDialog progressDialog;

    /**
     * Null until setData runs; showTotal does nothing while it is null.
     */
    private CheckoutData checkoutData;
    private List<String> slots;
    /**
     * The chosen slot, null until picked from the dialog, and sent as is by placeOrder.
     */
    private String slot;
    /**
     * Code of the applied coupon, "" when none is applied; couponDiscount is 0 in that case.
     */
    private String couponCode = "";
    private int couponDiscount;
    /**
     * Null when no payment checkbox is ticked.
     */
    private String paymentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);
        ButterKnife.bind(this);

        sharedPrefs = new SharedPrefs(this);
        progressDialog = new ProgressDialog(this);
        checkoutPresenter = new CheckOutPresenterImpl(this, new RetrofitCheckoutProvider());
        orderPlacePresenter = new OrderPlacePresenterImpl(this, new RetrofitOrderPlaceHelper());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CheckOutActivity.this, AddressActivity.class));
            }
        });

        slot_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSlotDialog();
            }
        });

        coupon_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the coupon prompt swaps it for the entry field and button.
                coupon_code.setVisibility(View.GONE);
                coupon_layout.setVisibility(View.VISIBLE);
            }
        });

        coupon_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before validating, so it goes away even when only the
                // empty-code message follows.
                ViewUtils.hideKeyboard(coupon_edit_text);
                // Whitespace counts as empty: "  " trims to "", so only the message is shown and
                // no request is made.
                if (coupon_edit_text.getText().toString().trim().isEmpty()) {
                    showMessage(getString(R.string.checkout_enter_coupon_code));
                } else {
                    // The trimmed text is sent; onCouponApplied later reads the field again to
                    // store the code.
                    checkoutPresenter.applyCoupon(sharedPrefs.getAccessToken(), coupon_edit_text.getText().toString().trim());
                }
            }
        });

        // Removes the applied coupon so another one can be entered
        edit_coupon_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both the code and the discount means placeOrder sends no coupon and
                // showTotal prices the bill in full again.
                couponCode = "";
                couponDiscount = 0;
                coupon_applied_layout.setVisibility(View.GONE);
                coupon_discount_layout.setVisibility(View.GONE);
                coupon_layout.setVisibility(View.VISIBLE);
                showTotal();
            }
        });

        express_delivery_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Switching express on or off changes which server total showTotal uses, without a
                // new request.
                showTotal();
            }
        });

        // The two payment modes exclude each other; only the chosen mode's name is sent
        paytmDeliveryCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                setPaymentMode(checked, PAYMENT_PAYTM, cashOnDeliveryCheckbox);
            }
        });
        cashOnDeliveryCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                setPaymentMode(checked, PAYMENT_CASH_ON_DELIVERY, paytmDeliveryCheckbox);
            }
        });
        ll_payment_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap only ever ticks; tapping the row of the mode already ticked changes
                // nothing, so the rows cannot clear the choice.
                paytmDeliveryCheckbox.setChecked(true);
            }
        });
        payment_cash_on_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashOnDeliveryCheckbox.setChecked(true);
            }
        });

        place_order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeOrder();
            }
        });

        // The bill is requested last, once every listener is in place.
        checkoutPresenter.requestCheckout(sharedPrefs.getAccessToken());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown again on return from AddressActivity
        name.setText(sharedPrefs.getName());
        delivery_address.setText(sharedPrefs.getHouseNumber() + ", " + sharedPrefs.getLocality() + ", "
                + sharedPrefs.getColonyName() + ", " + sharedPrefs.getCity());
    }

    /**
     * Ticking one box sets its mode and unticks the other, whose listener then runs with checked
     * false; since paymentMode already holds the new mode, that call leaves it alone. Trace:
     * ticking the cash box sets PAYMENT_CASH_ON_DELIVERY and unticks the other box, whose call
     * finds PAYMENT_PAYTM not equal to the mode and keeps it. Unticking the current box by hand
     * clears the mode to null.
     */
    private void setPaymentMode(boolean checked, String mode, CheckBox other) {
        if (checked) {
            paymentMode = mode;
            other.setChecked(false);
        } else if (mode.equals(paymentMode)) {
            paymentMode = null;
        }
    }

    private void showSlotDialog() {
        // With the bill not yet loaded (null) or no slots offered (empty), only a message is
        // shown.
        if (slots == null || slots.isEmpty()) {
            showMessage(getString(R.string.checkout_no_slots));
            return;
        }
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.checkout_select_slot)
                .setItems(slots.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // which indexes the same array built from slots, so it maps straight back
                        // to the list entry.
                        slot = slots.get(which);
                        // Only the label and the field change; no request is made until the order
                        // is placed.
                        delivery_slot.setText(slot);
                    }
                }).show();
    }

    /**
     * The server refuses an order without a slot or payment mode, and its message is shown.
     */
    private void placeOrder() {
        // The button is disabled before the request so a second tap cannot send the order twice;
        // only showPlaceOrderButton(true) enables it again.
        showPlaceOrderButton(false);
        // The address comes from SharedPrefs, not the screen, with the colony name sent as the
        // area; slot and paymentMode may be null, and couponCode is "" when unset.
        orderPlacePresenter.requestPlaceOrder(sharedPrefs.getAccessToken(), sharedPrefs.getHouseNumber(),
                sharedPrefs.getLocality(), sharedPrefs.getColonyName(), sharedPrefs.getCity(), slot, couponCode,
                express_delivery_checkbox.isChecked(), paymentMode, et_demo_coupon_code.getText().toString().trim());
    }

    /**
     * Total to pay: the express or normal bill, less an applied coupon.
     */
    private void showTotal() {
        if (checkoutData == null) {
            return;
        }
        // Worked example: total_bill 300, total_express_bill 340, express ticked and a discount of
        // 50 give 340 - 50 = 290, shown as "₹ 290.0" because the difference is a float.
        float bill = express_delivery_checkbox.isChecked() ? checkoutData.getTotal_express_bill() : checkoutData.getTotal_bill();
        total_amount.setText("₹ ");
        total_amount.append(String.valueOf(bill - couponDiscount));
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // The title is set on every show, since showProgressLoader reuses this same dialog.
            progressDialog.setTitle(getString(R.string.checkout_please_wait));
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAlertDialog(String message) {
        // Every alert from here carries the coupon title, whatever the message.
        ViewUtils.showAlertDialog(this, getString(R.string.checkout_coupon), message);
    }

    @Override
    public void onCouponApplied(CouponApplyData response) {
        // The stored code is read from the entry field when the reply arrives, trimmed the same
        // way as when it was sent.
        couponCode = coupon_edit_text.getText().toString().trim();
        // A null discount counts as 0, so unboxing cannot throw; a discount of 40 shows "- ₹ 40"
        // and lowers the total by 40.
        couponDiscount = response.getCoupon_discount() == null ? 0 : response.getCoupon_discount();
        coupon_layout.setVisibility(View.GONE);
        coupon_applied_layout.setVisibility(View.VISIBLE);
        coupon_discount_layout.setVisibility(View.VISIBLE);
        coupon_discount_amount.setText("- ₹ ");
        coupon_discount_amount.append(String.valueOf(couponDiscount));
        showMessage(response.getMessage());
        showTotal();
    }

    @Override
    public void showLoader(boolean show) {
        // While loading, the bar shows and the scroll view becomes INVISIBLE, keeping its space in
        // the layout rather than collapsing as GONE would.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setData(CheckoutData response) {
        checkoutData = response;
        // Kept for showSlotDialog, while the whole reply is kept for showTotal.
        slots = response.getSlots();
        restaurantName.setText(response.getRestaurant_name());
        subtotal_amount.setText("₹ ");
        subtotal_amount.append(String.valueOf(response.getTotal()));
        discount_amount.setText("- ₹ ");
        // The shown discount is the difference of the two totals: 500 and 450 give 50.
        discount_amount.append(String.valueOf(response.getTotal() - response.getTotal_discounted()));
        subtotal_gst.setText("₹ ");
        subtotal_gst.append(String.valueOf(response.getTotal_gst()));
        delivery_charges_amount.setText("₹ ");
        delivery_charges_amount.append(String.valueOf(response.getDelivery_charges()));
        packing_charges_amount.setText("₹ ");
        packing_charges_amount.append(String.valueOf(response.getPacking_charges()));
        // The free-delivery message, when the server sends one, stands under the delivery charges
        boolean hasFreeDeliveryMessage = response.getFree_delivery_message() != null
                && !response.getFree_delivery_message().isEmpty();
        // The text is set even when null or empty; visibility alone decides whether it and its
        // icon appear.
        delivery_charges_showing.setText(response.getFree_delivery_message());
        delivery_charges_showing.setVisibility(hasFreeDeliveryMessage ? View.VISIBLE : View.GONE);
        delivery_charges_iv.setVisibility(hasFreeDeliveryMessage ? View.VISIBLE : View.GONE);
        express_delivery_message.setText(response.getExpress_delivery_message());
        express_delivery_price.setText("+ ₹ ");
        express_delivery_price.append(String.valueOf(response.getExpress_delivery_charges()));
        // Called last so the total uses the bill just stored, together with any coupon and express
        // choice already made.
        showTotal();
    }

    @Override
    public void showProgressLoader(boolean show) {
        // The order presenter's loader reuses the same progress dialog, title included.
        showProgressDialog(show);
    }

    @Override
    public void onOrderPlaced(OrderPlaceData orderPlaceStatus) {
        Intent intent = new Intent(this, OrderPlacedActivity.class);
        intent.putExtra(Keys.KEY_ORDER_ID, orderPlaceStatus.getOrder_id());
        intent.putExtra(Keys.KEY_RESTAURANT_NAME, orderPlaceStatus.getRestaurant_name());
        intent.putExtra(Keys.KEY_RESTAURANT_MOBILE, orderPlaceStatus.getRestaurant_mobile());
        // OrderPlacedActivity reads the total as a string
        intent.putExtra(Keys.KEY_TOTAL_BILL, String.valueOf(orderPlaceStatus.getTotal_bill()));
        startActivity(intent);
        // Finishing removes checkout from the back stack, so Back from the confirmation does not
        // return to an order already placed.
        finish();
    }

    @Override
    public void showPlaceOrderButton(boolean show) {
        // The button stays visible either way; only its enabled state changes.
        place_order_button.setEnabled(show);
    }
}
