package com.ralbevel.foodo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbevel.foodo.home.view.HomeActivity;
import com.ralbevel.foodo.sub_category.view.SubCategoryFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the product and cart tests share: Home started for the seeded user, a restaurant opened by
 * tapping its card, rows found by their product name, and waiting with the clock running (row
 * change animations and delayed refreshes need time to pass).
 */
final class ShopScreens {
    private ShopScreens() {
    }

    static HomeActivity startHome() throws Exception {
        TestSupport.backend();
        TestSupport.loginSeededUser();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the restaurant's card on Home once it is OPEN, and waits for its tabs. */
    static Fragment openRestaurant(final HomeActivity activity, String name) throws Exception {
        waitFor(() -> clickableAncestor(find(root(activity), name)) != null);
        clickableAncestor(find(root(activity), name)).performClick();
        waitFor(() -> shown(activity) instanceof SubCategoryFragment
                && ((TabLayout) shown(activity).getView().findViewById(R.id.tabLayout)).getTabCount() > 0);
        return shown(activity);
    }

    static Fragment shown(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    static View root(HomeActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The row (card) that shows the product, or null. */
    static View row(View root, String productName) {
        View view = find(root, productName);
        while (view != null && view.getId() != R.id.product_card) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, letting the clock move, until done or 10 s; fails if not done. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", done.call());
    }

    /** Lets requests in flight come back and the screen settle. */
    static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The first shown TextView with exactly this text. */
    static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View clickableAncestor(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
