/*
 * Serializable holder of one service name. The name is fixed at construction and returned
 * unchanged by the getter.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * SAP connection information of one SAP service.
 */
public class SapUnitProperties implements Serializable {
	static final long serialVersionUID = -4205722367893394418L;
	String sapServiceName = null;

	public SapUnitProperties(String sapServiceName) {
		this.sapServiceName = sapServiceName;
	}

	public String getSapServiceName() {
		return sapServiceName;
	}

	/**
	 * Example: a service named X prints as "sapServiceName=X", and a null name gives
	 * "sapServiceName=null".
	 */
	public String toString() {
		return "sapServiceName=" + sapServiceName;
	}
}
