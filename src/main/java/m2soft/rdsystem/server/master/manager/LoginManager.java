/*
 * Declares a credential check for a user id and password, and a separate admin-master test for a
 * user id.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.properties.AuthException;
import m2soft.rdsystem.server.master.properties.DBPropertiesException;
import m2soft.rdsystem.server.master.properties.LicenseException;
import m2soft.rdsystem.server.master.properties.RDPropertiesException;

public interface LoginManager {

	/**
	 * Failure can come back either as false or as one of four checked exceptions, for properties,
	 * DB, auth or licence problems, so callers must handle both paths.
	 */
	public boolean isLoginOK(String userId, String password)
			throws RDPropertiesException, DBPropertiesException,
			AuthException, LicenseException;

	public boolean isAdminMaster(String userId);
}
