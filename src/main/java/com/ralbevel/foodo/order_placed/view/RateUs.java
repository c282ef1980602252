package com.ralbevel.foodo.order_placed.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm receiver that opens RatingActivity for the order stored in orderID.
 */
public class RateUs extends BroadcastReceiver {
    public static Context ctx;
    public static String orderID;
    public RateUs() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent rateUs = new Intent(context, RatingActivity.class);
        // Uses whichever order id OrderPlacedActivity stored last.
        rateUs.putExtra("OrderID", orderID);
        // A receiver context is not an activity, so a new task is required
        rateUs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(rateUs);
    }
}
