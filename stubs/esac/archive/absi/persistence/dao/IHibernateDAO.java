/*
 * Stand-in for the shared archive framework's IHibernateDAO, which no registry serves: only the
 * members that this project calls.
 */
package esac.archive.absi.persistence.dao;

/**
 * Supertype of every DAO interface: the stores that a caller holding a DAO needs.
 */
public interface IHibernateDAO {

	/**
	 * Stores a new persistent object.
	 */
	void insert(Object object);

	/**
	 * Removes a persistent object.
	 */
	void delete(Object object);
}
