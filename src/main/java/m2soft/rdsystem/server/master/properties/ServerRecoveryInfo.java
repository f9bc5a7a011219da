package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class maintains information which is used when recovering the server.
 */

public class ServerRecoveryInfo implements Serializable{
	
	/**
	 * Keep this fixed: instances serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = 2777760934872590971L;
	// upgrade date
	String upgradeDate = null;
	
	/**
	 * Creates this object.
	 * 
	 * @param upgradeDate upgrade date
	 */
	public ServerRecoveryInfo(String upgradeDate){
		// The date string is stored as given, unparsed and unchecked; null is accepted.
		this.upgradeDate = upgradeDate;
	}
	
	/**
	 * Gets the upgrade date.
	 * 
	 * @return upgrade date
	 */
	public String getUpgradeDate(){
		return this.upgradeDate;
	}
}
