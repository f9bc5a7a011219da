package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.UpgradeRecoveryListener;
import m2soft.rdsystem.server.master.properties.UpgradeRecoveryInfo;
import m2soft.rdsystem.server.master.properties.UpgradeRecoveryResult;

/**
 * This interface is to implement the object that manages the upgrade recovery job.
 *
 */

public interface UpgradeRecoveryManager {
	
	/**
	 * Recovers the server based on the upgrade recovery information.
	 * 
	 * @param listener upgrade recovery event listener
	 * @param info data structures for upgrade recovery
	 */
	public void recoverServer(UpgradeRecoveryListener listener, UpgradeRecoveryInfo info);
	
	/**
	 * Gets the upgrade recovery information.
	 * 
	 * @return the upgrade recovery information
	 */
	public UpgradeRecoveryInfo getUpgradeRecoveryInfo();
	
	/**
	 * Gets the result of upgrade recovery.
	 * 
	 * @return the result of upgrade recovery
	 */
	public UpgradeRecoveryResult getRecoveryResult();
}
