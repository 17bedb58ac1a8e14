/*
 * Static helpers for an Android app. They pick legal-page URLs from the build's channel and read
 * that channel from manifest meta-data. They also ask ActivityManager whether a service is running
 * and whether the app is in the foreground. isInBackground reads system services through the
 * instance held by MyBaseApp, so that instance must be set before it is called.
 */
package app.health.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velvitix.health.base.MyBaseApp;

import java.util.List;

public class AppUtils {

    public static String getPrivacyUrl(Context context) {
        // Each call reads the manifest meta-data again through getChannel before the URL is
        // chosen.
        if (getChannel(context).equals("huawei")){
            return "http://www.health-app.example/zoulu_file/happly_walk_yszc.html";
        } else {
            return "http://www.health-app.example/zoulu_file/happly_walk_yszc.html";
        }
    }

    public static String getUserAgreementUrl(Context context) {
        if (getChannel(context).equals("huawei")) {
            return "http://www.health-app.example/zoulu_file/happly_walk_yhxy.html";
        } else {
            return "http://www.health-app.example/zoulu_file/happly_walk_yhxy.html";
        }


    }
    public static long appId=4000000062L;
    public static boolean enabled=true;
    /**
     * Checks at most 40 running services reported by ActivityManager and returns true at the first
     * exact class-name match; an empty list returns false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(40);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {

            if (serviceList.get(i).service.getClassName().toString()
                    .equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static String getChannel(Context context) {
        try {
            // Reads the UMENG_CHANNEL string from this package's own application meta-data.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException; the fallback is the same channel string the
        // URL getters test for.
        return "huawei";
    }
    public static boolean isInBackground() {
        try {
            // 系统正在锁屏，当前任务就切换至了后台
            ActivityManager am = (ActivityManager) MyBaseApp.instance.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            // Having no running task counts as being in the background.
            if (tasks == null || tasks.isEmpty()) {
                return true;
            }
            ComponentName componentName = tasks.get(0).topActivity;
            // If the top activity of the front task belongs to another package, the app counts as
            // in the background without the process check.
            if (!MyBaseApp.instance.getApplicationContext().getPackageName().equals(componentName.getPackageName())) {
                return true;
            }
            KeyguardManager km = (KeyguardManager) MyBaseApp.instance.getSystemService(Context.KEYGUARD_SERVICE);
            boolean inBackground = false;
            // Only the process named after the package decides the result; if none matches,
            // inBackground stays false. Example: a process at IMPORTANCE_VISIBLE on an unlocked
            // screen gives false, but the same process behind the keyguard gives true.
            for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
                if (TextUtils.equals(appProcess.processName, MyBaseApp.instance.getPackageName())) {
                    inBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                            appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                    boolean locked = km.inKeyguardRestrictedInputMode();
                    inBackground = inBackground || locked;
                    break;
                }
            }
            return inBackground;
        } catch (Exception e) {
            // 调用出错时返回false
        }
        // Reached only after an exception, so any error reads as foreground.
        return false;
    }
}
