/*
 * Stores session and address strings in one private preferences file, so every SharedPrefs
 * instance built from any context reads and writes the same values; HomeFragment saves the
 * helpline that ContactUsFragment later shows.
 */
package com.ralbevel.foodo.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session and delivery address, kept in the app's SharedPreferences. Getters return ""
 * when nothing is stored.
 */
public class SharedPrefs {
    /**
     * Both the file name and the keys are fixed, so renaming any of them makes values saved
     * earlier unreadable.
     */
    private static final String PREFS_NAME = "foodo_prefs";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_NAME = "name";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_HOUSE_NUMBER = "house_number";
    private static final String KEY_LOCALITY = "locality";
    private static final String KEY_COLONY_NAME = "colony_name";
    private static final String KEY_CITY = "city";
    private static final String KEY_HELPLINE_NUMBER = "helpline_number";

    private SharedPreferences sharedPreferences;

    public SharedPrefs(Context context) {
        // Context.getSharedPreferences hands back the same instance for the same name in the
        // process, so a value set through one SharedPrefs is seen at once by another.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // The "" default means a caller can't tell an unset key from one stored as empty.
        return sharedPreferences.getString(key, "");
    }

    private void set(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after a set already sees the new value. Passing null removes the key, so setCity(null)
        // followed by getCity() returns "".
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getAccessToken() {
        return get(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String access_token) {
        set(KEY_ACCESS_TOKEN, access_token);
    }

    public String getName() {
        return get(KEY_NAME);
    }

    public void setName(String name) {
        set(KEY_NAME, name);
    }

    public String getMobile() {
        return get(KEY_MOBILE);
    }

    public void setMobile(String mobile) {
        set(KEY_MOBILE, mobile);
    }

    public String getHouseNumber() {
        return get(KEY_HOUSE_NUMBER);
    }

    public void setHouseNumber(String house_number) {
        set(KEY_HOUSE_NUMBER, house_number);
    }

    public String getLocality() {
        return get(KEY_LOCALITY);
    }

    public void setLocality(String locality) {
        set(KEY_LOCALITY, locality);
    }

    public String getColonyName() {
        return get(KEY_COLONY_NAME);
    }

    public void setColonyName(String colony_name) {
        set(KEY_COLONY_NAME, colony_name);
    }

    public String getCity() {
        return get(KEY_CITY);
    }

    public void setCity(String city) {
        set(KEY_CITY, city);
    }

    public String getHelplineNumber() {
        return get(KEY_HELPLINE_NUMBER);
    }

    public void setHelplineNumber(String helpline_number) {
        set(KEY_HELPLINE_NUMBER, helpline_number);
    }
}
