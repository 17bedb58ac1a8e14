/*
 * Holds a user's profile values: age, sex, sleep and get-up values, height, weight and a
 * weight-height string. Most accessors store and return fields as given, but two getters derive
 * their results instead of returning a field unchanged.
 */
package com.velvitix.health.bean;

import android.text.TextUtils;

public class UserInfoData {
    private int age;
    private int sex;
    private long sleepDate;
    private long getUpDate;
    private float height;
    private float weight;
    private String weightHeight;
    private boolean isSetAgeAndWH;

    public int getAge() {
        return age;
    }

    public long getGetUpDate() {
        return getUpDate;
    }

    public float getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }

    public long getSleepDate() {
        return sleepDate;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Returns an empty string when the stored text is null or empty, so callers never get null
     * from this getter.
     */
    public String getWeightHeight() {
        return TextUtils.isEmpty(weightHeight)?"" : weightHeight;
    }

    /**
     * Computed from the numbers, not from the stored flag: true only when both weight and height
     * are nonzero; for example, weight 60 and height 0 gives false.
     */
    public boolean isSetAgeAndWH() {
        return weight != 0 && height != 0;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGetUpDate(long getUpDate) {
        this.getUpDate = getUpDate;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSetAgeAndWH(boolean setAgeAndWH) {
        isSetAgeAndWH = setAgeAndWH;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSleepDate(long sleepDate) {
        this.sleepDate = sleepDate;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightHeight(String weightHeight) {
        this.weightHeight = weightHeight;
    }
}
