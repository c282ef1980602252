/*
 * Fills a RecyclerView with restaurant cards built from a list handed in by setData. Each bind
 * sets name, description, charges, rating and image straight away. It then reads the InTimeISM
 * value and, from inside that callback, the city's CloseAllSwitch value from Firebase Realtime
 * Database. Those two values, the restaurant's start and end times and the colony name decide the
 * OPEN or CLOSED label and what a tap does. The holder keeps both listeners so the next bind of
 * that card can detach them. Which constructor ran decides which fragment the closed-restaurant
 * Snackbar can appear on.
 */
package com.ralbevel.foodo.home.view;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralbevel.foodo.R;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.image_loader.GlideImageLoader;
import com.ralbevel.foodo.helper.image_loader.ImageLoader;
import com.ralbevel.foodo.home.model.RestaurantDetails;
import com.ralbevel.foodo.search.view.RestaurantListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * A single Glide-backed loader serves every card this adapter binds.
     */
    private ImageLoader imageLoader;
    /**
     * Starts empty, so getItemCount is 0 and nothing binds until setData supplies a list.
     */
    private List<RestaurantDetails> restaurantDetailsList = new ArrayList<>();

    /**
     * Only one of these two fields is set, by whichever constructor ran; the other stays null for
     * the adapter's whole life.
     */
    private HomeFragment homeFragment;
    private RestaurantListFragment restaurantListFragment;

    /**
     * Used from the home screen: restaurantListFragment stays null.
     */
    public HomeDetailsAdapter(Context context, HomeFragment homeFragment) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        imageLoader = new GlideImageLoader(context);
        this.homeFragment = homeFragment;
    }
    /**
     * Used from the restaurant list: homeFragment stays null.
     */
    public HomeDetailsAdapter(Context context, RestaurantListFragment restaurantListFragment) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        imageLoader = new GlideImageLoader(context);
        this.restaurantListFragment = restaurantListFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored. attachToRoot is false because
        // the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.home_restaurant_item_new, parent, false);
        return new RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row is looked up by position at bind time, so the list must not shrink between
        // getItemCount and this call.
        final RestaurantDetails restaurantDetails = restaurantDetailsList.get(position);
        RestaurantViewHolder restaurantViewHolder = (RestaurantViewHolder) holder;
        restaurantViewHolder.restaurantName.setText(restaurantDetails.getName());
        restaurantViewHolder.restaurantDescription.setText(restaurantDetails.getDescription());
        // Label and value are set together, so a recycled card does not keep the previous row's value.
        restaurantViewHolder.tv_delivery_charges.setText(context.getString(R.string.delivery_charges_label) + restaurantDetails.getDelivery_charges());
        restaurantViewHolder.tv_min_order.setText(context.getString(R.string.min_order_label) + restaurantDetails.getMin_order());
        restaurantViewHolder.restaurantRating.setText(restaurantDetails.getRating());
        restaurantViewHolder.discount_text.setText(restaurantDetails.getDelivery_charges());
        // The current time is taken once, at bind. Later InTimeISM or CloseAllSwitch changes are
        // judged against this moment, not the moment they arrive, until the card is bound again.
        Date currentTime = Calendar.getInstance().getTime();
        String current_time =  new SimpleDateFormat("HH:mm:ss").format(currentTime);
        // One parser serves all the callbacks. With only HH:mm:ss in the pattern, every parsed
        // value lands on the same calendar day, so before and after compare times of day only:
        // 09:15:00 is before 21:00:00.
        final SimpleDateFormat parser = new SimpleDateFormat("HH:mm:ss");


        // One-element arrays let the anonymous listeners store a value in a variable declared
        // outside them.
        final String[] inTimeISM = new String[1];
        // Open/closed text and the tap handler are set only inside these callbacks. If InTimeISM
        // does not exist, or the read is cancelled, the card keeps whatever text and handler it
        // already had. The listener runs again on every change to the node until the holder is
        // bound again: then it and the CloseAllSwitch listener of the earlier row are removed.
        DatabaseReference inTimeISMReference = FirebaseDatabase.getInstance().getReference("InTimeISM");
        if (restaurantViewHolder.inTimeISMListener != null)
            inTimeISMReference.removeEventListener(restaurantViewHolder.inTimeISMListener);
        if (restaurantViewHolder.closeAllSwitchListener != null)
            restaurantViewHolder.closeAllSwitch.removeEventListener(restaurantViewHolder.closeAllSwitchListener);
        // The returned listener is kept on the holder so the next bind of this card can detach it.
        restaurantViewHolder.inTimeISMListener = inTimeISMReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When the node is absent, nothing on the card changes.
                if(dataSnapshot.exists()){
                    // The stored value is turned into text and must read HH:mm:ss, or the parse
                    // below fails.
                    inTimeISM[0] =dataSnapshot.getValue().toString();
                    try {
                        // A failure to parse any of these four times jumps to the Toast below. The
                        // CloseAllSwitch listener is then never added for this callback.
                        Date start_time = parser.parse(restaurantDetails.getStart_time());
                        Date end_time = parser.parse(restaurantDetails.getEnd_time());
                        // current_time was formatted and is parsed back so its date part matches
                        // the other parsed times.
                        Date userDate = parser.parse(current_time);
                        Date inTimeISMparsed = parser.parse(inTimeISM[0]);
                        Log.d("Home", "onBindViewHolder: "+start_time);




                            // SharedPrefs supplies the city, which picks the CloseAllSwitch child,
                            // and the colony name checked further down.
                            final SharedPrefs sharedPrefs = new SharedPrefs(context);

                            // City-wide switch: "On", "Closed" or "Close" marks every restaurant as closed
                            DatabaseReference closeAllSwitch = FirebaseDatabase.getInstance().getReference("CloseAllSwitch").child(sharedPrefs.getCity());
                            final String[] onOrOff = {"Off"};

                            // One CloseAllSwitch listener per card: the one added by an earlier
                            // InTimeISM callback goes.
                            if (restaurantViewHolder.closeAllSwitchListener != null)
                                restaurantViewHolder.closeAllSwitch.removeEventListener(restaurantViewHolder.closeAllSwitchListener);
                            // The reference is kept with the listener so removal targets the same
                            // city path, even if the stored city changes later.
                            restaurantViewHolder.closeAllSwitch = closeAllSwitch;
                            // This listener fires on every change to the city's switch. Each new
                            // InTimeISM callback replaces it.
                            restaurantViewHolder.closeAllSwitchListener = closeAllSwitch.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    if(dataSnapshot.exists()){
                                        // The switch value is read as text; only the three words
                                        // tested next close the card.
                                        onOrOff[0] = dataSnapshot.getValue().toString();

                                        // The match ignores case, so "closed" or "CLOSE" also
                                        // close the card. "Off", "open" or any other text falls
                                        // through to the hours check.
                                        if(onOrOff[0].equalsIgnoreCase("On") || onOrOff[0].equalsIgnoreCase("Closed") || onOrOff[0].equalsIgnoreCase("Close")){
                                            restaurantViewHolder.tv_openClose.setText("CLOSED");
                                            restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    // A tap does something only when the context is
                                                    // HomeActivity. Both Snackbar calls are tried: the
                                                    // call on the fragment left null by the other
                                                    // constructor throws, and its empty catch drops it,
                                                    // so at most one message shows.
                                                    if (context instanceof HomeActivity) {
                                                        try {
                                                            Snackbar.make(homeFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                            Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            Snackbar.make(restaurantListFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                            Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                        } catch (Exception ex) {

                                                        }

                                                    }
                                                }
                                            });

                                        }else{
                                            // Both comparisons are strict, so at exactly
                                            // start_time or end_time the card is CLOSED. Hours
                                            // that cross midnight, such as 22:00:00 to 02:00:00,
                                            // are open after the start or before the end.
                                            if(end_time.before(start_time) ? userDate.after(start_time) || userDate.before(end_time) : userDate.after(start_time) && userDate.before(end_time)){
                                                // Example: start 10:00:00, end 22:00:00 and a bind
                                                // at 15:30:00 pass the check above and reach the
                                                // colony rule here.
                                                try {
                                                    // The colony name must match this text exactly, case
                                                    // included, for the extra InTimeISM cutoff to apply.
                                                    if(sharedPrefs.getColonyName().equals("IIT ISM Dhanbad")){
                                                        // Example: with InTimeISM 21:00:00, a bind at
                                                        // 21:30:00 shows CLOSED inside opening hours. With
                                                        // hours 22:00:00 to 02:00:00, a bind at 00:30:00 is
                                                        // within hours but before the start, so it is also
                                                        // CLOSED.
                                                        if((userDate.after(inTimeISMparsed) && userDate.before(parser.parse("23:59:59"))) || (userDate.after(parser.parse("00:00:01")) && userDate.before(start_time))){

                                                            restaurantViewHolder.tv_openClose.setText("CLOSED");
                                                            restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {

                                                                    if (context instanceof HomeActivity) {
                                                                        try {
                                                                            Snackbar.make(homeFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                                            Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                        } catch (Exception e) {
                                                                        }
                                                                        try {
                                                                            Snackbar.make(restaurantListFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                                            Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                        } catch (Exception ex) {

                                                                        }

                                                                    }
                                                                }
                                                            });


                                                        }else{

                                                            // An OPEN tap logs a content view to Answers, then
                                                            // asks HomeActivity to show the restaurant's
                                                            // subcategories by id and name.
                                                            restaurantViewHolder.tv_openClose.setText("OPEN");
                                                            restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {

                                                                    if (context instanceof HomeActivity) {
                                                                        Answers.getInstance().logContentView(new ContentViewEvent()
                                                                                .putContentName(restaurantDetails.getName())
                                                                                .putContentType("Category")
                                                                                .putContentId(String.valueOf(restaurantDetails.getRestaurant_id())));
                                                                        ((HomeActivity) context).showSubCategory(restaurantDetails.getRestaurant_id(), restaurantDetails.getName());
                                                                        Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    }else {

                                                        restaurantViewHolder.tv_openClose.setText("OPEN");
                                                        restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                if (context instanceof HomeActivity) {
                                                                    Answers.getInstance().logContentView(new ContentViewEvent()
                                                                            .putContentName(restaurantDetails.getName())
                                                                            .putContentType("Category")
                                                                            .putContentId(String.valueOf(restaurantDetails.getRestaurant_id())));
                                                                    ((HomeActivity) context).showSubCategory(restaurantDetails.getRestaurant_id(), restaurantDetails.getName());
                                                                    Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                }
                                                            }
                                                        });

                                                    }

                                                } catch (ParseException e) {
                                                    // Only the two literal times can fail to parse here;
                                                    // the trace is printed and the card keeps its
                                                    // earlier state.
                                                    e.printStackTrace();
                                                }
                                            }
                                            else {
                                                // Outside opening hours the card gets the closed tap
                                                // handler, then the CLOSED label.
                                                restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        if (context instanceof HomeActivity) {
                                                            try {
                                                                Snackbar.make(homeFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                                Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                            } catch (Exception e) {
                                                            }
                                                            try {
                                                                Snackbar.make(restaurantListFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                                Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                            } catch (Exception ex) {

                                                            }

                                                        }
                                                    }
                                                });
                                                restaurantViewHolder.tv_openClose.setText("CLOSED");
                                            }
                                        }

                                    }else {
                                        // When the city has no CloseAllSwitch node, the same hours
                                        // and colony rules apply as when the switch is off.
                                        if(end_time.before(start_time) ? userDate.after(start_time) || userDate.before(end_time) : userDate.after(start_time) && userDate.before(end_time)){
                                            try {
                                                if(sharedPrefs.getColonyName().equals("IIT ISM Dhanbad")){
                                                    if((userDate.after(inTimeISMparsed) && userDate.before(parser.parse("23:59:59"))) || (userDate.after(parser.parse("00:00:01")) && userDate.before(start_time))){

                                                        restaurantViewHolder.tv_openClose.setText("CLOSED");
                                                        restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                if (context instanceof HomeActivity) {
                                                                    try {
                                                                        Snackbar.make(homeFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                                        Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                    } catch (Exception e) {
                                                                    }
                                                                    try {
                                                                        Snackbar.make(restaurantListFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                                        Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                    } catch (Exception ex) {

                                                                    }

                                                                }
                                                            }
                                                        });


                                                    }else{

                                                        restaurantViewHolder.tv_openClose.setText("OPEN");
                                                        restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {

                                                                if (context instanceof HomeActivity) {
                                                                    Answers.getInstance().logContentView(new ContentViewEvent()
                                                                            .putContentName(restaurantDetails.getName())
                                                                            .putContentType("Category")
                                                                            .putContentId(String.valueOf(restaurantDetails.getRestaurant_id())));
                                                                    ((HomeActivity) context).showSubCategory(restaurantDetails.getRestaurant_id(), restaurantDetails.getName());
                                                                    Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                                }
                                                            }
                                                        });

                                                    }
                                                }else {


                                                    // Any other colony gets no InTimeISM cutoff: within
                                                    // hours always means OPEN.
                                                    restaurantViewHolder.tv_openClose.setText("OPEN");


                                                    restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {

                                                            if (context instanceof HomeActivity) {
                                                                Answers.getInstance().logContentView(new ContentViewEvent()
                                                                        .putContentName(restaurantDetails.getName())
                                                                        .putContentType("Category")
                                                                        .putContentId(String.valueOf(restaurantDetails.getRestaurant_id())));
                                                                ((HomeActivity) context).showSubCategory(restaurantDetails.getRestaurant_id(), restaurantDetails.getName());
                                                                Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                            }
                                                        }
                                                    });

                                                }

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else {
                                            restaurantViewHolder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    if (context instanceof HomeActivity) {
                                                        try {
                                                            Snackbar.make(homeFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                            Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            Snackbar.make(restaurantListFragment.getView(), restaurantDetails.getName() + " is closed.", Snackbar.LENGTH_LONG).show();
                                                            Log.d("CATEGORY ID", Integer.toString(restaurantDetails.getRestaurant_id()));
                                                        } catch (Exception ex) {

                                                        }

                                                    }
                                                }
                                            });
                                            restaurantViewHolder.tv_openClose.setText("CLOSED");
                                        }

                                    }

                                }

                                // A cancelled read of the switch leaves the label and tap handler
                                // as they were.
                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }
                            });




                    } catch (ParseException e) {
                        // The Toast shows the parse error text. The card keeps its earlier label
                        // and handler, since nothing was set.
                        Toast.makeText(context,e.toString(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A cancelled InTimeISM read likewise leaves the card unchanged and adds no switch
            // listener.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // The image loads at bind time, without waiting for either Firebase callback; the progress
        // bar is handed to the loader with the target view.
        imageLoader.loadImage(restaurantDetails.getImage(), restaurantViewHolder.categoryImageView, restaurantViewHolder.imageProgressBar);
    }

    @Override
    public int getItemCount() {
        // Counts come from the list last given to setData, or 0 before any call.
        return restaurantDetailsList.size();
    }

    public void setData(List<RestaurantDetails> restaurantDetailsList) {
        // The caller's list itself is stored, not a copy, so later changes to it show at the next
        // bind. No change notice is sent to the RecyclerView here.
        this.restaurantDetailsList = restaurantDetailsList;
    }

    /**
     * Holds one card's widgets and the Firebase listeners of the row bound to it last. A recycled
     * holder carries these listeners into its next bind so they can be removed.
     */
    class RestaurantViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.restaurantName)
        TextView restaurantName;

        @BindView(R.id.restaurantRating)
        TextView restaurantRating;

        @BindView(R.id.categoryView)
        ImageView categoryImageView;


        @BindView(R.id.restaurantDescription)
        TextView restaurantDescription;

        @BindView(R.id.tv_min_order)
        TextView tv_min_order;

        @BindView(R.id.tv_delivery_charges)
        TextView tv_delivery_charges;

        @BindView(R.id.tv_openClose)
        TextView tv_openClose;

        @BindView(R.id.categoryLayout)
        LinearLayout categoryLayout;

        @BindView(R.id.imageProgressBar)
        ProgressBar imageProgressBar;


        @BindView(R.id.discount_text)
        TextView discount_text;

        // The Firebase listeners added for the row bound last.
        ValueEventListener inTimeISMListener, closeAllSwitchListener;
        /**
         * The CloseAllSwitch path the stored listener was added to; needed because removal must
         * name the same reference.
         */
        DatabaseReference closeAllSwitch;

        public RestaurantViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields through the generated binding class. A
            // missing or mistyped view throws here, at holder creation.
            ButterKnife.bind(this, view);
        }
    }
}
