package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class is a data structure for managing the result when the backup data is recovered.
 */

public class BackupRecoveryResult implements Serializable{
	
	/**
	 * Keep this fixed: results serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = 4279808237677860676L;
	// recovery success status
	boolean ok = true; 
	// information to be sent when the backup recovery is completed
	String msg = null; 
	
	/**
	 * Creates this result.
	 * 
	 * @param ok recovery success status
	 */
	public BackupRecoveryResult(boolean ok){
		// msg stays null until setMessage is called.
		this.ok = ok;
	}
	
	/**
	 * Creates this result.
	 *  
	 * @param ok recovery success status
	 * @param msg information to be sent when the backup recovery is completed
	 */
	public BackupRecoveryResult(boolean ok, String msg){
		this.ok = ok;
		this.msg = msg;
	}
	
	/**
	 * Sets the message about the recovery result.
	 * 
	 * @param msg message about the recovery result
	 */
	public void setMessage(String msg){
		this.msg = msg;
	}
	
	/**
	 * Checks whether the recovery is completed.
	 * 
	 * @return true if recovery is complete, false otherwise
	 */
	public boolean isOK(){
		// Reports only the constructor's flag. Every constructor overwrites the true default, and
		// setMessage never changes it.
		return this.ok;
	}
	
	/**
	 * Gets the message about the recovery result.
	 * 
	 * @return message about the recovery result
	 */
	public String getMessage(){
		return this.msg;
	}	

}
