package esac.archive.ssa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.ssa.common.model.exceptions.UserAlreadyExistsException;
import esac.archive.ssa.persistence.model.User;

/**
 * Data access for User records: registration, login and removal of the archive's users.
 */
public interface IUserDAO extends IHibernateDAO {

	/**
	 * Checks the user's password against the stored one.
	 * 
	 * @param userTO
	 * @return a UserTO filled from the stored user
	 * @throws UnknownUserException if the username is not stored
	 * @throws InvalidPasswordException if the password is wrong
	 */
	public UserTO loginUser(UserTO userTO) throws InvalidPasswordException, UnknownUserException;

	/**
	 * Stores a new user, with the current date as its register date.
	 * 
	 * @param userTO
	 * @return the given userTO
	 * @throws UserAlreadyExistsException if the username is taken
	 */
	public UserTO registerUser(UserTO userTO) throws UserAlreadyExistsException;

	/**
	 * Removes the user, once its password is checked.
	 * 
	 * @param userTO
	 * @throws InvalidPasswordException if the password is wrong
	 */
	public void unregisterUser(UserTO userTO) throws InvalidPasswordException;

	/**
	 * @return A snapshot of the DB empty User
	 */
	public User getEmptyUser();

	/**
	 * Query the DB by the {@link User#getUsername username}.
	 * 
	 * @param username
	 * @return the matching {@link User}, or null if not found
	 */
	public User queryUserByUsername(String username);
}
