/*
 * Serializable record of a user id and a password. Both are set once in the constructor and read
 * only through getters, and nothing here checks or changes either value.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * A record of the server's user table.
 */
public class UserTableRecord implements Serializable {
	static final long serialVersionUID = 5916062390426131539L;
	String userId = null;
	String password = null;

	public UserTableRecord(String userId, String password) {
		this.userId = userId;
		this.password = password;
	}

	public String getUserId() {
		return userId;
	}

	public String getPassword() {
		return password;
	}
}
