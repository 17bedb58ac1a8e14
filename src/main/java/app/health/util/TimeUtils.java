/*
 * Runs up to four independent per-second countdowns, lettered A to D, and offers helpers that
 * format and compare millisecond timestamps. Each countdown slot keeps its latest Disposable in a
 * static field. Starting a slot disposes that slot's previous countdown, then streams remaining
 * seconds to an IndexCheckCallback on the Android main thread and ends with (0, true). The
 * formatting helpers split a millisecond difference with the DAY/HOUR/MINUTE/SECOND constants. The
 * date helpers use SimpleDateFormat and Calendar in the device's default time zone.
 */
package app.health.util;

import android.util.Log;

import app.ui.callback.IndexCheckCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeUtils
{

    /**
     * Returns the handle stored by the latest non-zero startCountdownA. It may already be disposed
     * or completed, and it stays null until the first such start. The B, C and D getters behave
     * the same for their slots.
     */
    public static Disposable getCountdownA()
    {
        return countdownA;
    }

    public static Disposable getCountdownB()
    {
        return countdownB;
    }

    public static Disposable getCountdownC()
    {
        return countdownC;
    }

    public static Disposable getCountdownD()
    {
        return countdownD;
    }


    /**
     * One slot per letter. A non-zero start replaces its slot's handle, and nothing here ever sets
     * a slot back to null.
     */
    private static Disposable countdownA;
    private static Disposable countdownB;
    private static Disposable countdownC;
    private static Disposable countdownD;

    /**
     * Zero seconds reports (0, true) at once, disposes the stored D handle and returns null, so
     * callers must accept a null result. The field still holds that disposed handle afterwards.
     * Any other count also disposes the stored handle before it starts its own.
     */
    public static Disposable startCountdownD(final int seconds, final IndexCheckCallback callback)
    {
        if (seconds == 0)
        {
            if (countdownD != null)
            {
                countdownD.dispose();
            }
            if (callback != null)
                callback.onResult(0, true);
            return null;
        }

        if (countdownD != null)
            countdownD.dispose();
        // intervalRange emits ticks 0 to seconds-1, the first at once and then one per second.
        // remaining = seconds - tick, so seconds = 3 gives callbacks 3, 2 and 1, and completion
        // then sends (0, true). onBackpressureDrop discards ticks the main thread has not taken
        // yet, so under load a remaining value can be skipped.
        Disposable countdown = Flowable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    public void accept(Long tick) throws Exception {
                        if (callback != null) {
                            int remaining = seconds - tick.intValue();
                            callback.onResult(remaining, false);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                    }
                })
                .doOnComplete(new Action() {
                    public void run() throws Exception {
                        if (callback != null) {
                            callback.onResult(0, true);
                            // A newer D countdown disposes this one before it starts, so the
                            // field still holds this one here. Nothing is disposed when callback
                            // is null.
                            if (getCountdownD() != null)
                            {
                                getCountdownD().dispose();
                            }
                        }
                    }
                })
                .subscribe();
        // Stored so getCountdownD and a later call can reach it. An earlier handle in this field
        // was disposed above.
        countdownD = countdown;
        return countdown;
    }

    /**
     * Behaves like startCountdownD, but on countdownA. A negative count makes intervalRange throw
     * IllegalArgumentException after the stored A handle has already been disposed and before the
     * field is replaced.
     */
    public static Disposable startCountdownA(final int seconds, final IndexCheckCallback callback)
    {
        if (seconds == 0)
        {
            if (countdownA != null)
            {
                countdownA.dispose();
            }
            if (callback != null)
                callback.onResult(0, true);
            return null;
        }

        if (countdownA != null)
            countdownA.dispose();
        // observeOn places every callback on the Android main thread. The ticks themselves are
        // produced on RxJava's computation scheduler.
        Disposable countdown = Flowable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    public void accept(Long tick) throws Exception {
                        if (callback != null) {
                            int remaining = seconds - tick.intValue();
                            callback.onResult(remaining, false);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                    }
                })
                .doOnComplete(new Action() {
                    // Runs after the last tick. It reports (0, true) and disposes the handle held
                    // in countdownA, which is this stream because a newer A start disposes it
                    // before replacing it. With a null callback, nothing is reported or disposed.
                    public void run() throws Exception {
                        if (callback != null) {
                            callback.onResult(0, true);
                            if (getCountdownA() != null)
                            {
                                getCountdownA().dispose();
                            }
                        }
                    }
                })
                .subscribe();
        // Stored so that getCountdownA and the next start of slot A can reach it.
        countdownA = countdown;
        return countdown;
    }

    /**
     * Mirrors startCountdownA, but reads and replaces countdownC only.
     */
    public static Disposable startCountdownC(final int seconds, final IndexCheckCallback callback)
    {
        if (seconds == 0)
        {
            if (countdownC != null)
            {
                countdownC.dispose();
            }
            if (callback != null)
                callback.onResult(0, true);
            return null;
        }

        if (countdownC != null)
            countdownC.dispose();
        Disposable countdown = Flowable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    public void accept(Long tick) throws Exception {
                        if (callback != null) {
                            int remaining = seconds - tick.intValue();
                            callback.onResult(remaining, false);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                    }
                })
                .doOnComplete(new Action() {
                    public void run() throws Exception {
                        if (callback != null) {
                            callback.onResult(0, true);
                            if (getCountdownC() != null)
                            {
                                getCountdownC().dispose();
                            }
                        }
                    }
                })
                .subscribe();
        countdownC = countdown;
        return countdown;
    }

    /**
     * Mirrors startCountdownA, but reads and replaces countdownB only.
     */
    public static Disposable startCountdownB(final int seconds, final IndexCheckCallback callback)
    {
        if (seconds == 0)
        {
            if (countdownB != null)
            {
                countdownB.dispose();
            }
            if (callback != null)
                callback.onResult(0, true);
            return null;
        }

        if (countdownB != null)
            countdownB.dispose();
        Disposable countdown = Flowable.intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    public void accept(Long tick) throws Exception {
                        if (callback != null) {
                            int remaining = seconds - tick.intValue();
                            callback.onResult(remaining, false);
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public void accept(Throwable error) throws Exception {
                        error.printStackTrace();
                    }
                })
                .doOnComplete(new Action() {
                    public void run() throws Exception {
                        if (callback != null) {
                            callback.onResult(0, true);
                            if (getCountdownB() != null)
                            {
                                getCountdownB().dispose();
                            }
                        }
                    }
                })
                .subscribe();
        countdownB = countdown;
        return countdown;
    }
    /**
     * Millisecond sizes used by the difference formatters below. They are plain static fields, so
     * any assignment to them changes every later result.
     */
    public static long DAY_MILLIS = 86400000;
    public static long HOUR_MILLIS = 3600000;
    public static long MINUTE_MILLIS = 60000;
    public static long SECOND_MILLIS = 1000;

    /**
     * Returns the current wall-clock time as 24-hour HH:mm in the default time zone.
     */
    public static String getCurrentTime()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(new Date());
    }


    /**
     * Returns only hours and minutes. With begin 0 and end 5,400,000, hour is 1 and minute is 30,
     * giving "1小时30分". Whole days are removed by the % DAY_MILLIS step, so 90,000,000 ms (25h)
     * gives "1小时", and a zero hour with a zero minute gives an empty string.
     */
    public static String formatDateDiff(long	begin, long end)
    {

        // If end precedes begin, Java's / and % keep the minus sign. So a diff of -3,600,000 gives
        // hour -1, which falls to the else branch and yields "-1小时".
        long diff = end - begin;
        long day = diff / DAY_MILLIS;
        long hour = diff % DAY_MILLIS / HOUR_MILLIS;
        long minute = diff % DAY_MILLIS % HOUR_MILLIS / MINUTE_MILLIS;
        long second = diff % DAY_MILLIS % HOUR_MILLIS % MINUTE_MILLIS / SECOND_MILLIS;

        String minuteStr;
        String hourStr;
        // Both non-zero hour branches build the same text, so hours are never zero-padded. Minutes
        // 1 to 9 are padded, so 5 becomes "05分".
        if(hour == 0){
            hourStr = "";
        }else if(hour >0 && hour < 10){
            hourStr =  hour+"小时";
        }else {
            hourStr = hour+"小时";
        }
        if(minute == 0){
            minuteStr = "";
        }else if(minute >0 && minute < 10){
            minuteStr = "0"+ minute+"分";
        }else {
            minuteStr = minute+"分";
        }

        hourStr = hourStr+minuteStr;

        // Days and seconds appear only in this log line, never in the returned text.
        Log.d("getDateDiff","=-=-=> 时间相差："+day+"天"+hour+"小时"+minute+"分钟"+second+"秒。");
        return hourStr;
    }
    /**
     * diff / MINUTE_MILLIS is long division done before widening to float, so partial minutes are
     * lost: 90,000 ms gives 1.0, and -90,000 gives -1.0.
     */
    public static float minutesBetween(long begin, long end){
        long diff = end - begin;
        return diff/MINUTE_MILLIS;
    }

    /**
     * With begin 0 and end 3,900,000, hour is 1 and minute is 5, giving "1小时 05分钟 " with a
     * trailing space. A zero minute prints as "0", and whole days are dropped, so 25 hours shows
     * as 1小时.
     */
    public static String formatHoursMinutes(long begin, long end)
    {
        long diff = end - begin;
        long hour = diff % DAY_MILLIS / HOUR_MILLIS;
        long minute = diff % DAY_MILLIS % HOUR_MILLIS / MINUTE_MILLIS;
        long second = diff % DAY_MILLIS % HOUR_MILLIS % MINUTE_MILLIS / SECOND_MILLIS;

        String minuteStr = minute > 0 && minute < 10 ? "0" + minute : minute + "";
        String secondStr = second < 0 ? -1 + "" : second == 0 ? 0 + "" : 1 + "";
        return hour + "小时 " + minuteStr + "分钟 ";
    }
    /**
     * A non-positive time returns the fixed "00:00" instead of formatting that instant. A positive
     * time is formatted as HH:mm in the default zone.
     */
    public static String formatHourMinute(long time){
        if (time > 0){
            Date curDate = new Date(time);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            return dateFormat.format(curDate);
        }else {
            return "00:00";
        }

    }
    /**
     * Uses the same HH:mm pattern as formatHourMinute, but without the non-positive guard: the
     * Date is formatted as given.
     */
    public static String formatHourMinuteDate(Date time){

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(time);
    }

    /**
     * Builds a default-zone Calendar for each instant and compares year, then month, then day of
     * month, so argument order does not matter. For example, 23:59 and 00:01 on the next local day
     * give false although they are two minutes apart.
     */
    public static boolean isSameDay(long curTime,long oldTime){
        Date curDate = new Date(curTime);
        Date oldDate = new Date(oldTime);
        Calendar curCalendar = Calendar.getInstance();
        Calendar oldCalendar = Calendar.getInstance();
        curCalendar.setTime(curDate);
        oldCalendar.setTime(oldDate);
        //判断年
        boolean isSameYear = curCalendar.get(Calendar.YEAR) == oldCalendar.get(Calendar.YEAR);
        //判断月
        boolean isSameMonth = isSameYear && curCalendar.get(Calendar.MONTH) == oldCalendar.get(Calendar.MONTH);
        //判断日
        boolean isSameDate = isSameMonth && curCalendar.get(Calendar.DAY_OF_MONTH) == oldCalendar.get(Calendar.DAY_OF_MONTH);
        return isSameDate;
    }
    /*是否在一天差的范围之内*/
    public static boolean isWithinDay(long oldTime,long newTime){
        // Compares the absolute gap against 86,400,000 - 1,440,000 = 84,960,000 ms (23h36m). Only
        // a gap strictly below that returns true, so 84,959,999 gives true and 84,960,000 gives
        // false. Both branches compute the same non-negative gap.
        if (oldTime > newTime){
            return(oldTime-newTime)>=(60000*60*24-1440000)?false:true;
        }else {
            return(newTime-oldTime)>=(60000*60*24-1440000)?false:true;
        }
    }


}
