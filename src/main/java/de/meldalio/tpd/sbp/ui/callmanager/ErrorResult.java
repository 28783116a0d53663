package de.meldalio.tpd.sbp.ui.callmanager;

/**
 * Holds either a value or an exception; the public constructors set exactly one, leaving the other
 * null.
 */
final class ErrorResult {
	private final Exception exception;
	private final Object value;

	public ErrorResult(Exception exception) {
		this(null, exception);
	}

	public ErrorResult(Object value) {
		this(value, null);
	}

	private ErrorResult(Object value, Exception exception) {
		this.exception = exception;
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public boolean hasException() {
		return exception != null;
	}

	public Exception getException() {
		return exception;
	}
}
