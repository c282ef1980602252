/*
 * Loads a remote image into an ImageView with Glide and hides an optional progress bar once the
 * load ends, whether it succeeds or fails. The constructor creates one RequestManager from the
 * given Context, and every loadImage call builds its request on it. Each request is one fluent
 * chain that ends in into(imageView), and that call starts the load. The listener's two callbacks
 * run only the progress bar step and hand the result back to Glide.
 */
package com.ralbevel.foodo.helper.image_loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {


    private static final String TAG = "GlideImageLoader";
    Context mContext;
    private RequestManager requestManager;

    public GlideImageLoader(Context mContext) {
        this.mContext = mContext;
        // Glide.with ties the manager to the Context passed in here, and every later request in
        // this class is issued through it.
        requestManager = Glide.with(mContext);
    }

    @Override
    public void loadImage(String url, final ImageView imageView, final ProgressBar progressBar) {
        // DiskCacheStrategy.ALL, set near the end of this chain, keeps both the source data and
        // the resized result on disk, so a repeat load of the same url can be served without the
        // network.
        requestManager
                .load(url)
                .crossFade()
                .thumbnail(.001f)
                .load(url)
                .crossFade()
                .thumbnail(.01f)
                .load(url)
                .thumbnail(1)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        // progressBar may be null, so callers that show no spinner can pass null
                        // and the load still runs.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide carry on with its usual failure handling on
                        // the target instead of treating the error as handled here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFirstResource, boolean isFromMemoryCache) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Returning false lets Glide put the drawable into the ImageView itself;
                        // true would mean the listener had already set it.
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .crossFade()
                .into(imageView);
    }


}
