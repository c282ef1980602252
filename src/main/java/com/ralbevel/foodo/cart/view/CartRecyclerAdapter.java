/*
 * Shows each cart item as a row with name, image, size, a struck-through price beside a coloured
 * discounted price, and plus/minus quantity buttons. Plus, minus and size-choice clicks go to
 * CartFragment as requests that carry the row position. The fragment later writes results back
 * into the same list through updateQuantityData and updateSizeData. setData must supply the list
 * before rows can bind. Rows with several sizes open a dialog of radio buttons built by addSlots,
 * and each button's id is a product size id.
 */
package com.ralbevel.foodo.cart.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.cart.model.data.CartDataDetails;
import com.ralbevel.foodo.cart.model.data.CartProductQuantityUpdateData;
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.image_loader.GlideImageLoader;
import com.ralbevel.foodo.helper.image_loader.ImageLoader;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;

import java.util.ArrayList;
import java.util.List;

public class CartRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single span instance is reused for every struck-through price in the adapter.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    private CartFragment cartFragment;
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<CartDataDetails> cartDataDetailsList = new ArrayList<>();
    /**
     * Holds the item of the most recently bound row; the click handlers instead re-read
     * cartDataDetailsList at click time, so they see later quantity and size changes.
     */
    private CartDataDetails cartDataDetails;
    private LayoutInflater layoutInflater;
    private ImageLoader imageLoader;
    private SharedPrefs sharedPrefs;
    private Context context;

    public CartRecyclerAdapter(Context context, CartFragment cartFragment) {
        this.cartFragment = cartFragment;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        imageLoader = new GlideImageLoader(context);
        sharedPrefs = new SharedPrefs(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = layoutInflater.inflate(R.layout.cart_item, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is captured by every listener below, so clicks act on the index the row had
        // when it was bound.
        cartDataDetails = cartDataDetailsList.get(position);
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        cartViewHolder.productName.setText(cartDataDetails.getName());
        List<ProductSizeData> productSizeDataList = cartDataDetails.getProductSizeDataList();

        // Exactly one size shows that size as plain text and hides the picker, and more than one
        // shows the picker. With zero sizes, neither branch runs, so a recycled view keeps its
        // previous visibility and price text.
        if (productSizeDataList.size() == 1) {
            cartViewHolder.productSingleSize.setVisibility(View.VISIBLE);
            cartViewHolder.productSizeLayout.setVisibility(View.GONE);
            Spannable price = new SpannableString("₹ " + String.valueOf(productSizeDataList.get(0).getPrice()));
            // The span end covers the currency prefix too: for a price of 120 the text is "₹ 120",
            // five chars, and "120".length() + 2 = 5.
            price.setSpan(STRIKE_THROUGH_SPAN, 0, String.valueOf(productSizeDataList.get(0).getPrice()).length() + 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            cartViewHolder.productDiscountedPrice.setText(price);

            // This space separates the struck-through price from the discounted price appended
            // next.
            cartViewHolder.productDiscountedPrice.append(" ");

            SpannableString discountedP = new SpannableString("₹ " + String.valueOf(
                    productSizeDataList.get(0).getDiscounted_price()));
            // The colour span runs over the whole discounted text, currency sign included.
            discountedP.setSpan(new ForegroundColorSpan(context.getResources().
                            getColor(R.color.colorPrimaryDark)), 0, discountedP.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            cartViewHolder.productDiscountedPrice.append(discountedP);
            cartViewHolder.productSingleSize.setText(productSizeDataList.get(0).getSize());
            cartViewHolder.productSingleSize.append(" ");
            cartViewHolder.productSingleSize.append(productSizeDataList.get(0).getUnit());
        } else if (productSizeDataList.size() > 1) {
            cartViewHolder.productSingleSize.setVisibility(View.GONE);
            cartViewHolder.productSizeLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < productSizeDataList.size(); i++) {
                // Only the size whose id equals the cart's chosen product_size_id fills the price
                // and size text. If none matches, both views keep the text they had before.
                if (productSizeDataList.get(i).getProduct_size_id() == cartDataDetails.getProduct_size_id()) {
                    Spannable price = new SpannableString("₹ " + String.valueOf(productSizeDataList.get(i).getPrice()));
                    price.setSpan(STRIKE_THROUGH_SPAN, 0, String.valueOf(productSizeDataList.get(i).getPrice()).length() + 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    cartViewHolder.productDiscountedPrice.setText(price);

                    cartViewHolder.productDiscountedPrice.append(" ");

                    SpannableString discountedP = new SpannableString("₹ " + String.valueOf(
                            productSizeDataList.get(i).getDiscounted_price()));
                    discountedP.setSpan(new ForegroundColorSpan(context.getResources().
                                    getColor(R.color.colorPrimaryDark)), 0, discountedP.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    cartViewHolder.productDiscountedPrice.append(discountedP);

                    cartViewHolder.productSize.setText(productSizeDataList.get(i).getSize());
                    cartViewHolder.productSize.append(" ");
                    cartViewHolder.productSize.append(productSizeDataList.get(i).getUnit());
                }
            }
        }

        // The listener is attached on every bind, but the layout is visible only for items with
        // more than one size. A new dialog and view tree are built on each click.
        cartViewHolder.productSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                // Inflating with a non-null root attaches size_layout to the new LinearLayout and
                // returns that wrapper, which becomes the dialog's view.
                View rootView = layoutInflater.inflate(R.layout.size_layout, new LinearLayout(context));
                alertDialog.setView(rootView);
                alertDialog.setCancelable(true);

                RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
                TextView productName = rootView.findViewById(R.id.productName);
                ImageView productImage = rootView.findViewById(R.id.productImage);
                Button doneButton = rootView.findViewById(R.id.done);
                ProgressBar imageProgressBar = rootView.findViewById(R.id.progressBar);
                // Name and image views are null-checked, but radioGroup and doneButton are used
                // without a check.
                if (productName != null) {
                    String name = cartDataDetailsList.get(position).getName();
                    productName.setText(name);
                    productName.append(" - Select Size ");
                }

                if (productImage != null) {
                    String image = cartDataDetailsList.get(position).getImage();
                    imageLoader.loadImage(image, productImage, imageProgressBar);
                }

                radioGroup.setOrientation(RadioGroup.VERTICAL);

                doneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                // Buttons are added and the current size checked before the change listener is
                // set, so this initial check sends no size-change request.
                addSlots(radioGroup, cartDataDetailsList.get(position).getProductSizeDataList(),
                        cartDataDetailsList.get(position).getProduct_size_id());

                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // checkedId is a product size id because addSlots sets it as each button's
                        // id. With a positive quantity the change goes to the fragment; otherwise
                        // it is stored locally and the row is rebound to show it.
                        if (cartDataDetailsList.get(position).getQuantity() > 0) {
                            cartFragment.requestProductSizeChange(sharedPrefs.getAccessToken(),
                                    cartDataDetailsList.get(position).getProduct_id(), checkedId, position);
                        } else {
                            cartDataDetailsList.get(position).setProduct_size_id(checkedId);
                            notifyItemChanged(position);
                        }
                        // The dialog closes after any selection, whichever path ran.
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // The quantity is shown as a plain number, so a quantity of 0 shows "0".
        cartViewHolder.productQuantity.setText(String.valueOf(cartDataDetails.getQuantity()));
        imageLoader.loadImage(cartDataDetails.getImage(), cartViewHolder.productImage, cartViewHolder.imageProgressBar);

        cartViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current quantity with a step of 1. The list is not changed here; the
                // new quantity arrives later through updateQuantityData.
                cartFragment.requestProductQuantityUpdate(v, sharedPrefs.getAccessToken(), cartDataDetailsList.get(position).getProduct_id(), cartDataDetailsList.get(position).getProduct_size_id(), cartDataDetailsList.get(position).getQuantity(), 1, position);
            }
        });

        cartViewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity of 0 makes minus do nothing. A quantity of 1 asks for confirmation
                // first, since the decrement removes the item. Any larger quantity decrements at
                // once.
                if (cartDataDetailsList.get(position).getQuantity() != 0) {

                    if (cartDataDetailsList.get(position).getQuantity() == 1) {
                        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                                .setTitle("Remove")
                                .setMessage("Are you sure you want to remove this item from cart?")
                                .setCancelable(false)
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Sends the same request as the plain decrement, but only
                                        // after the user confirms.
                                        cartFragment.requestProductQuantityUpdate(v, sharedPrefs.getAccessToken(), cartDataDetailsList.get(position).getProduct_id(), cartDataDetailsList.get(position).getProduct_size_id(), cartDataDetailsList.get(position).getQuantity(), -1, position);
                                        // The Handler uses the looper of the thread running this
                                        // click callback. The cart refresh fires after a fixed 500
                                        // ms delay, not when the request finishes.
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                cartFragment.refreshCartList();
                                            }
                                        }, 500);
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        cartFragment.requestProductQuantityUpdate(v, sharedPrefs.getAccessToken(), cartDataDetailsList.get(position).getProduct_id(), cartDataDetailsList.get(position).getProduct_size_id(), cartDataDetailsList.get(position).getQuantity(), -1, position);
                    }
                }
            }
        });


        Log.d("item position", Integer.toString(position) + cartDataDetails.getName());
    }

    /**
     * Keeps the caller's list by reference and sends no change notification, so the caller must
     * trigger a redraw.
     */
    public void setData(List<CartDataDetails> cartDataDetailsList) {
        this.cartDataDetailsList = cartDataDetailsList;
    }

    /**
     * Writes the quantity returned for the position carried in the response data; no notify call
     * is made here.
     */
    public void updateQuantityData(ProductQuantityUpdateData productQuantityUpdateData, int op) {
        cartDataDetailsList.get(productQuantityUpdateData.getPosition())
                .setQuantity(productQuantityUpdateData.getQuantity());
    }

    /**
     * Does the same write as the overload above, for cart quantity-update data.
     */
    public void updateQuantityData(CartProductQuantityUpdateData cartProductQuantityUpdateData, int op) {
        cartDataDetailsList.get(cartProductQuantityUpdateData.getPosition()).setQuantity(cartProductQuantityUpdateData.getQuantity());
    }

    /**
     * Stores the new size id at the response's position without rebinding the row.
     */
    public void updateSizeData(ProductSizeUpdateData productSizeUpdateData) {
        cartDataDetailsList.get(productSizeUpdateData.getPosition())
                .setProduct_size_id(productSizeUpdateData.getProduct_size_id());
    }

    /**
     * Reports the size of whatever list setData last supplied, or 0 before that.
     */
    @Override
    public int getItemCount() {
        return cartDataDetailsList.size();
    }


    //Adds size slots to the radio group
    void addSlots(RadioGroup radioGroup, List<ProductSizeData> productSizeDataList, int selectedId) {
        // Orientation is also set by the click handler before this call; both set vertical.
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; i < productSizeDataList.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // Using the product size id as the view id lets check(selectedId) and the change
            // listener work directly in size ids.
            radioButton.setId(productSizeDataList.get(i).getProduct_size_id());
            radioButton.setText(productSizeDataList.get(i).getSize());
            radioButton.append(" ");
            radioButton.append(productSizeDataList.get(i).getUnit());

            // Pads the size label with white filler characters so the prices line up
            while (radioButton.getText().toString().length() < 16) {
                Spanned invisibleSpan = Html.fromHtml("<font color='#ffffff'>1</font>");
                radioButton.append(invisibleSpan);
            }

            Spannable price = new SpannableString("₹ " + String.valueOf(productSizeDataList.get(i).getPrice()));
            // The same arithmetic as in binding applies: the strike covers the price digits plus
            // the two-character "₹ " prefix.
            price.setSpan(STRIKE_THROUGH_SPAN, 0, String.valueOf(productSizeDataList.get(i).getPrice()).length() + 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            radioButton.append(price);
            // Two spaces separate the struck-through price from the discounted price.
            radioButton.append("  ");
            SpannableString discountedP = new SpannableString("₹ " + String.valueOf(
                    productSizeDataList.get(i).getDiscounted_price()));
            discountedP.setSpan(new ForegroundColorSpan(context.getResources().
                            getColor(R.color.colorPrimaryDark)), 0, discountedP.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            radioButton.append(discountedP);
            radioGroup.addView(radioButton);
        }
        // Runs after all buttons are added, so the id to check is already in the group.
        radioGroup.check(selectedId);
    }

    /**
     * Holds the views of one cart row. Its fields are package-visible so that the binding class
     * can assign them.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view, and throws if any required id is
            // missing.
            ButterKnife.bind(this, view);
        }

        //view
        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.product_card)
        CardView product_card;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productSingleSize)
        TextView productSingleSize;
        @BindView(R.id.productSize)
        TextView productSize;
        @BindView(R.id.productDiscountedPrice)
        TextView productDiscountedPrice;
        @BindView(R.id.productQuantity)
        TextView productQuantity;
        @BindView(R.id.plus)
        Button addButton;
        @BindView(R.id.minus)
        Button minusButton;
        @BindView(R.id.imageProgressBar)
        ProgressBar imageProgressBar;
        @BindView(R.id.productSizeLayout)
        LinearLayout productSizeLayout;
    }

}
