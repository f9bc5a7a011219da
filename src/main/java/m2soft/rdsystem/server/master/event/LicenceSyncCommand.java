/*
 * Licence command that holds nothing but its name. The string given to the constructor is passed
 * straight to SyncCommand without being checked.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the licence manager.</b> <br>
 ******************************************************************************/
public class LicenceSyncCommand extends SyncCommand
{
	static final long serialVersionUID = -1706263549286377404L;

  public LicenceSyncCommand(String cmd)
  {
    super(cmd);
  }

}
