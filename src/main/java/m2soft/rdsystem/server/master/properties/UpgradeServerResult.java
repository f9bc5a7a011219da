package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class is a data structure used to manage the result of performing the server upgrade.
 */
public class UpgradeServerResult implements Serializable{

	/**
	 * Keep this fixed: results serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = -8795280438781313157L;
	
	// updated result of server
	String updateInfo;
	// the list of update result messages
	String notificationMessage;
	// error message
	String errorMessage;
	// updater server's post message
	String remotePostMessage;
	// updater client's set up message
	String localSetupMessage;
	// failure message
	String failMessage;
	
	/**
	 * Creates this result.
	 * @param updateInfo updated result of server
	 * @param notificationMessage the list of update result messages
	 * @param errorMessage error message
	 * @param remotePostMessage updater server's post message
	 * @param localSetupMessage updater client's set up message
	 * @param failMessage failure message
	 */
	public UpgradeServerResult(String updateInfo, String notificationMessage, String errorMessage, String remotePostMessage, String localSetupMessage, String failMessage){
		// Every field is set only here and there are no setters. Any argument may be null and is
		// returned as given.
		this.updateInfo = updateInfo;
		this.notificationMessage = notificationMessage;
		this.errorMessage = errorMessage;
		this.remotePostMessage = remotePostMessage;
		this.localSetupMessage = localSetupMessage;
		this.failMessage = failMessage;
	}
	
	/**
	 * Gets the updated results of the server.
	 * 
	 * @return the updated results of the server
	 */
	public String getUpdateInfo(){
		return this.updateInfo;
	}
	
	/**
	 * Gets the list of messages of the upgrade processes.
	 * 
	 * @return the list of messages of the upgrade processes
	 */
	public String getNotificationMessage(){
		// This is a single String, not split into separate entries.
		return this.notificationMessage;
	}
	
	/**
	 * Gets the error messages of the upgrade processes.
	 * 
	 * @return the error messages of the upgrade processes
	 */
	public String getErrorMessage(){
		return this.errorMessage;
	}
	
	/**
	 * Gets the posted messages of the updater server.
	 * 
	 * @return the posted messages of the updater server
	 */
	public String getRemotePostMessage(){
		return this.remotePostMessage;
	}
	
	/**
	 * Gets the set up messages of the updater client.
	 * 
	 * @return the set up messages of the updater client
	 */
	public String getLocalSetupMessage(){
		return this.localSetupMessage;
	}
	
	/**
	 * Gets the failure messages of the upgrade processes.
	 * 
	 * @return the failure messages of the upgrade processes
	 */
	public String getFailMessage(){
		// failMessage is held apart from errorMessage; each getter returns only its own
		// constructor argument.
		return this.failMessage;
	}
}
