package fencing;

/**
 * WifiFence error status
 */
public final class WifiFenceStatus extends common.StatusCodes {
    /**
     * The wifi fence service is not available.
     */
    public static final int NOT_AVAILABLE = 1000;

    /**
     * Too many wifi fences have already been requested.
     */
    public static final int TOO_MANY_WIFIFENCES = 1001;

    /**
     * Too many PendingIntents have already been requested.
     */
    public static final int TOO_MANY_PENDING_INTENTS = 1002;

    /**
     * The location permission is required.
     */
    public static final int INSUFFICIENT_LOCATION_PERMISSION = 1004;

    /**
     * Wi-Fi fences are requested too frequently.
     */
    public static final int REQUEST_TOO_FREQUENT = 1005;

    /**
     * No permission to access Wi-Fi fence data.
     */
    public static final int NO_ACCESS = 1007;

    public WifiFenceStatus() {
        super(0);
    }

    /**
     * Returns a human-readable string describing the given error code.
     * @param errorCode Error code defined in this class.
     * @return                  a human-readable string describing the error code.
     */
    public static String describe(final int errorCode) {
        String name;
        switch (errorCode) {
            case NOT_AVAILABLE:
                name = "WIFIFENCE_NOT_AVAILABLE";
                break;
            case TOO_MANY_WIFIFENCES:
                name = "WIFIFENCE_TOO_MANY_WIFIFENCES";
                break;
            case TOO_MANY_PENDING_INTENTS:
                name = "WIFIFENCE_TOO_MANY_PENDING_INTENTS";
                break;
            case INSUFFICIENT_LOCATION_PERMISSION:
                name = "WIFIFENCE_INSUFFICIENT_LOCATION_PERMISSION";
                break;
            case REQUEST_TOO_FREQUENT:
                name = "WIFIFENCE_REQUEST_TOO_FREQUENT";
                break;
            case NO_ACCESS:
                name = "WIFIFENCE_NO_ACCESS";
                break;
            default:
                name = "WIFIFENCE_STATUS_UNKNOW";
                break;
        }
        return name;
    }
}
