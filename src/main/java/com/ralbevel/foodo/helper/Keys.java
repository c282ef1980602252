/*
 * Shared string key constants, plus static fields holding a selected category, subcategory and
 * product. The fields belong to the class, so every reader in the process sees the last value
 * written.
 */
package com.ralbevel.foodo.helper;

public class Keys {
    public static final String KEY_NAME = "name";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_REFER_CODE = "refer_code";
    public static final String KEY_CATEGORY_NAME = "category_name";
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_SUBCATEGORY_ID = "sub_category_id";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_PRODUCT_POSITION = "product_position";
    public static final String KEY_SUBCATEGORY_POSITION = "sub_category_position";
    public static final String KEY_SEARCH_QUERY = "searchQuery";
    public static final String KEY_FCM_ACTIVITY = "FcmActivity";
    public static final String KEY_PRODUCT_ACTIVITY = "ProductActivity";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_TOTAL_BILL = "total_bill";

    public static final String KEY_RESTAURANT_NAME = "restaurant_name";
    public static final String KEY_RESTAURANT_MOBILE = "restaurant_mobile";
    /**
     * Stays null until some caller assigns it.
     */
    public static String category_name;
    /**
     * All five int fields start at -1 until assigned. They are plain statics with no
     * synchronization, so whichever caller writes last wins.
     */
    public static int category_id = -1;
    public static int sub_category_id = -1;
    public static int product_id = -1;
    public static int product_position = -1;
    public static int sub_category_position = -1;
}
