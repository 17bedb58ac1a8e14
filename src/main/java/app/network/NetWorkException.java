package app.network;

import retrofit2.HttpException;

/**
 * A failed request. code is the HTTP status when the server answered with an error status, or
 * -1 when no answer came (connection, timeout or parse failure).
 */
public class NetWorkException extends Exception {
    private final int code;

    public NetWorkException(Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = cause instanceof HttpException ? ((HttpException) cause).code() : -1;
    }

    public int getCode() {
        return code;
    }
}
