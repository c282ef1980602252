/*
 * Main screen that hosts the navigation drawer and swaps fragments into container_body. onCreate
 * binds the views and starts an offline screen when no network is found. It then shows the home
 * fragment and stacks an address form on top when no colony is saved, and intent extras can open
 * notifications or a sub-category. Most drawer items call addFragment, which pushes a back stack
 * entry, and then hide the action bar, so back presses pop fragments before the exit dialog
 * appears. The city and colony header comes from SharedPrefs, and the cart count reaches the menu
 * through invalidation.
 */
package com.ralbevel.foodo.home.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ralbevel.foodo.R;
import com.ralbevel.foodo.about_us.view.AboutUsFragment;
import com.ralbevel.foodo.address.view.AddressFragment;
import com.ralbevel.foodo.cart.view.CartFragment;
import com.ralbevel.foodo.contact_us.view.ContactUsFragment;
import com.ralbevel.foodo.developers.view.DeveloperFragment;
import com.ralbevel.foodo.faqs.FAQsFragment;
import com.ralbevel.foodo.helper.Keys;
import com.ralbevel.foodo.helper.NetworkUtils;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.ViewUtils;
import com.ralbevel.foodo.my_orders.view.MyOrdersListFragment;
import com.ralbevel.foodo.no_internet_connection.view.NoInternetConnectionActivity;
import com.ralbevel.foodo.notifications.view.NotificationsFragment;
import com.ralbevel.foodo.products.view.ProductsListFragment;
import com.ralbevel.foodo.referral.view.ReferralFragment;
import com.ralbevel.foodo.search.view.RestaurantListFragment;
import com.ralbevel.foodo.sub_category.view.SubCategoryFragment;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        AddressFragment.OnFragmentInteractionListener,
        AboutUsFragment.OnFragmentInteractionListener,
        ContactUsFragment.OnFragmentInteractionListener,
        MyOrdersListFragment.OnFragmentInteractionListener,

        CartFragment.OnFragmentInteractionListener,

        ReferralFragment.OnFragmentInteractionListener {

    /**
     * ButterKnife.bind in onCreate fills these fields through HomeActivity_ViewBinding, which
     * writes them directly, so they cannot be private.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.home_address_layout)
    LinearLayout home_address_layout;

    @BindView(R.id.tv_home_colony)
    TextView tv_home_colony;

    @BindView(R.id.tv_home_city)
    TextView tv_home_city;
    /**
     * Created in onCreate before the address checks, the header text and the call item read from
     * it.
     */
    private SharedPrefs sharedPrefs;
    /**
     * Shown in the menu title. Only setCartCount changes it, and the new value appears after the
     * menu is rebuilt.
     */
    private int cart_count = 0;
    /**
     * Static flag written by the Dexter listener in requestCallPermission and read just after
     * check() returns.
     */
    private static boolean CALL_REQUEST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run after setContentView so the four bound views exist in the inflated layout.
        ButterKnife.bind(this);

        // The offline screen is started without finishing this activity, so the setup below still
        // runs and this screen stays underneath.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, NoInternetConnectionActivity.class));
        }

        // Making the toolbar the support action bar is what lets the later getSupportActionBar
        // hide and setTitle calls reach it.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
        Log.d("product_id", "product_id");
        Log.d("sub_category_id", "sub_category_id");
        Log.d("product_position", "product_position");
        // These log calls print fixed strings as tag and message; no runtime value is logged.
        Log.d("sub_cat_position", "sub_category_position");
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button, and syncState draws that
        // icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        sharedPrefs = new SharedPrefs(this);
        // setFragment adds no back stack entry, so the home fragment is the base that back presses
        // finally return to.
        setFragment(new HomeFragment(), "Home");
        try {
            // When the saved colony is empty, the address form replaces home with a back stack
            // entry, so back returns to home. A null colony would throw at equals, and the catch
            // below swallows it, leaving only the home fragment.
            if (sharedPrefs.getColonyName().equals("")) {
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.container_body, AddressFragment.newInstance("Add Delivery Address", ""));
                transaction.addToBackStack(null);
                transaction.commit();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getSupportActionBar is set because setSupportActionBar ran earlier in
                        // onCreate; the hide runs 100 ms after this posting.
                        getSupportActionBar().hide();
                    }
                }, 100);

            }
        } catch (Exception e) {

        }
        tv_home_city.setText(sharedPrefs.getCity());
        tv_home_colony.setText(sharedPrefs.getColonyName());

        // Tapping the address row hides the action bar and pushes a fresh AddressFragment that
        // back can pop.
        home_address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportActionBar().hide();
                addFragment(new AddressFragment(), "Add Address");
            }
        });
        // At most one follow-up screen opens because of the else-if: the notification extra wins
        // when both extras are true.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("FcmActivity", false)) {
                addFragment(new NotificationsFragment(), "Notifications");
                getSupportActionBar().hide();

            } else if (getIntent().getBooleanExtra("ProductActivity", false)) {
                // Needs Keys.category_id other than -1 and a non-empty Keys.category_name. The
                // intent's category_id extra overrides the static value, which is only the
                // default, so Keys.category_id 4 with an extra of 7 opens category 7. The name
                // always comes from the intent.
                if (Keys.category_id != -1 && Keys.category_name != null && !Keys.category_name.isEmpty()) {
                    int category_id = getIntent().getIntExtra("category_id", Keys.category_id);
                    String category_name = getIntent().getStringExtra("category_name");
                    showSubCategory(category_id, category_name);
                }
            }
        }
    }

    /**
     * onCreate sets the header only once, so a changed city or colony shows only after this
     * rereads SharedPrefs.
     */
    public void updateAddress() {
        tv_home_city.setText(sharedPrefs.getCity());
        tv_home_colony.setText(sharedPrefs.getColonyName());
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first on every back press, whichever branch follows.
        hideKeyboard();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first, then a back stack entry is popped, and the exit dialog
        // appears only when the stack is empty.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            final AlertDialog ad = new AlertDialog.Builder(this).create();
            ad.setCancelable(false); // This blocks the 'BACK' button
            ad.setTitle("Exit ?");
            ad.setMessage("Do you really want to exit ?");
            ad.setButton(AlertDialog.BUTTON_POSITIVE, "yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Yes dismisses the dialog and finishes the activity; no only dismisses it.
                    ad.cancel();
                    finish();
                }
            });
            ad.setButton(AlertDialog.BUTTON_NEGATIVE, "no", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ad.cancel();
                }
            });
            ad.show();
        }
        // Runs after whichever branch above, including when the dialog has only been shown. Both
        // positions are set to -1 when Keys.product_id and Keys.sub_category_position are both
        // other than -1.
        if (Keys.product_id != -1 && Keys.sub_category_position != -1) {
            Keys.product_position = -1;
            Keys.sub_category_position = -1;
        }
    }

    /**
     * Opens a search listing seeded with a slider's query on the back stack, then hides the action
     * bar.
     */
    public void showSearchFragmentWithSliderSearchQuery(String search_query) {
        addFragment(RestaurantListFragment.newInstance(search_query), "Search");
        getSupportActionBar().hide();
    }

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which puts the new
     * count into the title.
     */
    public void setCartCount(int cart_count) {
        this.cart_count = cart_count;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // The title is formatted from the field each time the menu is inflated, so it shows the
        // value from the last setCartCount.
        menu.findItem(R.id.action_cart_count).setTitle(getString(R.string.cart_count, cart_count));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for every item, so the activity consumes no options menu selection.
        return false;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Starts a new instance of this activity and finishes the current one, so that instance
        // runs onCreate and rebuilds its fragments from scratch.
        if (id == R.id.nav_home) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (id == R.id.nav_address) {
            addFragment(new AddressFragment(), "Address");
            getSupportActionBar().hide();

        } else if (id == R.id.nav_my_cart) {
            addFragment(new CartFragment(), "CartFragment");
            getSupportActionBar().hide();

        } else if (id == R.id.nav_my_notifications) {
            addFragment(new NotificationsFragment(), "Notifications");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_my_order) {
            addFragment(new MyOrdersListFragment(), "MyOrders");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_search_product) {
            addFragment(new ProductsListFragment(), "Products");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_faqs) {
            addFragment(new FAQsFragment(), "FAQs");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_express_delivery) {
            // Only shows a dialog; no fragment opens and the action bar stays visible.
            ViewUtils.showAlertDialog(this, "Express Delivery", "We will add this feature soon in our app");
        } else if (id == R.id.nav_search_product) {
            addFragment(new ProductsListFragment(), "Products");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_refer_and_earn) {
            addFragment(new ReferralFragment(), "Refer and Earn");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_developers) {
            addFragment(new DeveloperFragment(), "Developers");
            getSupportActionBar().hide();
        } else if (id == R.id.nav_call_us) {
            // ACTION_DIAL opens the dialer with the saved helpline number filled in; it does not
            // place the call itself.
            String helpline_number = sharedPrefs.getHelplineNumber();
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + helpline_number));
            // checkCallPermission reports whether CALL_PHONE is granted. If so, the dialer
            // opens only when requestCallPermission returns true; otherwise it opens at once.
            if (checkCallPermission()) {
                if (requestCallPermission()) {
                    startActivity(callIntent);
                } else {
                    Toast.makeText(this, "No Permission", Toast.LENGTH_SHORT).show();
                }
            } else {
                startActivity(callIntent);
            }
        } else if (id == R.id.nav_about_us) {
            addFragment(new AboutUsFragment(), "AboutUs");
            getSupportActionBar().hide();

        } else if (id == R.id.nav_contact_us) {
            addFragment(new ContactUsFragment(), "ContactUs");
            getSupportActionBar().hide();

        } else if (id == R.id.nav_privacy_policy) {
            // Opens the privacy policy page in an outside viewer through ACTION_VIEW.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://privacy-policy.example/home"));
            startActivity(i);
        }
        // Every branch ends here, including those that started another activity. The drawer
        // closes, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Empty handler for fragment interaction callbacks; the uri is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Replaces the container without a back stack entry, so back cannot return to the previous
     * fragment, and sets the title. A null fragment does nothing.
     */
    public void setFragment(Fragment fragment, String fragment_name) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container_body, fragment);
            transaction.commit();
            getSupportActionBar().setTitle(fragment_name);
        }
    }

    /**
     * Same replacement as setFragment, but pushed on the back stack so back restores the previous
     * fragment. It leaves the title alone, and callers hide the action bar themselves where
     * needed.
     */
    public void addFragment(Fragment fragment, String fragment_name) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container_body, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * True only when CALL_PHONE is granted.
     */
    public boolean checkCallPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dexter reports through the listener. The return value is whatever CALL_REQUEST holds when
     * check() returns, which is true only if onPermissionGranted has already run by then.
     */
    public boolean requestCallPermission() {
        // Reset first so a grant recorded by an earlier call is not reported again.
        CALL_REQUEST=false;
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        CALL_REQUEST = true;
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        CALL_REQUEST = false;
                    }

                    // The token is neither continued nor cancelled here, so CALL_REQUEST keeps the
                    // false set above.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    }
                }).check();
        return CALL_REQUEST;
    }

    /**
     * Packs the given id and name, plus the static Keys.sub_category_id, into arguments for a new
     * SubCategoryFragment. It pushes that fragment on the back stack without changing the title.
     */
    protected void showSubCategory(int category_id, String category_name) {

        Bundle bundle = new Bundle();

        bundle.putInt("category_id", category_id);
        bundle.putString("category_name", category_name);
        bundle.putInt("sub_category_id", Keys.sub_category_id);
        Fragment fragment = new SubCategoryFragment();
        fragment.setArguments(bundle);
        addFragment(fragment, "SubCategoryFragment");

    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        // With nothing focused there is no window token to use, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
