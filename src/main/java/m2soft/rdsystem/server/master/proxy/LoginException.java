/*
 * Reports a failed login with the host, port, id and password that were tried, and optionally the
 * PropertiesException the server sent back. toString shows "****" instead of any non-null
 * password.
 */
package m2soft.rdsystem.server.master.proxy;

import m2soft.rdsystem.server.master.properties.PropertiesException;

public class LoginException extends Exception
{
    /**
     * Fixes the serialization id so serialized instances of this class stay readable.
     */
    static final long serialVersionUID = 7289958889567900530L;

    String ip = null;
    int port = 0;
    String id = null;
    String password = null;
    /**
     * Stays null when the server refused the login without sending detail (status 1 in
     * HttpHandler).
     */
    PropertiesException propertiesException = null;

    public LoginException(String ip, int port, String id, String password)
    {
	this.ip = ip;
	this.port = port;
	this.id = id;
	this.password = password;
    }

    public void setPropertiesException(PropertiesException propertiesException)
    {
	this.propertiesException = propertiesException;
    }

    public PropertiesException getPropertiesException()
    {
	return propertiesException;
    }

    /**
     * True only when the server sent a reason along with the refusal.
     */
    public boolean hasPropertiesException()
    {
	if (propertiesException == null)
	    return false;
	else
	    return true;
    }

    public String getIP()
    {
	return ip;
    }

    public int getPort()
    {
	return port;
    }

    public String getID()
    {
	return id;
    }

    public String getPassword()
    {
	return password;
    }

    public String toString()
    {
	// the password is masked so it does not end up in logs
	return "login fail exception. trying info is " + "ip: " + ip + " port: " + port + " id: " + id + " password: "
		+ (password == null ? null : "****");
    }
}
