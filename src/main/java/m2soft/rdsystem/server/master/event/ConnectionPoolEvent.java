package m2soft.rdsystem.server.master.event;

import java.util.Properties;

/*******************************************************************************
 * <b>Event raised when a connection is leased from or released to the pool.</b> <br>
 ******************************************************************************/
public class ConnectionPoolEvent extends RDEvent
{
	static final long serialVersionUID = -2370853330297455146L;	// Serial id
	boolean leased = false;
	Properties p = null;

	public ConnectionPoolEvent(Object src, Properties p, boolean leased)
	{
		super(src);
		this.p = p;
		this.leased = leased;
	}

	public boolean isLeased()
	{
		return leased;
	}

	public Properties getProperties()
	{
		return p;
	}

	public String toString()
	{
		return "ConnectionPoolEvent: " + (leased ? "leased " : "released ") + p;
	}
}
