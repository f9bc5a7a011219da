/*
 * Base command for synchronization messages, passing its name straight to Command;
 * ScheduleSyncCommand, SessionSyncCommand, UpdateCacheFileCommand and UpdateCacheOptionCommand
 * extend it.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Used for synchronization during commands.</b> <br>
 ******************************************************************************/
public class SyncCommand extends Command
{
	static final long serialVersionUID = -6465297064295993241L;  // Serial id.

  public SyncCommand(String commandName)
  {
    super(commandName);
  }

}
