/*
 * Schedule file command made of a name and an optional payload object, both handed unchanged to
 * SyncObjectCommand.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the schedule file manager.</b> <br>
 ******************************************************************************/
public class ScheduleFileSyncCommand extends SyncObjectCommand
{
	static final long serialVersionUID = 3196513916590124421L;

	public ScheduleFileSyncCommand(String cmd)
  {
    // The one-argument form passes a null payload, for commands that need only a name.
    super(cmd, null);
  }

	public ScheduleFileSyncCommand(String cmd, Object obj)
  {
    super(cmd, obj);
  }

}
