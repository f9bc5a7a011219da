package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class is a data structure used to manage the result of the upgrade recovery.
 */

public class UpgradeRecoveryResult implements Serializable{

	/**
	 * Keep this fixed: results serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = 2962258339665810826L;
	// whether the upgrade recovery is successful
	boolean ok = true; 
	// information about the result
	String msg = null;
	
	/**
	 * Creates this result.
	 * 
	 * @param ok whether the upgrade recovery is successful
	 */
	public UpgradeRecoveryResult(boolean ok){
		// msg stays null until setMessage is called.
		this.ok = ok;
	}
	
	/**
	 * Creates this result.
	 * 
	 * @param ok whether the upgrade recovery is successful
	 * @param msg message of the result of the upgrade recovery
	 */
	public UpgradeRecoveryResult(boolean ok, String msg){
		this.ok = ok;
		this.msg = msg;
	}
	
	/**
	 * Sets the message of the upgrade recovery result.
	 * 
	 * @param msg message of the upgrade recovery result
	 */
	public void setMessage(String msg){
		this.msg = msg;
	}
	
	/**
	 * Checks whether the upgrade recovery is completed.
	 * 
	 * @return true if the upgrade recovery is complete, false otherwise
	 */
	public boolean isOK(){
		// Reports only the constructor's flag. Every constructor overwrites the true default, and
		// setMessage never changes it.
		return this.ok;
	}
	
	/**
	 * Gets information about the result of the upgrade recovery.
	 * 
	 * @return information about the result of the upgrade recovery
	 */
	public String getMessage(){
		return this.msg;
	}	
}
