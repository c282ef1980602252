/*
 * Common contract for loading the image at a url into an ImageView and managing an optional
 * ProgressBar.
 */
package com.ralbevel.foodo.helper.image_loader;

import android.widget.ImageView;
import android.widget.ProgressBar;

public interface ImageLoader {
    void loadImage(String url, ImageView imageView, final ProgressBar progressBar);
}
