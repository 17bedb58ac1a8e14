package app.health.bus.event;

import app.health.common.event.bus.EventTokens;

/**
 * Messenger tokens sent by the sleep-date page.
 */
public class EventKeys {
    /**
     * Sent after new sleep and get-up dates are stored. It is the token the sleep page reloads the
     * user info on.
     */
    public static final String SLEEP_DATE_CHANGED = EventTokens.REFRESH_USER_INFO;
}
