/*
 * Route path constants as plain strings. Activity routes sit under the /start root and fragment
 * routes under /fragment. Each path is its group's root with a segment appended, so changing a
 * root changes every path in that group.
 */
package app.health.util;

public class Routes {


    public static class ActivityRoutes {

        public static final String startRoot = "/start";

        /**
         * Concatenates to "/start/mainIndex"; the other activity routes follow the same pattern.
         */
        public static final String mainIndex = startRoot + "/mainIndex";

        public static final String startSplash = startRoot + "/startSplash";

        public static final String comWebPage = startRoot + "/comWebPage";

        public static final String settingUserInfo = startRoot + "/settingUserInfo";

        public static final String updateSleepDate = startRoot + "/updateSleepDate";

        /**
         * The value does not match the constant name: aboutUsPage resolves to "/start/aboutUsPag".
         */
        public static final String aboutUsPage = startRoot + "/aboutUsPag";
        public static final String backgroundActPage = startRoot + "/backgroundActPage";
    }

    public static class FragmentRoutes {

        public static final String fragmentRoot = "/fragment";

        public static final String walkFragment = fragmentRoot + "/walkFragment";

        public static final String sleepPageFragment = fragmentRoot + "/sleepPageFragment";

        public static final String lookFragment = fragmentRoot + "/lookFragment";

        public static final String settingFragment = fragmentRoot + "/settingFragmnt";
    }

}
