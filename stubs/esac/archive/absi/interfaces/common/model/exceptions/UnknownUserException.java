/*
 * Stand-in for the shared archive framework's UnknownUserException, which no registry serves.
 */
package esac.archive.absi.interfaces.common.model.exceptions;

public class UnknownUserException extends Exception {

	public UnknownUserException(String message) {
		super(message);
	}
}
