/*
 * Implements the SessionManager operations on the client side by sending SessionSyncCommand
 * requests through the MasterProxy. Replies are type-checked: a matching reply is cast and
 * returned, and any other reply has its class printed and gives null.
 */
package m2soft.rdsystem.server.master.proxy;

import m2soft.rdsystem.server.master.event.SessionSyncCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.manager.SessionManager;
import m2soft.rdsystem.server.master.properties.SessionItemInfo;

public class SessionManagerProxy implements SessionManager
{
	MasterProxy proxy = null;

	public SessionManagerProxy(MasterProxy proxy)
	{
		this.proxy = proxy;
	}

	/**
	 * Asks for the current session list with no argument and returns the array as received.
	 */
	public SessionItemInfo[] getCurrentSessionItems() throws Exception
	{
		SessionItemInfo[] result = null;
		SessionSyncCommand cmd = new SessionSyncCommand("get_current_sessionitems");
		
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SessionItemInfo[])
		{
			result = (SessionItemInfo[]) obj;
		}
		else
		{
			System.out.println("SessionManagerProxy: getCurrentSessionItems: unknown class : " + obj.getClass().getName());
		}
		
		return result;
	}

	public SyncResult destroySessionInfo(SessionItemInfo item) throws Exception {
		SyncResult result = null;

		// The command string is what the server dispatches on, so it has to match the server's
		// text exactly; the session item travels as the argument.
		SessionSyncCommand cmd = new SessionSyncCommand("destory_session_item", item);
		
		Object obj = sendSyncCommand(cmd);
		if (obj instanceof SyncResult)
		{
			result = (SyncResult) obj;
		}
		else
		{
			System.out.println("SessionManagerProxy: destroySessionInfo: unknown class : " + obj.getClass().getName());
		}
		
		return result;
	}
	
	/**
	 * Accepts SessionSyncCommand rather than the general SyncCommand, so only session commands can
	 * be sent through this proxy.
	 */
	Object  sendSyncCommand(SessionSyncCommand cmd) throws Exception
	{
		return proxy.sendSyncCommand(cmd);
	}

}
