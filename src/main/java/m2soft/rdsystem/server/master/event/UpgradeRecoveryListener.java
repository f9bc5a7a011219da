package m2soft.rdsystem.server.master.event;

/**
 * This interface is to implement the object to get the information of the upgrade recovery.
 */

public interface UpgradeRecoveryListener {
	/**
	 * Catches the upgrade recovery information when it is generated.
	 * 
	 * @param e the upgrade recovery event
	 * @throws Exception
	 */
	public void upgradeRecovered(UpgradeRecoveryEvent e) throws Exception;
	
}
