package m2soft.rdsystem.server.master.event;

/**
 * This class is the data structure used to generate the command for upgrading the server.
 */

public class UpgradeServerCommand extends Command{

	static final long serialVersionUID = 8600247262554041301L;

	/**
	 * Creates this command.
	 */
	public UpgradeServerCommand(){
		// Every instance carries this same fixed command name.
		super("upgrade server");
	}
	
}
