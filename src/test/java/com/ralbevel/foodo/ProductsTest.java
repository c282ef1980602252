package com.ralbevel.foodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductsTest {
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.loginSeededUser();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void explore() throws Exception {
        TestSupport.idleMainUntil(() -> clickableAncestor(find(activity.getWindow().getDecorView(), "Spice Garden")) != null, 10000);
        clickableAncestor(find(activity.getWindow().getDecorView(), "Spice Garden")).performClick();
        TestSupport.idleMainUntil(() -> find(activity.getWindow().getDecorView(), "Paneer Tikka") != null, 10000);
        dump(activity.getWindow().getDecorView(), "");
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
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

    static void dump(View view, String indent) {
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getVisibility() + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
