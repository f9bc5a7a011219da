package m2soft.rdsystem.server.master.event;

/**
 * This interface is to implement the object to get the information of the backup recovery.
 */

public interface BackupRecoveryListener {
	/**
	 * Catches the backup recovery information when it is generated.
	 * 
	 * @param e the backup recovery event
	 * @throws Exception 
	 */
	public void backupRecovered(BackupRecoveryEvent e) throws Exception;
	
}
