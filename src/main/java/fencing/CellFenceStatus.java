package fencing;

/**
 * CellFence error status
 */
public final class CellFenceStatus extends common.StatusCodes {

	/**
	 * The cellfence service is not available.
	 */
	public static final int NOT_AVAILABLE = 1000;

	/**
	 * Too many cellfences have already been requested.
	 */
	public static final int TOO_MANY_CELLFENCES = 1001;

	/**
	 * Too many PendingIntents have already been requested.
	 */
	public static final int TOO_MANY_PENDING_INTENTS = 1002;

	/**
	 * The location permission is required.
	 */
	public static final int INSUFFICIENT_LOCATION_PERMISSION = 1004;

	/**
	 * Cellfencing is requested too frequently.
	 */
	public static final int REQUEST_TOO_FREQUENT = 1005;

	/**
	 * No serving cell information is available.
	 */
	public static final int NO_SERVING_CELL_INFOS = 1006;

	/**
	 * No permission to access cellfence data.
	 */
	public static final int NO_ACCESS = 1007;

	public CellFenceStatus() {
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
				name = "CELLFENCE_NOT_AVAILABLE";
				break;
			case TOO_MANY_CELLFENCES:
				name = "CELLFENCE_TOO_MANY_CELLFENCES";
				break;
			case TOO_MANY_PENDING_INTENTS:
				name = "CELLFENCE_TOO_MANY_PENDING_INTENTS";
				break;
			case INSUFFICIENT_LOCATION_PERMISSION:
				name = "CELLFENCE_INSUFFICIENT_LOCATION_PERMISSION";
				break;
			case REQUEST_TOO_FREQUENT:
				name = "CELLFENCE_REQUEST_TOO_FREQUENT";
				break;
			case NO_SERVING_CELL_INFOS:
				name = "CELLFENCE_NO_SERVING_CELL_INFOS";
				break;
			case NO_ACCESS:
				name = "CELLFENCE_NO_ACCESS";
				break;
			default:
				name = "CELLFENCE_STATUS_UNKNOW";
				break;
		}
		return name;
	}
}
