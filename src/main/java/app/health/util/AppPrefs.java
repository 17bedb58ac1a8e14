/*
 * Keeps app state in the default MMKV store behind static getters and setters, each pair reading
 * and writing one fixed string key. Flags, counters and timestamps are stored directly, with a
 * default returned when the key is absent; several timestamp getters default to the current time.
 * Sleep data, user assets and user info are stored as Gson JSON strings, and reads fall back to a
 * new empty object. initStore must run before any accessor.
 */
package app.health.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.velvitix.health.bean.SevenSleepData;
import com.velvitix.health.bean.UserInfoData;
import com.velvitix.health.bean.UserPropertyBean;

public class AppPrefs {


    /**
     * Null until initStore runs. Every accessor dereferences it, so calling one earlier throws
     * NullPointerException.
     */
    private static MMKV store;


    /**
     * MMKV itself must already be initialised in the process before defaultMMKV is called. Calling
     * this again only reassigns the handle.
     */
    public static void initStore() {
        store = MMKV.defaultMMKV();
    }




    /**
     * The persisted identity is the literal key string, not the method name (several keys begin
     * with "set" or "save"). Changing a key string leaves data saved under the old key unread.
     */
    public static boolean isUserAgreeWalkPermiss() {
        return store.decodeBool("userIsAgreeWalkPermiss", false);
    }

    public static void setUserAgreeWalkPermiss(boolean val) {
        store.encode("userIsAgreeWalkPermiss", val);
    }

    public static int getCurStepNum() {
        return store.decodeInt("curStepNum", 0);
    }

    public static void setCurStepNum(int val) {
        store.encode("curStepNum", val);
    }

    public static long getCurStepDate() {
        // Reads through MMKV's SharedPreferences-style getLong. When nothing was saved, it returns
        // the current time, so a missing date reads as now.
        return store.getLong("curStepDate", System.currentTimeMillis());
    }

    /**
     * Takes no argument and always stamps the current clock time.
     */
    public static void setCurStepDate() {
        long val = System.currentTimeMillis();
        store.encode("curStepDate", val);
    }

    public static int getAndroidStep() {
        return store.decodeInt("setAndroidStep", 0);
    }

    public static void setAndroidStep(int val) {
        store.encode("setAndroidStep", val);
    }

    public static boolean isStepRecode() {
        return store.decodeBool("setStepRecode", false);
    }

    public static void setStepRecode(boolean val) {
        store.encode("setStepRecode", val);
    }


    /*时间戳失败*/
    public static boolean isTimeStampFailure() {
        return store.decodeBool("timeStampFailure", false);
    }
    public static void setTimeStampFailure(boolean val) {
        store.encode("timeStampFailure", val);
    }

    /*当前睡眠状态*/
    public static boolean isCurrentSleepStatus() {
        return store.decodeBool("saveCurrentSleepStatus", false);
    }
    public static void setCurrentSleepStatus(boolean val) {
        store.encode("saveCurrentSleepStatus", val);
    }

    /*新用户是否开启过红包*/
    public static boolean isNewUserOpenRedpack() {
        return store.decodeBool("saveNewUserOpenRedpack", false);
    }
    public static void setNewUserOpenRedpack(boolean val) {
        store.encode("saveNewUserOpenRedpack", val);
    }

    /*是否第一次领取悬浮金币*/
    public static boolean isGetFirstFloatGLod() {
        return store.decodeBool("saveGetFirstFloatGLod", false);
    }
    public static void setGetFirstFloatGLod(boolean val) {
        store.encode("saveGetFirstFloatGLod", val);
    }

    /*七日睡眠数据*/
    public static SevenSleepData getSevenSleepData() {
        // An empty string means nothing was saved and yields a new SevenSleepData. Malformed JSON
        // makes Gson throw JsonSyntaxException here instead of falling back.
        String json = store.decodeString("sevenSleepDate","");
        if (!TextUtils.isEmpty(json)){
            return (new Gson()).fromJson(json, SevenSleepData.class);
        }
        return new SevenSleepData();
    }

    public static void setSevenSleepData(SevenSleepData data) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(data);
        store.encode("sevenSleepDate",jsonStr);
    }

    // 第一个悬浮金币的下次领取时间
    public static long getOneNextReceiveGlod() {
        // When unset, defaults to the current time, so an unclaimed coin reads as due now. The
        // Two, Three and Four getters below use the same default under their own keys.
        return store.decodeLong("saveOneNextReceiveGlod",System.currentTimeMillis());
    }
    public static void setOneNextReceiveGlod(long data) {
        store.encode("saveOneNextReceiveGlod",data);
    }

    /*上次弹出签到弹窗时间*/
    public static long getShowSignPopDate() {
        // When unset, returns a time 1,440,000 × 61 = 87,840,000 ms (about 24h24m) before now, so
        // a first read already lies more than a day in the past.
        return store.decodeLong("saveShowSignPopDate",System.currentTimeMillis()-1440000*61);
    }
    public static void setShowSignPopDate() {
        long data = System.currentTimeMillis();
        store.encode("saveShowSignPopDate",data);
    }

    // 第二个悬浮金币的下次领取时间
    public static long getTwoNextReceiveGlod() {
        return store.decodeLong("saveTwoNextReceiveGlod",System.currentTimeMillis());
    }
    public static void setTwoNextReceiveGlod(long data) {
        store.encode("saveTwoNextReceiveGlod",data);
    }

    // 第三个悬浮金币的下次领取时间
    public static long getThreeNextReceiveGlod() {
        return store.decodeLong("saveThreeNextReceiveGlod",System.currentTimeMillis());
    }
    public static void setThreeNextReceiveGlod(long data) {
        store.encode("saveThreeNextReceiveGlod",data);
    }

    // 第四个悬浮金币的下次领取时间
    public static long getFourNextReceiveGlod() {
        return store.decodeLong("saveFourNextReceiveGlod",System.currentTimeMillis());
    }
    public static void setFourNextReceiveGlod(long data) {
        store.encode("saveFourNextReceiveGlod",data);
    }

    /*用户资产信息*/
    public static UserPropertyBean  getUserPropertyBean() {
        String json = store.decodeString("saveUserPropertyBean","");
        // There is no emptiness check here, unlike the other JSON getters. Gson returns null for
        // the empty default, and the null test below turns that into a new bean.
        UserPropertyBean userPropertyBean = (new Gson()).fromJson(json, UserPropertyBean.class);
        if(userPropertyBean!=null){
            return userPropertyBean;
        }
        return new UserPropertyBean();
    }

    public static void setUserPropertyBean(UserPropertyBean data) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(data);
        store.encode("saveUserPropertyBean",jsonStr);
    }
    /*当前用户信息*/
    public static UserInfoData getCurrentWalkUserBaseInfo() {
        String json = store.decodeString("currentWalkUserBaseInfo","");
        if (!TextUtils.isEmpty(json)){
            return (new Gson()).fromJson(json, UserInfoData.class);
        }
        return new UserInfoData();
    }

    public static void setCurrentWalkUserBaseInfo(UserInfoData userInfo) {
        // A null argument is ignored, and the previously stored user stays in place.
        if (userInfo != null){
            Gson gson = new Gson();
            String jsonStr = gson.toJson(userInfo);
            store.encode("currentWalkUserBaseInfo", jsonStr);
        }
    }




}
