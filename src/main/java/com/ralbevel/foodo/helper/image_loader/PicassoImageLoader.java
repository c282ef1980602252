/*
 * Empty class with no members; it does not implement ImageLoader.
 */
package com.ralbevel.foodo.helper.image_loader;

public class PicassoImageLoader {
}
