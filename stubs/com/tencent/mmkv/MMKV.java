// Stand-in for Tencent MMKV (key-value store): the served AAR holds only Android native
// libraries, so the default store is kept in the app's SharedPreferences and persists the same way.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Must run before y().
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
    }

    /**
     * The default store.
     */
    public static synchronized MMKV y() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** Decodes a boolean. */
    public boolean g(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** Encodes a boolean. */
    public boolean I(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    /** Decodes an int. */
    public int o(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /** Encodes an int. */
    public boolean D(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return q(key, defaultValue);
    }

    /** Decodes a long. */
    public long q(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /** Encodes a long. */
    public boolean E(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /** Decodes a string. */
    public String u(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Encodes a string. */
    public boolean G(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }
}
