/*
 * Relative backend endpoint paths, each meant to be appended to BASE_URL. Every path ends in a
 * slash and has no leading slash, so plain string concatenation forms the full address.
 */
package com.ralbevel.foodo.helper;

public class Urls {
    /**
     * The backend's address: the "foodo.base_url" setting (a system property), else the server the app was built for.
     */
    public static final String BASE_URL = System.getProperty("foodo.base_url", "http://203.0.113.10:8000/");
    public static final String SUB_URL_SPLASH_SCREEN = "splash_screen/";
    public static final String SUB_URL_WELCOME = "welcome/";
    public static final String SUB_URL_CITY = "city/";
    public static final String SUB_URL_COLONY = "colony/";
    public static final String SUB_URL_HOME = "home/";
    public static final String SUB_URL_ABOUT_US = "about_us/";
    public static final String SUB_URL_CONTACT_US = "contact_us/";
    public static final String SUB_URL_DEVELOPERS = "developers/";
    public static final String SUB_URL_SHOW_REFFERAL_CODE = "show_referral_code/";
    public static final String SUB_URL_ADDRESS = "update_address/";
    /**
     * For example, BASE_URL + SUB_URL_CART gives the base address followed directly by "cart/".
     */
    public static final String SUB_URL_CART = "cart/";
    public static final String SUB_URL_NOTIFICATIONS_LIST = "send_notifications_list/";
    public static final String SUB_URL_LOGIN = "login/";
    public static final String SUB_URL_VERIFY = "verify/";
    public static final String SUB_URL_CHECKOUT = "checkout/";
    public static final String SUB_URL_APPLY_COUPON = "redeem_coupon/";
    public static final String SUB_URL_UPDATE_CART = "update_cart/";
    public static final String SUB_URL_UPDATE_SIZE_CART = "update_product_size/";
    public static final String SUB_URL_SEARCH = "search/";
    public static final String SUB_NOTIFICATION_IMAGES = "media/";
    public static final String SUB_CATEGORY = "sub_category_list/";
    public static final String PRODUCTS_LIST = "products/";
    public static final String SUBS_PLACE_ORDER = "place_order/";
    public static final String ORDERS_LIST = "my_orders/";
    public static final String ORDERS_DETAILS = "order_items/";
}
