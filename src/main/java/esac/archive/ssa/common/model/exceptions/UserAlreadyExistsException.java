package esac.archive.ssa.common.model.exceptions;

/**
 * Thrown when a user is registered under a username that is taken already.
 */
public class UserAlreadyExistsException extends Exception {

	public UserAlreadyExistsException(String message) {
		super(message);
	}
}
