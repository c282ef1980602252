/*
 * Shows products as cards in a RecyclerView: name, image, a struck-through price beside a
 * highlighted discounted price, the chosen size, the quantity with plus and minus buttons, and a
 * sold-out label. Rows are bound from the list given to setData. Quantity taps, and size picks for
 * items with a positive quantity, are sent to ProductsListFragment with the access token from
 * SharedPrefs. The fragment's results come back through updateQuantityData and updateSizeData,
 * which only change the stored item. The size picker dialog is filled by addSlots, which uses each
 * size id as a radio button id, so a checked id is itself a size id.
 */
package com.ralbevel.foodo.products.view;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.ralbevel.foodo.helper.SharedPrefs;
import com.ralbevel.foodo.helper.image_loader.GlideImageLoader;
import com.ralbevel.foodo.helper.image_loader.ImageLoader;
import com.ralbevel.foodo.products.model.ProductListDetails;
import com.ralbevel.foodo.products.model.ProductQuantityUpdateData;
import com.ralbevel.foodo.products.model.ProductSizeData;
import com.ralbevel.foodo.products.model.ProductSizeUpdateData;

import java.util.ArrayList;
import java.util.List;

public class ProductsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<ProductListDetails> productListDetailsList = new ArrayList<>();
    /**
     * Holds the item bound most recently; every onBindViewHolder call overwrites it. The click
     * listeners look their item up again by position instead of reading this field.
     */
    private ProductListDetails productListDetails;
    private SharedPrefs sharedPrefs;
    private ProductsListFragment productsListFragment;
    private ImageLoader imageLoader;
    /**
     * A single span instance, shared by every struck-through price string.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();

    /**
     * Creates the inflater, the preferences wrapper and the image loader once from the context.
     * The fragment is the receiver of every server request.
     */
    ProductsRecyclerAdapter(Context context, ProductsListFragment productsListFragment) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.productsListFragment = productsListFragment;
        sharedPrefs = new SharedPrefs(context);
        imageLoader = new GlideImageLoader(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = layoutInflater.inflate(R.layout.product_item_new, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        productListDetails = productListDetailsList.get(position);
        final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.productName.setText(productListDetails.getName());
        final List<ProductSizeData> product_size_list = productListDetails.getProduct_size_list();
        // With exactly one size there is nothing to choose, so the fixed size text is shown and
        // the tappable size layout is hidden. For a price of 120 the string is the one-character
        // prefix, a space and "120", five characters in all. The strike span runs from 0 to 3 + 2
        // = 5 and so covers the whole string.
        if (product_size_list.size() == 1) {
            ProductSizeData productSizeData = product_size_list.get(0);
            productViewHolder.productSingleSize.setVisibility(View.VISIBLE);
            productViewHolder.productSizeLayout.setVisibility(View.GONE);
            Spannable spannable = new SpannableString("\u20b9 " + String.valueOf(productSizeData.getPrice()));
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, String.valueOf(productSizeData.getPrice()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            productViewHolder.productDiscountedPrice.setText(spannable);
            productViewHolder.productDiscountedPrice.append(" ");
            Spannable wordtoSpan = new SpannableString("\u20b9 " + String.valueOf(productSizeData.getDiscounted_price()));
            // The discounted price is coloured over its full length and appended after a space, so
            // both prices share one TextView.
            wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            productViewHolder.productDiscountedPrice.append(wordtoSpan);
            productViewHolder.productSingleSize.setText(productSizeData.getSize());
            productViewHolder.productSingleSize.append(" ");
            productViewHolder.productSingleSize.append(productSizeData.getUnit());
        } else if (product_size_list.size() > 1) {
            productViewHolder.productSingleSize.setVisibility(View.GONE);
            productViewHolder.productSizeLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < product_size_list.size(); i++) {
                ProductSizeData productSizeData = product_size_list.get(i);
                if (productSizeData.getProduct_size_id() == productListDetails.getProduct_size_id()) {
                    Spannable spannable = new SpannableString("\u20b9 " + String.valueOf(productSizeData.getPrice()));
                    spannable.setSpan(STRIKE_THROUGH_SPAN, 0, String.valueOf(productSizeData.getPrice()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    productViewHolder.productDiscountedPrice.setText(spannable);
                    productViewHolder.productDiscountedPrice.append(" ");
                    Spannable wordtoSpan = new SpannableString("\u20b9 " + String.valueOf(productSizeData.getDiscounted_price()));
                    wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    productViewHolder.productDiscountedPrice.append(wordtoSpan);
                    productViewHolder.productSize.setText(productSizeData.getSize());
                    productViewHolder.productSize.append(" ");
                    productViewHolder.productSize.append(productSizeData.getUnit());
                }
            }
        }
        // The listener is attached on every bind. On single-size rows the layout is GONE, so it
        // cannot be tapped.
        productViewHolder.productSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                // Given a non-null root and no attach flag, inflate attaches the size layout to
                // the new LinearLayout and returns that LinearLayout. findViewById then searches
                // inside it.
                View dialogView = layoutInflater.inflate(R.layout.size_layout, new LinearLayout(context));
                alertDialog.setView(dialogView);
                alertDialog.setCancelable(true);
                final RadioGroup group = dialogView.findViewById(R.id.radio_group);
                TextView name = dialogView.findViewById(R.id.productName);
                ImageView imageView = dialogView.findViewById(R.id.productImage);
                Button done = dialogView.findViewById(R.id.done);
                ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
                // The name and image views are null-checked, but group and done are used without a
                // check, so the dialog layout must contain radio_group and done.
                if (name != null) {
                    name.setText(productListDetailsList.get(position).getName());
                    name.append(" - Select Size ");
                }
                if (imageView != null) {
                    imageLoader.loadImage(productListDetailsList.get(position).getImage(), imageView, progressBar);
                }
                group.setOrientation(LinearLayout.VERTICAL);
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                // The buttons are added and the current size is checked before the listener below
                // is attached, so the initial check does not trigger a size change.
                addSlots(group, productListDetailsList.get(position).getProduct_size_list(), productListDetailsList.get(position).getProduct_size_id());
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // checkedId is a product size id. If the item already has a quantity above
                        // 0, the change is sent to the server through the fragment. Otherwise it
                        // is only stored locally and the row is rebound.
                        if (productListDetailsList.get(position).getQuantity() > 0) {
                            productsListFragment.requestProductSizeChange(sharedPrefs.getAccessToken(), productListDetailsList.get(position).getProduct_id(), checkedId, position);
                        } else {
                            productListDetailsList.get(position).setProduct_size_id(checkedId);
                            notifyItemChanged(position);
                        }
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
        // The quantity is converted to a String because setText with an int would treat it as a
        // resource id.
        productViewHolder.productQuantity.setText(String.valueOf(productListDetails.getQuantity()));
        productViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on sold items only log. Otherwise the item is read again by position at tap
                // time, so the request carries its current stored quantity plus a change of 1.
                if (!productListDetailsList.get(position).getSold()) {
                    ProductListDetails details = productListDetailsList.get(position);
                    productsListFragment.requestProductQuantityUpdate(view, sharedPrefs.getAccessToken(), details.getProduct_id(), details.getProduct_size_id(), details.getQuantity(), 1, position, false);
                    productsListFragment.answersLog(productListDetailsList.get(position));
                    Log.i("GifHeaderParser", "Pid " + details.getProduct_id());
                } else {
                    Log.i("sold out", "sold out");
                }
            }
        });
        productViewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!productListDetailsList.get(position).getSold()) {
                    ProductListDetails details = productListDetailsList.get(position);
                    // A quantity of 0 returns early, so a request with a change of -1 is never
                    // sent from zero.
                    if (details.getQuantity() == 0) {
                        return;
                    }
                    productsListFragment.requestProductQuantityUpdate(view, sharedPrefs.getAccessToken(), details.getProduct_id(), details.getProduct_size_id(), details.getQuantity(), -1, position, false);
                    Log.i("GifHeaderParser", "Pid " + details.getProduct_id());
                } else {
                    Log.i("sold out", "sold out");
                }
            }
        });
        Log.d("item position", Integer.toString(position) + " " + productListDetails.getProduct_id());
        // The row's progress bar is passed along with the image view to the loader.
        imageLoader.loadImage(productListDetails.getImage(), productViewHolder.productImage, productViewHolder.imageProgressBar);
        // Holders are recycled, so the sold-out label is set both ways on every bind rather than
        // only shown.
        if (productListDetails.getSold()) {
            productViewHolder.soldOut.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.soldOut.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the caller's list by reference and calls no notify method here, so the rows shown
     * change only when a later refresh rebinds them.
     */
    public void setData(List<ProductListDetails> productListDetailsList) {
        this.productListDetailsList = productListDetailsList;
    }

    @Override
    public int getItemCount() {
        return productListDetailsList.size();
    }

    /**
     * Stores the returned quantity on the item at the position carried in the update. No notify
     * call is made, so the row text changes on its next bind.
     */
    public void updateQuantityData(ProductQuantityUpdateData productQuantityUpdateData, int op) {
        productListDetailsList.get(productQuantityUpdateData.getPosition()).setQuantity(productQuantityUpdateData.getQuantity());
    }

    /**
     * Stores the returned size id at the update's position. The next bind picks the matching size
     * entry for price and size text.
     */
    public void updateSizeData(ProductSizeUpdateData productSizeUpdateData) {
        productListDetailsList.get(productSizeUpdateData.getPosition()).setProduct_size_id(productSizeUpdateData.getProduct_size_id());
    }

    /**
     * For each size, creates a radio button whose id is the size id and whose label is the size
     * and unit, padded to at least 16 characters. The struck price, two spaces and the discounted
     * price follow. A label "500 g" has 5 characters, so 11 filler characters are appended before
     * the prices. Checking initialCheckedId last marks the current size.
     */
    void addSlots(RadioGroup group, List<ProductSizeData> productSizeData, int initialCheckedId) {
        group.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < productSizeData.size(); i++) {
            RadioButton r = new RadioButton(context);
            ProductSizeData pSizeData = productSizeData.get(i);
            r.setId(pSizeData.getProduct_size_id());
            r.setText(pSizeData.getSize());
            r.append(" ");
            r.append(pSizeData.getUnit());
            // pad the size label with white filler characters so the prices line up
            while (r.getText().toString().length() < 16) {
                r.append(Html.fromHtml("<font color='#ffffff'>1</font>"));
            }
            Spannable spannable = new SpannableString("\u20b9 " + String.valueOf(pSizeData.getPrice()));
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, String.valueOf(pSizeData.getPrice()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            r.append(spannable);
            r.append("  ");
            Spannable wordtoSpan = new SpannableString("\u20b9 " + String.valueOf(pSizeData.getDiscounted_price()));
            wordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryDark)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            r.append(wordtoSpan);
            group.addView(r);
        }
        // This runs before the caller attaches its change listener, so it selects the current size
        // without causing a request.
        group.check(initialCheckedId);
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImage)
        ImageView productImage;
        @BindView(R.id.imageProgressBar)
        ProgressBar imageProgressBar;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productDiscountedPrice)
        TextView productDiscountedPrice;
        @BindView(R.id.productSizeLayout)
        LinearLayout productSizeLayout;
        @BindView(R.id.productSingleSize)
        TextView productSingleSize;
        @BindView(R.id.productSize)
        TextView productSize;
        @BindView(R.id.productQuantity)
        TextView productQuantity;
        @BindView(R.id.plus)
        Button addButton;
        @BindView(R.id.minus)
        Button minusButton;
        @BindView(R.id.product_card)
        CardView product_card;
        @BindView(R.id.soldOut)
        TextView soldOut;

        public ProductViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder at creation, so each later bind reuses the same
            // looked-up views. It fails if the item layout lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
