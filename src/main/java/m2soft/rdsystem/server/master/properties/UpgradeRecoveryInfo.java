package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class is a data structure used to maintain the update date when the server is updated.
 */

public class UpgradeRecoveryInfo implements Serializable{

	/**
	 * Keep this fixed: instances serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = 6908169826960199465L;
	// upgrade date
	String upgradeDate = null;
	
	/**
	 * Creates this info.
	 * 
	 * @param upgradeDate server update date
	 */
	public UpgradeRecoveryInfo(String upgradeDate){
		// The date string is stored as given, unparsed and unchecked; null is accepted and
		// returned unchanged.
		this.upgradeDate = upgradeDate;
	}
	
	/**
	 * Gets the date of the server update.
	 * 
	 * @return the date of the server update
	 */
	public String getUpgradeDate(){
		return this.upgradeDate;
	}
}
