package app.health.common.event.bus;

/**
 * Messenger tokens the sleep page listens to.
 */
public class EventTokens {
    /** Recompute the sleep status text once and stop the running timer. */
    public static final String REFRESH_SLEEP_STATE = "token_refresh_sleep_state";
    /** Reload the stored user info (sleep and get-up dates) and recompute the status text. */
    public static final String REFRESH_USER_INFO = "token_refresh_user_info";
}
