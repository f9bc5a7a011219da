package m2soft.rdsystem.server.master.event;

import m2soft.rdsystem.server.master.properties.UpgradeRecoveryInfo;

/**
 * This class is the data structure used to generate the command for recovering the upgrade server.
 */

public class RecoverUpgradedServerCommand extends Command{
	static final long serialVersionUID = 3803247864327571312L;
	
	UpgradeRecoveryInfo info = null;
	
	/**
	 * Creates this command.
	 */
	public RecoverUpgradedServerCommand(){
		super("recover upgraded server");
	}
	
	/**
	 * Creates this command.
	 * 
	 * @param info the information of upgrade recovery
	 */
	public RecoverUpgradedServerCommand(UpgradeRecoveryInfo info){
		// Runs the no-argument constructor first so the command name is set before info is stored.
		this();
		this.info = info;
	}
	
	/**
	 * Gets the upgrade recovery information.
	 * 
	 * @return the upgrade recovery information
	 */
	public UpgradeRecoveryInfo getUpgradeRecoveryInfo(){
		return this.info;
	}
	
	/**
	 * Checks if the upgrade recovery information is set.
	 * 
	 * @return true if the upgrade recovery information exists, false otherwise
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
