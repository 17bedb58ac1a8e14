/*
 * Static helpers: steps become metres, metres become kcal, and results are formatted with fixed
 * decimals; randomBetween draws from one shared Random.
 */
package lib.core.mvvm.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Step, distance and calorie conversions shown on the walk page, and random coin amounts.
 */
public class CalcUtils {

    /** Average walking stride in metres. */
    public static final float STRIDE_METERS = 0.7f;
    /** Body weight the calorie figure assumes, in kg. */
    public static final float REFERENCE_WEIGHT_KG = 60f;
    /** Walking energy use per kg of body weight per km. */
    public static final float KCAL_PER_KG_KM = 1.036f;

    private static final Random random = new Random();

    /**
     * Distance walked in metres: steps × stride, so 1000 steps give 700.
     */
    public static float stepsToMeters(int steps) {
        return steps * STRIDE_METERS;
    }

    /**
     * kcal burnt walking the given metres: weight × km × 1.036, so 1000 m give 62.16.
     */
    public static float metersToKcal(float meters) {
        return REFERENCE_WEIGHT_KG * (meters / 1000f) * KCAL_PER_KG_KM;
    }

    /**
     * The value with exactly {@code scale} decimals, rounded half up: (62.155f, 2) gives "62.16".
     */
    public static String formatDecimal(float value, int scale) {
        // Float.toString gives the float's shortest decimal form, so rounding works on those
        // digits rather than on the exact binary value, which may sit just below a half.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int randomBetween(int min, int max) {
        // max - min + 1 must be positive: a max below min makes nextInt throw, and min equal to
        // max always gives min.
        return min + random.nextInt(max - min + 1);
    }
}
