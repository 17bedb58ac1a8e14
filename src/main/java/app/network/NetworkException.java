/*
 * Wraps any failure, taking the cause's message as its own so getMessage reads the same as the
 * cause.
 */
package app.network;

/**
 * A failed request: an error status from the server, or no answer (connection, timeout or parse
 * failure).
 */
public class NetworkException extends Exception {

    public NetworkException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
