/*
 * Holds a list of sleep records as one object; the list is stored and returned as given and stays
 * null until set.
 */
package com.velvitix.health.bean;

import java.util.List;

public class SevenSleepData {
    private List<SleepTimeDataBean> dataList;

    public List<SleepTimeDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SleepTimeDataBean> dataList) {
        this.dataList = dataList;
    }
}
