package app.health.common.config.event;

/**
 * Messenger tokens of the walk page.
 */
public class EventKeys {
    /** Today's step count (Integer), sent by StepService. */
    public static final String EVENT_STEP_COUNT = "event_step_count";
    /** Whether the user profile is filled in (Boolean). */
    public static final String EVENT_PROFILE_READY = "event_profile_ready";
    /** Gold to add to the stored total (Integer). */
    public static final String EVENT_GOLD_REWARD = "event_gold_reward";
}
