package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class maintains the date of the backup to be recovered.
 */

public class BackupRecoveryInfo implements Serializable{
	
	/**
	 * Keep this fixed: instances serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = 7246951037815555287L;
	// backup date
	String date = null;
	
	/**
	 * Creates this object.
	 * 
	 * @param date date of the backup
	 */
	public BackupRecoveryInfo(String date){
		// The date string is stored as given, unparsed and unchecked; null is accepted and
		// returned unchanged.
		this.date = date;
	}
	
	/**
	 * Gets the date of the backup.
	 * 
	 * @return backup date
	 */
	public String getBackupDate(){
		return this.date;
	}
}
