/*
 * Holds a user's sign state: a long sign date, a count of sign days and the userGlods count, each
 * stored and returned by plain accessors without validation.
 */
package com.velvitix.health.bean;

public class UserPropertyBean {
    private long signDate;
    private int userGlods;
    private int signDays;

    public long getSignDate() {
        return signDate;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getUserGlods() {
        return userGlods;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public void setUserGlods(int userGlods) {
        this.userGlods = userGlods;
    }
}
