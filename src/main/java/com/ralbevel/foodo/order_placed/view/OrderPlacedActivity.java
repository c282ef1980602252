/*
 * Confirms a placed order. It reads the order id, bill, restaurant name and mobile from the
 * launching intent's extras, shows each after its label, and schedules a broadcast to RateUs. The
 * continue button returns to HomeActivity and closes this screen. The order id is also written
 * into a static field of RateUs next to the application context, while the alarm intent carries it
 * as an extra.
 */
package com.ralbevel.foodo.order_placed.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.home.view.HomeActivity;

public class OrderPlacedActivity extends AppCompatActivity {

    @BindView(R.id.orderId)
    TextView order_id;

    @BindView(R.id.totalBill)
    TextView total_bill;

    @BindView(R.id.restaurantName)
    TextView restaurantName;

    @BindView(R.id.restaurantMobile)
    TextView restaurantMobile;

    @BindView(R.id.continue_shopping)
    Button continue_shopping;

    private String order_id_value, total_bill_value, restaurant_name_value, restaurant_mobile_value;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_placed);
        ButterKnife.bind(this);

        // The application context outlives this activity, so the static field does not keep the
        // screen alive.
        RateUs.ctx = getApplicationContext();

        Bundle extras = getIntent().getExtras();
        // Without extras, all four values stay null.
        if(extras != null)
        {
            order_id_value = extras.getString("order_id");
            RateUs.orderID = order_id_value;
            restaurant_name_value = extras.getString("restaurant_name");
            restaurant_mobile_value = extras.getString("restaurant_mobile");
            total_bill_value = extras.getString("total_bill");
        }
        // Each label is set first and the value appended after it; for example, an id of 42
        // displays as "Order Id - 42".
        order_id.setText("Order Id - ");
        total_bill.setText("Total Bill - ");
        restaurantName.setText("Restaurant Name - ");
        restaurantMobile.setText("Restaurant Mobile - ");

        order_id.append(order_id_value);
        total_bill.append(total_bill_value);
        restaurantName.append(restaurant_name_value);
        restaurantMobile.append(restaurant_mobile_value);

        continue_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHome();
            }
        });

        // Ask the user to rate the order one hour from now
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 0 with the same intent gives every order an equal PendingIntent, so
        // scheduling again replaces the earlier pending alarm, and its order id with the update.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(OrderPlacedActivity.this, 0, new Intent(OrderPlacedActivity.this, RateUs.class).putExtra("OrderID", order_id_value), PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP measures against wall-clock time and wakes the device; 3600000 ms is 60 × 60
        // × 1000.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000, pendingIntent);
    }

    void showHome()
    {
        Intent home = new Intent(this, HomeActivity.class);
        // If HomeActivity is already in the task, CLEAR_TOP closes every activity above it.
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        // finish removes this screen as well, so back does not return to the confirmation.
        finish();
    }
}
