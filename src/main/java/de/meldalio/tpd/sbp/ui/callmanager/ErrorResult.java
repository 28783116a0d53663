/*
 * Carries either a loaded value or the exception that prevented it; only the exception constructor
 * with a non-null argument makes hasException true.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

final class ErrorResult<T> {
	private final Exception exception;
	private final T value;

	public ErrorResult(Exception exception) {
		this(null, exception);
	}

	public ErrorResult(T value) {
		this(value, null);
	}

	private ErrorResult(T value, Exception exception) {
		this.exception = exception;
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public boolean hasException() {
		return exception != null;
	}

	public Exception getException() {
		return exception;
	}
}
