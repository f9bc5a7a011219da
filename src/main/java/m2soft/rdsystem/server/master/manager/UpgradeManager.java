package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.UpgradeListener;
import m2soft.rdsystem.server.master.properties.ServerUpgradeInfo;
import m2soft.rdsystem.server.master.properties.UpgradeServerResult;

/**
 * This interface is to implement the object that manages the server upgrade job. 
 *
 */

public interface UpgradeManager {	
	
	/**
	 * Upgrades the server.
	 * 
	 * @param listener upgrade event listener
	 */
	public void upgradeServer(UpgradeListener listener);

	/**
	 * Gets the upgrade server information.
	 * 
	 * @return the upgrade server information
	 */
	public ServerUpgradeInfo getServerUpgradeInfo();
	
	/**
	 * Gets the result of upgrading the server.
	 * 
	 * @return the result of upgrading the server
	 */
	public UpgradeServerResult getUpgradeServerResult();

}
