package m2soft.rdsystem.server.master.proxy;

import m2soft.rdsystem.server.master.event.EjbSyncCommand;
import m2soft.rdsystem.server.master.manager.EjbManager;

/**
 * Client-side EjbManager. Each call becomes an EjbSyncCommand sent synchronously through the
 * MasterProxy.
 */
public class EjbManagerProxy implements EjbManager
{
	MasterProxy proxy = null;

	public EjbManagerProxy(MasterProxy proxy)
	{
		this.proxy = proxy;
	}	
	
	/**
	 * Returns registered EJB names.
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getEJBList() throws Exception
	{
		String[] result = null;
		EjbSyncCommand cmd = new EjbSyncCommand("get_ejb_list");
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof String[])
		{
			result = (String[])obj;
		}
		else
		{
			// A null reply or one that is not a String[] is logged with its class name, or null,
			// and the method returns null.
			System.out.println("JobManagerProxy: getEJBList: unknown class : " + (obj == null ? null : obj.getClass().getName()));
		}		
		return result;
	}
	
	/**
	 * Returns method names of registered EJBs.
	 * @param ejbName
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getEJBMethod(String ejbName) throws Exception
	{
		String[] result = null;
		EjbSyncCommand cmd = new EjbSyncCommand("get_ejb_method");
		cmd.setEjbName(ejbName);
		Object obj = this.sendSyncCommand(cmd);
		if(obj instanceof String[])
		{
			result = (String[])obj;
		}
		else
		{
			System.out.println("JobManagerProxy: getEJBMethod: unknown class : " + (obj == null ? null : obj.getClass().getName()));
		}		
		return result;
	}
	
	/**
	 * Returns EJB method parameter information.
	 * @param ejbName
	 * @param method_name
	 * @param rdmethod_name
	 * @return String[]
	 * @throws Exception
	 */
	public String[] getEJBMethodParamInfo(String ejbName, String method_name, String rdmethod_name) throws Exception
	{
		String[] result = null;
		// The request carries the EJB name and both method names; the reply is expected as a
		// String[].
		EjbSyncCommand cmd = new EjbSyncCommand("get_ejb_method_param");
		cmd.setEjbName(ejbName);
		cmd.setMethod_name(method_name);
		cmd.setRdmethod_name(rdmethod_name);
		Object obj = this.sendSyncCommand(cmd);
		
		if(obj instanceof String[])
		{
			result = (String[])obj;
		}
		else
		{
			System.out.println("JobManagerProxy: getEJBMethodParamInfo: unknown class : " + (obj == null ? null : obj.getClass().getName()));
		}		
		return result;
	}	
	/**
	 * Sends synchronized command to server.
	 * @param cmd  
	 * @return Object  
	 * @exception Exception
	 */
	Object sendSyncCommand(EjbSyncCommand cmd) throws Exception
	{
		// Exceptions from the channel reach the caller unchanged.
		return proxy.sendSyncCommand(cmd);
	}
}
