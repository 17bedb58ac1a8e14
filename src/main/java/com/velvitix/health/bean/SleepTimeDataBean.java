/*
 * Holds one sleep record: two long values for start and end and an int current sleep time, each
 * set and read through its own accessor with no checks.
 */
package com.velvitix.health.bean;

public class SleepTimeDataBean {
    private long startSleepDate;
    private long endSleepDate;
    private int currentSleepTime;
    public int getCurrentSleepTime() {
        return currentSleepTime;
    }

    public long getEndSleepDate() {
        return endSleepDate;
    }

    public long getStartSleepDate() {
        return startSleepDate;
    }

    public void setCurrentSleepTime(int currentSleepTime) {
        this.currentSleepTime = currentSleepTime;
    }

    public void setEndSleepDate(long endSleepDate) {
        this.endSleepDate = endSleepDate;
    }

    public void setStartSleepDate(long startSleepDate) {
        this.startSleepDate = startSleepDate;
    }
}
