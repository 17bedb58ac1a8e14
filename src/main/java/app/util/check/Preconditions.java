/*
 * Null check that returns a non-null value unchanged and otherwise throws NullPointerException
 * carrying the given message.
 */
package app.util.check;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
        throw new AssertionError("No instances.");
    }

    public static <T> T checkNotNull(final T value, final String msg) {
        if (value != null) {
            return value;
        }
        return Objects.requireNonNull(value, msg);
    }
}
