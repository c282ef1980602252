/*
 * Checks the rating flow on Robolectric. OrderPlacedActivity schedules an alarm that later opens
 * RatingActivity for the order. On RatingActivity, the done button either refuses with a toast or
 * writes the review under Reviews plus the order id and finishes. Tests read the database back
 * through stored(), which waits on the main looper for a value listener's first answer. The
 * low-rating test also waits for a mail at the local SMTP server from TestSupport.
 */
package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.order_placed.view.OrderPlacedActivity;
import com.ralbevel.foodo.order_placed.view.RateUs;
import com.ralbevel.foodo.order_placed.view.RatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import javax.mail.internet.MimeMessage;

/**
 * The rating prompt an hour after an order, and the rating screen's writes and mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RatingTest {

    @Test
    public void theOrderAlarmOpensTheRatingScreen() throws Exception {
        Intent placed = new Intent(RuntimeEnvironment.getApplication(), OrderPlacedActivity.class)
                .putExtra(Keys.KEY_ORDER_ID, "ORD1001")
                .putExtra(Keys.KEY_RESTAURANT_NAME, "Spice Garden")
                .putExtra(Keys.KEY_RESTAURANT_MOBILE, "9000000001")
                .putExtra(Keys.KEY_TOTAL_BILL, "344.95");
        // Taken before setup, so the trigger time can be checked as at least an hour after it
        // (3600000 ms).
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(OrderPlacedActivity.class, placed).setup();

        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() >= before + 3600000);
        // An hour is long enough for the process to be restarted, which clears the statics.
        RateUs.orderID = null;
        alarms.fireAlarm(alarm);
        // With a false condition and zero timeout, idleMainUntil skips its loop and idles the main
        // looper once, running what the alarm delivered.
        TestSupport.idleMainUntil(() -> false, 0);

        Intent rating = shadowOf(app).getNextStartedActivity();
        assertNotNull(rating);
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        // The id arrives although RateUs.orderID was cleared, so it must travel in the alarm's
        // intent.
        assertEquals("ORD1001", rating.getStringExtra("OrderID"));
    }

    @Test
    public void fiveStarsAreStoredUnderTheOrder() throws Exception {
        RatingActivity activity = ratingScreen("ORD2001");
        ((RatingBar) activity.findViewById(R.id.ratingBar2)).setRating(5);
        CheckBox other = activity.findViewById(R.id.checkBox7);
        // The first click ticks the box; with no text written, done is refused.
        other.performClick();
        activity.findViewById(R.id.done_btn_review).performClick();
        assertEquals("Please write a reason.", ShadowToast.getTextOfLatestToast());
        // After a refusal nothing is written and the screen stays open.
        assertNull(stored("Reviews/ORD2001"));
        assertFalse(activity.isFinishing());

        // A second click unticks the box, so five stars with no reason ticked are accepted.
        other.performClick();
        activity.findViewById(R.id.done_btn_review).performClick();
        TestSupport.idleMainUntil(activity::isFinishing, 5000);

        assertTrue(activity.isFinishing());
        // Compared with a Float, so the stored value must be the Float 5.0, not a Double.
        assertEquals(5.0f, stored("Reviews/ORD2001").get("Stars"));
    }

    @Test
    public void aLowRatingNeedsAReasonAndIsMailed() throws Exception {
        // Started or emptied before the screen exists, so the only message received is the one
        // this test causes.
        GreenMail mail = TestSupport.mail();
        RatingActivity activity = ratingScreen("ORD3001");
        ((RatingBar) activity.findViewById(R.id.ratingBar2)).setRating(1);
        // One star with no reason ticked is refused.
        activity.findViewById(R.id.done_btn_review).performClick();
        assertEquals("Please select a reason for your feedback.", ShadowToast.getTextOfLatestToast());
        assertNull(stored("Reviews/ORD3001"));

        CheckBox cold = activity.findViewById(R.id.checkBox2);
        cold.performClick();
        ((EditText) activity.findViewById(R.id.review_edit_text)).setText("Soup arrived cold");
        activity.findViewById(R.id.done_btn_review).performClick();
        // Blocks up to 10 s for one message, and only then idles the looper for the screen to
        // finish.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        TestSupport.idleMainUntil(activity::isFinishing, 5000);

        assertTrue(activity.isFinishing());
        Map<?, ?> review = stored("Reviews/ORD3001");
        assertEquals(1.0f, review.get("Stars"));
        // The ticked box's label is stored under "Checkbox2 selected", so the check reads the
        // label from the view.
        assertEquals(cold.getText().toString(), review.get("Checkbox2 selected"));
        assertEquals("Soup arrived cold", review.get("Review"));
        MimeMessage sent = mail.getReceivedMessages()[0];
        String body = GreenMailUtil.getBody(sent);
        assertTrue(body.contains("Order ID: ORD3001"));
        assertTrue(body.contains(cold.getText().toString()));
        assertTrue(body.contains("Written review: Soup arrived cold"));
    }

    /**
     * setup() runs create, start and resume, with the order id in the same "OrderID" extra the
     * alarm's intent carries.
     */
    private static RatingActivity ratingScreen(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingActivity.class)
                .putExtra("OrderID", orderId);
        return Robolectric.buildActivity(RatingActivity.class, intent).setup().get();
    }

    /** What the database replacement holds at path. */
    private static Map<?, ?> stored(String path) throws Exception {
        // One-element arrays let the anonymous listener hand back results, since it can only
        // capture effectively final locals.
        final Object[] value = new Object[1];
        final boolean[] answered = new boolean[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
                answered[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Polls up to 5 s for the first answer; for a path holding nothing, getValue gives null
        // and so does the cast.
        TestSupport.idleMainUntil(() -> answered[0], 5000);
        return (Map<?, ?>) value[0];
    }
}
