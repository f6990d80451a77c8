/*
 * Stores and checks user accounts keyed by username. loginUser and unregisterUser look up the
 * stored User and compare passwords before acting, and registerUser refuses a username already
 * present before inserting a new row. All three lookups go through queryUserByUsername, which
 * builds an example User holding only the username and passes it to the inherited findByExample.
 * Fields are copied by hand between the UserTO transfer object and the User entity in each
 * direction, so a new account field must be added to both copy blocks.
 */
package esac.archive.ssa.persistence.dao.impl;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.absi.interfaces.common.transferobjects.controls.UserTO;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ssa.common.model.exceptions.UserAlreadyExistsException;
import esac.archive.ssa.persistence.dao.IUserDAO;
import esac.archive.ssa.persistence.model.User;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserDAOImpl extends AbstractHibernateDAOImpl implements IUserDAO {
	private static Log log = LogFactory.getLog(UserDAOImpl.class);

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUserDAO#loginUser(esac.archive.absi.interfaces.common.transferobjects.controls.UserTO)
     */
    @Override
	public final UserTO loginUser(UserTO userTO) throws InvalidPasswordException, UnknownUserException {
		log.debug("Into UserDAOImpl.loginUser");
		
		// Only the username is needed to find the account; a missing password is caught after the
		// lookup and reported as an invalid password, not as a bad argument.
		if ((userTO == null) || (userTO.getUserName() == null)){
			throw new IllegalArgumentException("No user to login");
		}

		User dbUser;

		/* User authentication is done only by the DB...! */
	
		dbUser = queryUserByUsername(userTO.getUserName());
		// An unknown username is reported before the password is checked, so the two failures
		// raise different exceptions.
		if (dbUser == null){
			throw new UnknownUserException("User [" + userTO + "] not found in the system");
		}
		// The comparison is exact string equality against the stored value; a null supplied
		// password fails the same way as a wrong one.
		if ((userTO.getPassword() == null) || !userTO.getPassword().equals(dbUser.getPassword())){
			throw new InvalidPasswordException("Password not valid for user [" + userTO + "]");
		}
		log.debug("Password test OK...");

		// A fresh UserTO is filled from the stored record, so the caller gets the database values,
		// not the ones it sent in.
		final UserTO transferUser = new UserTO();

		log.debug("Populate UserSDTO object from User (database) object...");

		transferUser.setAddress1(dbUser.getAddress1());
		transferUser.setAddress2(dbUser.getAddress2());
		transferUser.setCountry(dbUser.getCountry());
		transferUser.setEmail(dbUser.getEmail());
		transferUser.setFax(dbUser.getFax());
		transferUser.setInstitute(dbUser.getInstitute());
		transferUser.setName(dbUser.getName());
		transferUser.setPassword(dbUser.getPassword(), false);
		transferUser.setPhoneNumber(dbUser.getPhoneNumber());
		transferUser.setState(dbUser.getState());
		transferUser.setSurname(dbUser.getSurname());
		transferUser.setTown(dbUser.getTown());
		transferUser.setUserName(dbUser.getUsername());
		transferUser.setZipCode(dbUser.getZipCode());
		
		return transferUser;
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUserDAO#registerUser(esac.archive.absi.interfaces.common.transferobjects.controls.UserTO)
     */
    @Override
	public final UserTO registerUser(UserTO userSDTO) throws UserAlreadyExistsException{
		log.debug("Into UserDAOImpl.registerUser");

		// Unlike loginUser, registration rejects a null password up front as an argument error.
		if (userSDTO == null)
			throw new IllegalArgumentException("No user found");
		if (userSDTO.getUserName() == null)
			throw new IllegalArgumentException("No username found");
		if (userSDTO.getPassword() == null)
			throw new IllegalArgumentException("No password found");

		// A username that is already found raises UserAlreadyExistsException before any entity is
		// built, so nothing is written.
		User userDB = queryUserByUsername(userSDTO.getUserName());
		if (userDB != null){
			throw new UserAlreadyExistsException("User already exists in database");
		}
		
		userDB = new User();

		log.debug("Populating UserSDTO object from User (database) object...");

		userDB.setAddress1(userSDTO.getAddress1());
		userDB.setAddress2(userSDTO.getAddress2());
		userDB.setCountry(userSDTO.getCountry());
		userDB.setEmail(userSDTO.getEmail());
		userDB.setFax(userSDTO.getFax());
		userDB.setInstitute(userSDTO.getInstitute());
		userDB.setName(userSDTO.getName());
		userDB.setPassword(userSDTO.getPassword());
		userDB.setPhoneNumber(userSDTO.getPhoneNumber());
		userDB.setState(userSDTO.getState());
		userDB.setSurname(userSDTO.getSurname());
		userDB.setTown(userSDTO.getTown());
		userDB.setUsername(userSDTO.getUserName());
		userDB.setZipCode(userSDTO.getZipCode());
		// The registration date comes from the current time here, not from the transfer object.
		userDB.setRegisterDate(new Date());

		log.debug("About to insert user into database...");
		this.insert(userDB);
		log.debug("User inserted...");
		
		// The caller's own UserTO is returned unchanged; values set only on the entity, such as
		// the registration date, are not copied back.
		return userSDTO;
	}

	/* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUserDAO#unregisterUser(esac.archive.absi.interfaces.common.transferobjects.controls.UserTO)
     */
    @Override
	public final void unregisterUser(UserTO userTO) throws  InvalidPasswordException{
		log.debug("Into UserDAOImpl.unregisterUser");

		if (userTO == null)
			throw new IllegalArgumentException("No user found");
		if (userTO.getUserName() == null)
			throw new IllegalArgumentException("No username found");
		if (userTO.getPassword() == null)
			throw new IllegalArgumentException("No password found");

		// An unknown user is an IllegalArgumentException here, not the UnknownUserException used
		// by loginUser, and the password must match before delete is called.
		User userDB = queryUserByUsername(userTO.getUserName());
		if (userDB == null)
			throw new IllegalArgumentException("User does not exist in database");
		if (!userTO.getPassword().equals(userDB.getPassword()))
			throw new InvalidPasswordException("Password not valid for user [" + userTO + "]");

		log.debug("About to remove user [" + userTO + "] from database...");
		this.delete(userDB);
		log.debug("User deleted");
	}

	/**
	 * Returns the persistent class for this DAO.
	 * 
	 * @return {@link Class} The persistent class
	 */
    public final Class<User> getPersistentClass() {
		return User.class;
	}
    
    /* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUserDAO#getEmptyUser()
     */
    @Override
    public final User getEmptyUser(){
		log.debug("Into UserDAOImpl.getEmptyUser");
		
    	return new User();
    }
    
    /* (non-Javadoc)
     * @see esac.archive.ssa.persistence.dao.IUserDAO#queryUserByUsername(java.lang.String)
     */
    @Override
    public final User queryUserByUsername(String username){
		log.debug("Into UserDAOImpl.queryUserByUsername(" + username + ")");

    	// The example User carries only the username, which is the value findByExample is given to
    	// match on.
    	User exampleUser = new User();
    	exampleUser.setUsername(username);
		
		final List<?> userList = findByExample(exampleUser);
		log.debug("User(s) found...");
		// Null or empty results give null, which callers treat as no such user. Several matches
		// are only logged and the first is returned, so the list order then decides which account
		// is used.
		if ((userList != null) && (userList.size() != 0)){
			if (userList.size() > 1){
				log.warn("More than 1 result found for queryUserByUsername(" + username + ")");
			}
			return (User) userList.get(0);
		}
		return null;
    }
	   
}
