/*
 * Serializable notice that a user connected or disconnected, of the kind UserStatusListener's
 * connected and disconnected methods receive, holding the source, a Properties set and the
 * creation time. The serial number starts at 0 until setSerialNumber sets it; toString prints it
 * with the flag, for example "UserStatusEvent: 7 false" for a disconnect numbered 7.
 * isDisconnected is the negation of isConnected.
 */
package m2soft.rdsystem.server.master.event;

import java.io.Serializable;
import java.util.Properties;

/*******************************************************************************
 * <b>Event raised when a user connects or disconnects.</b> <br>
 ******************************************************************************/
public class UserStatusEvent extends RDEvent implements Serializable
{
	static final long serialVersionUID = 696211117574805716L;	// Serial id
	long timestamp = 0L;
	boolean connected = false;
	Properties p = null;
	int serialNumber = 0;

	public UserStatusEvent(Object src, Properties p, boolean connected)
	{
		super(src);
		this.p = p;
		this.timestamp = System.currentTimeMillis();
		this.connected = connected;
	}

	public void setSerialNumber(int n)
	{
		this.serialNumber = n;
	}

	public long getTimeStamp()
	{
		return timestamp;
	}

	public boolean isConnected()
	{
		return connected;
	}

	public boolean isDisconnected()
	{
		return !connected;
	}

	public Properties getProperties()
	{
		return p;
	}

	public String toString()
	{
		return "UserStatusEvent: " + serialNumber + " " + String.valueOf(connected);
	}
}
