package m2soft.rdsystem.server.master.event;

/**
 * This interface is to implement the upgrade listener.
 */

public interface UpgradeListener {
	/**
	 * Catches the server upgrade information when it is generated.
	 * 
	 * @param e the upgrade event
	 * @throws Exception
	 */
	public void upgraded(UpgradeEvent e) throws Exception;
	
}
