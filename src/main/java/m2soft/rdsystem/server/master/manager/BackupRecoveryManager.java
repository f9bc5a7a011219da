package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.BackupRecoveryListener;
import m2soft.rdsystem.server.master.properties.BackupRecoveryInfo;
import m2soft.rdsystem.server.master.properties.BackupRecoveryResult;

/**
 * This interface is to implement the object that manages the backup recovery job.
 *
 */

public interface BackupRecoveryManager {	
	
	/**
	 * Recovers the server based on the backup recovery information.
	 * 
	 * @param listener recovery event listener
	 * @param info data structure for backup recovery
	 */
	public void recoverServer(BackupRecoveryListener listener, BackupRecoveryInfo info);
	
	/**
	 * Gets the result of recovering the server.
	 * 
	 * @return the result of recovering the server
	 */
	public BackupRecoveryResult getRecoveryResult();
	
	/**
	 * Gets the backup recovery information.
	 * 
	 * @return the backup recovery information
	 */
	public BackupRecoveryInfo getBackupRecoveryInfo();
}
