package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * This class is the data structure used to get the upgrade information of the server from the update server.
 */

public class ServerUpgradeInfo implements Serializable{

	/**
	 * Keep this fixed: instances serialized with this value fail to deserialize if it changes.
	 */
	static final long serialVersionUID = 8012669371511454059L;
	
	// ID of the currently installed server
	String localServerId = null;
	// ID of the upgrade server
	String remoteServerId = null;
	// The version of the local server
	float localVersion = 0; 
	// The latest version of the server wrapped by the update server
	float remoteVersion = 0; 
	// The creation date of the server
	String localCreationDate = null; 
	// The creation date of the latest version of the server wrapped by the update server
	String remoteCreationDate = null;
	// Description of the updated parts
	String newFaculty = null; 
	/**
	 * Free-form details of the update. Like newFaculty, it can be replaced later through its
	 * setter.
	 */
	String memo = null;
	
	/**
	 * Creates this object.
	 * 
	 * @param localServerId ID of the installed server
	 * @param localVersion version of the installed server
	 * @param localCreationDate creation date of the installed server
	 * @param remoteServerId ID of the upgrade server
	 * @param remoteVersion latest version of the server wrapped by the update server
	 * @param remoteCreationDate latest version creation date of the server wrapped by the update server
	 * @param newFaculty description of updated parts
	 * @param memo details of the updates
	 */
	public ServerUpgradeInfo(String localServerId, float localVersion, String localCreationDate, String remoteServerId, float remoteVersion, String remoteCreationDate, String newFaculty, String memo){
		
		// Parameters arrive as the local id, version and date, then the remote three, which is not
		// the field order. Adjacent String and float parameters are easy to swap when adding
		// arguments.
		this.localServerId = localServerId;
		this.localVersion = localVersion;
		this.localCreationDate = localCreationDate;
		
		this.remoteServerId = remoteServerId;
		this.remoteVersion = remoteVersion;
		this.remoteCreationDate = remoteCreationDate;
		
		this.newFaculty = newFaculty;
		this.memo = memo;
		
	}
	
	/**
	 * Gets the description of the new updated parts of the server.
	 * 
	 * @return the description of the new updated parts of the server
	 */
	public String getNewFaculty(){
		return this.newFaculty;
	}
	
	/**
	 * Gets the details of the updates on the server.
	 * 
	 * @return the details of the updates on the server
	 */
	public String getMemo(){
		return this.memo;
	}
	
	/**
	 * Sets the description of the new updated parts.
	 * 
	 * @param newFaculty the description of the new updated parts
	 */
	public void setNewFaculty(String newFaculty){
		// Only newFaculty and memo can change after construction; ids, versions and dates stay
		// fixed.
		this.newFaculty = newFaculty;
	}
	
	/**
	 * Sets the description of the new updates.
	 * 
	 * @param memo the description of the new updates
	 */
	public void setMemo(String memo){
		this.memo = memo;
	}

	/**
	 * Gets the ID of the currently installed server.
	 * 
	 * @return the ID of the currently installed server
	 */
	public String getLocalServerId(){
		return this.localServerId;
	}
	
	/**
	 * Gets the version of the currently installed server.
	 * 
	 * @return the version of the currently installed server
	 */
	public float getLocalVersion(){
		return this.localVersion;
	}
	
	/**
	 * Gets the creation date of the currently installed server.
	 * 
	 * @return the creation date of the currently installed server
	 */
	public String getLocalCreationDate(){
		return this.localCreationDate;
	}
	
	/**
	 * Gets the server ID for upgrade.
	 * 
	 * @return the server ID for upgrade
	 */
	public String getRemoteServerId(){
		return this.remoteServerId;
	}

	/**
	 * Gets the latest version of the server wrapped by the update server.
	 * 
	 * @return the latest version of the server wrapped by the update server
	 */
	public float getRemoteVersion(){
		return this.remoteVersion;
	}
	
	/**
	 * Gets the creation date of the latest version of the server wrapped by the update server.
	 * 
	 * @return the creation date of the latest version of the server wrapped by the update server
	 */
	public String getRemoteCreationDate(){
		return this.remoteCreationDate;
	}
	
	/**
	 * Checks whether the server upgrade is recommended.
	 * 
	 * @return true if the server upgrade is recommended, false otherwise
	 */
	public boolean isUpgradeRecommendation(){
		// The comparison is strict, so equal versions give false. Versions are floats, so 1.10 and
		// 1.1 compare equal and 1.9 ranks above 1.10. NaN on either side gives false.
		if(this.remoteVersion > this.localVersion){
			return true;
		}else{
			return false;
		}
	}
}
