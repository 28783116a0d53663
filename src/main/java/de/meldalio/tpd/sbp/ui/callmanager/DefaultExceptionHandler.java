/*
 * Chains three checks (I/O failures, server-side REST failures and invalid access tokens) into one
 * handler, which returns true as soon as one of them claims the exception. The I/O check only
 * claims the exception. The REST check shows the common server error dialog on the activity. The
 * token check starts the post-login flow through the injected auth controller. A separate fallback
 * handler claims any exception, logs it and shows the server error dialog.
 */
package de.meldalio.tpd.sbp.ui.callmanager;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import java.io.IOException;

import de.meldalio.tpd.sbp.SbpInjector;
import de.meldalio.tpd.sbp.app.CommonDialogHelper;
import de.meldalio.tpd.sbp.auth.AuthFlowController;
import de.meldalio.tpd.sbp.tcs.TcsExceptionReason;
import de.meldalio.tpd.sbp.tcs.TcsRestException;

import timber.log.Timber;

/**
 * Default impl of {@link ExceptionHandler}. Handle exceptions with no special behaviour. This {@link ExceptionHandler} always
 * handles the exception
 * <ul>
 * <li>{@link IOException}</li>
 * <li>{@link TcsRestException} with internal server error or unknown error.</li>
 * <li>{@link TcsRestException} with invalid access token.</li>
 * </ul>
 */
public class DefaultExceptionHandler implements ExceptionHandler {

	private final ExceptionHandler ioHandler = new ExceptionHandler() {
		@Override
		public boolean handle(Exception e) {
			return e instanceof IOException;
		}
	};

	/**
	 * Reads the activity field only when handle runs, so it sees the value the constructor stores
	 * even though this initializer runs before the constructor body.
	 */
	private final ExceptionHandler restHandler = new ExceptionHandler() {
		@Override
		public boolean handle(final Exception e) {
			boolean handle = false;
			if (e instanceof TcsRestException) {
				TcsRestException tcsRestException = (TcsRestException) e;
				TcsExceptionReason reason = tcsRestException.getReason();
				// A null reason, or any reason other than UNKNOWN and INTERNAL_SERVER_ERROR,
				// leaves handle false so the token check still gets a chance.
				if (reason != null) {
					switch (reason) {
						case UNKNOWN:
						case INTERNAL_SERVER_ERROR:
							CommonDialogHelper.showServerErrorDialog(activity);
							handle = true;
							break;
						default:
							break;
					}
				}
			}
			return handle;
		}
	};

	private final ExceptionHandler tokenHandler;

	FragmentActivity activity;

	public DefaultExceptionHandler(@NonNull FragmentActivity activity) {
		this.activity = activity;
		this.tokenHandler = createTokenHandler(activity);
	}

	static ExceptionHandler createTokenHandler(@NonNull final Activity activity) {
		// The auth controller is looked up once here, so the injector must be available when the
		// handler is built, not only when an exception arrives.
		final AuthFlowController authFlowController = SbpInjector.from(activity).authComponent().getAuthFlowController();

		ExceptionHandler tokenHandler = new ExceptionHandler() {
			private void signOut() {
				authFlowController.startPostLogin(activity);
			}

			private boolean isInvalidToken(Exception e) {
				return e instanceof TcsRestException && ((TcsRestException) e).getReason() == TcsExceptionReason.INVALID_TOKEN;
			}

			@Override
			public boolean handle(Exception e) {
				boolean handled = false;
				if (isInvalidToken(e)) {
					signOut();
					handled = true;
				}
				return handled;
			}
		};

		return tokenHandler;
	}

	/**
	 * Not part of the chain in handle; because it returns true for every exception, any handler
	 * consulted after it would never be reached.
	 */
	public static ExceptionHandler createFallbackHandler(@NonNull final FragmentActivity activity) {
		ExceptionHandler handler = new ExceptionHandler() {
			@Override
			public boolean handle(Exception exception) {
				Timber.e(exception, "Unexpected exception. Fallback solution only!");
				CommonDialogHelper.showServerErrorDialog(activity);
				return true;
			}
		};

		return handler;
	}


	@Override
	public boolean handle(Exception exception) {
		// Short-circuit order matters: an IOException never reaches the REST check, and an
		// INVALID_TOKEN exception reaches sign-out only after the first two checks return false. A
		// null or unrelated exception makes all three return false.
		return ioHandler.handle(exception) || restHandler.handle(exception) || tokenHandler.handle(exception);
	}

}
