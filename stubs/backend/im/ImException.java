package backend.im;

/**
 * Part of the IM cloud stand-in: a request the cloud refuses, with the IM error code the SDK hands
 * to onError.
 */
public class ImException extends RuntimeException {

    public final int code;

    public ImException(int code, String desc) {
        super(desc);
        this.code = code;
    }
}
