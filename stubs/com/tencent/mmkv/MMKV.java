// Stand-in for Tencent MMKV (key-value store): the served AAR holds only Android native
// libraries, so the default store is kept in the app's SharedPreferences and persists the same way.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unlike MMKV, this class does not implement SharedPreferences or its Editor, so only the methods
 * declared here exist.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Must run before defaultMMKV().
     */
    public static void initialize(Context context) {
        // Returns nothing here, while MMKV.initialize returns the root directory of its files.
        appContext = context.getApplicationContext();
        defaultInstance = null;
    }

    /**
     * The default store.
     */
    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /** Decodes a boolean. */
    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** Encodes a boolean. */
    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    /** Decodes an int. */
    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /** Encodes an int. */
    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    /** Decodes a long. */
    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /** Encodes a long. */
    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /** Decodes a string. */
    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Encodes a string. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }
}
