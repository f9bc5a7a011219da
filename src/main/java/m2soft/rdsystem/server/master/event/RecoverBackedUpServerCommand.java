package m2soft.rdsystem.server.master.event;

import m2soft.rdsystem.server.master.properties.BackupRecoveryInfo;

/**
 * This class is the data structure used to generate the command for recovering the backup server.
 */

public class RecoverBackedUpServerCommand extends Command{
	static final long serialVersionUID = 6183674868827314435L;
	
	BackupRecoveryInfo info = null;
	
	/**
	 * Creates this command.
	 */
	public RecoverBackedUpServerCommand(){
		super("recover backedup server");
	}
	
	/**
	 * Creates this command.
	 * 
	 * @param info the information of backup recovery
	 */
	public RecoverBackedUpServerCommand(BackupRecoveryInfo info){
		// Runs the no-argument constructor first so the command name is set before info is stored.
		this();
		this.info = info;
	}
	
	/**
	 * Gets the backup recovery information.
	 * 
	 * @return the backup recovery information
	 */
	public BackupRecoveryInfo getUpgradeRecoveryInfo(){
		return this.info;
	}
	
	/**
	 * Checks if the backup recovery information is set.
	 * 
	 * @return true if the backup recovery information exists, false otherwise
	 */
	public boolean hasUpgradeRecoveryInfo(){
		// This is false when built with the no-argument constructor or given null; the getter then
		// returns null.
		if(this.info == null){
			return false;
		}
		return true;
	}
}
