package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class is a data structure used to manage the result of the recovery requests.
 */

public class ServerRecoveryResult implements Serializable{
	
	/**
	 * Keep this fixed: results serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = -8662855293080119495L;
	// whether the recovering the server is successful
	boolean ok = true; 
	// information about the result
	String msg = null; 
	
	/**
	 * Creates this result.
	 * 
	 * @param ok whether the recovery is successful
	 */
	public ServerRecoveryResult(boolean ok){
		// msg stays null until setMessage is called.
		this.ok = ok;
	}
	
	/**
	 * Creates this result.
	 * 
	 * @param ok whether the recovery is successful
	 * @param msg information about the result of the recovery
	 */
	public ServerRecoveryResult(boolean ok, String msg){
		this.ok = ok;
		this.msg = msg;
	}
	
	/**
	 * Sets information about the recovery result.
	 * 
	 * @param msg information about the recovery result
	 */
	public void setMessage(String msg){
		this.msg = msg;
	}
	
	/**
	 * Checks whether the recovery is completed.
	 * 
	 * @return true if the recovery is complete, false otherwise
	 */
	public boolean isOK(){
		// Reports only the constructor's flag. Every constructor overwrites the true default, and
		// setMessage never changes it.
		return this.ok;
	}
	
	/**
	 * Gets information about the recovery result.
	 * 
	 * @return information about the recovery result
	 */
	public String getMessage(){
		return this.msg;
	}	

}
