/* Stand-in of the RD report server: its users, from the settings. */
package rdserver;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import m2soft.rdsystem.server.master.manager.LoginManager;

public class Logins implements LoginManager {
	Properties settings = null;
	List admins = null;

	public Logins(Properties settings) {
		this.settings = settings;
		this.admins = Arrays.asList(settings.getProperty("admins", "").split("\\s*,\\s*"));
	}

	public boolean isLoginOK(String userId, String password) {
		String known = settings.getProperty("user." + userId);
		return known != null && known.equals(password);
	}

	public boolean isAdminMaster(String userId) {
		return admins.contains(userId);
	}
}
