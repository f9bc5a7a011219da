/*
 * Serializable holder for one set of database connection settings, filled from the control panel's
 * fields. The constructor parses the port text and ignores a parse failure, so an empty or
 * non-numeric port leaves port at 0. The other values are stored as given.
 */
package m2soft.rdsystem.server.master.charset;

import java.io.Serializable;

public class DatabaseInfo implements Serializable {
	static final long serialVersionUID = -1531327200489139145L;
	
	String dbms = null;
	String ip = null;
	int port;
	String user = null;
	String password = null;
	String database = null;

	public String getDbms() {
		return dbms;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getDatabase() {
		return database;
	}

	public DatabaseInfo(String dbms, String ip, String port, String user,
			String password, String database) throws NumberFormatException {
		this.dbms = dbms;
		this.ip = ip;
		try {
			this.port = Integer.parseInt(port);
		} catch (Exception e) {
		}
		this.user = user;
		this.password = password;
		this.database = database;
	}

}
