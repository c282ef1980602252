package com.ralbevel.foodo.order_placed.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm receiver that opens RatingActivity for the order id that the alarm's intent carries.
 */
public class RateUs extends BroadcastReceiver {
    public static Context ctx;
    public static String orderID;
    public RateUs() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent rateUs = new Intent(context, RatingActivity.class);
        // The id travels in the intent, since the statics are gone when the process was restarted.
        rateUs.putExtra("OrderID", intent.getStringExtra("OrderID"));
        // A receiver context is not an activity, so a new task is required
        rateUs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(rateUs);
    }
}
