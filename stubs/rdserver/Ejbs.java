/*
 * Stand-in of the RD report server: the EJBs it may call, from its settings:
 * ejb.names=<name>,...; ejb.<name>.methods=<method>,...; ejb.<name>.<method>=<parameter type>,...
 */
package rdserver;

import java.util.Properties;

import m2soft.rdsystem.server.master.manager.EjbManager;

public class Ejbs implements EjbManager {
	Properties settings = null;

	public Ejbs(Properties settings) {
		this.settings = settings;
	}

	String[] list(String key) throws Exception {
		String value = settings.getProperty(key);
		if (value == null) throw new Exception("not set: " + key);
		return value.trim().equals("") ? new String[0] : value.split("\\s*,\\s*");
	}

	public String[] getEJBList() throws Exception {
		return list("ejb.names");
	}

	public String[] getEJBMethod(String ejbName) throws Exception {
		return list("ejb." + ejbName + ".methods");
	}

	/** the stand-in calls no RD method: rdMethodName is not used */
	public String[] getEJBMethodParamInfo(String ejbName, String methodName, String rdMethodName) throws Exception {
		return list("ejb." + ejbName + "." + methodName);
	}
}
