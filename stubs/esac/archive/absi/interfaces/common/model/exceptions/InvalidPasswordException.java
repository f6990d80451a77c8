/*
 * Stand-in for the shared archive framework's InvalidPasswordException, which no registry serves.
 */
package esac.archive.absi.interfaces.common.model.exceptions;

public class InvalidPasswordException extends Exception {

	public InvalidPasswordException(String message) {
		super(message);
	}
}
