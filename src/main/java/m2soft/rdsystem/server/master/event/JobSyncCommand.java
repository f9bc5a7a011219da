/*
 * Job command made of a name and an optional payload object, both passed unchanged to
 * SyncObjectCommand.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the job manager.</b> <br>
 ******************************************************************************/
public class JobSyncCommand extends SyncObjectCommand
{
	static final long serialVersionUID = 7129180917484009093L;

	public JobSyncCommand(String cmd)
  {
    // This constructor uses a null payload for commands that carry only a name.
    super(cmd, null);
  }

	public JobSyncCommand(String cmd, Object obj)
  {
    super(cmd, obj);
  }

}
