/*
 * Holds the app-control answer: three lists, one per group, of channel entries, each with a
 * version, an ad switch and a channel name. Gson fills it through the fields, and callers read
 * each list through its getter.
 */
package com.velvitix.health.bean;

import java.util.List;

/**
 * Each list stays null until its setter runs. Getters return the stored reference without copying,
 * so callers share the same list.
 */
public class AppControlBean {
    /**
     * Gson matches JSON keys to these field names, so the server's keys must be zouluOne, wifiOne
     * and wannianliOne.
     */
    private List<AppNameInfo> zouluOne;
    private List<AppNameInfo> wifiOne;
    private List<AppNameInfo> wannianliOne;

    public List<AppNameInfo> getWannianliOne() {
        return wannianliOne;
    }

    public List<AppNameInfo> getWifiOne() {
        return wifiOne;
    }

    public List<AppNameInfo> getZouluOne() {
        return zouluOne;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show through the getter.
     */
    public void setWannianliOne(List<AppNameInfo> wannianliOne) {
        this.wannianliOne = wannianliOne;
    }

    public void setWifiOne(List<AppNameInfo> wifiOne) {
        this.wifiOne = wifiOne;
    }

    public void setZouluOne(List<AppNameInfo> zouluOne) {
        this.zouluOne = zouluOne;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and a list that was never set prints as null.
        return "AppControlBean{" +
                "zouluOne=" + zouluOne +
                ", wifiOne=" + wifiOne +
                ", wannianliOne=" + wannianliOne +
                '}';
    }

    /**
     * This is a non-static inner class, so every instance holds a reference to an enclosing
     * AppControlBean and cannot be built without one.
     */
    public class AppNameInfo{

        /**
         * A key missing from the JSON leaves its field at the default: 0, false or null.
         */
        private int version;
        /**
         * Gson reads the key isOpenAd by field name, while the accessors are isOpenAd() and
         * setOpenAd.
         */
        private boolean isOpenAd;
        private String channelName;

        public String getChannelName() {
            return channelName;
        }

        public int getVersion() {
            return version;
        }

        public boolean isOpenAd() {
            return isOpenAd;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setOpenAd(boolean openAd) {
            isOpenAd = openAd;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * channelName is printed inside quotes, and a null name prints as 'null'.
         */
        @Override
        public String toString() {
            return "AppNameInfo{" +
                    "version=" + version +
                    ", isOpenAd=" + isOpenAd +
                    ", channelName='" + channelName + '\'' +
                    '}';
        }
    }
}
