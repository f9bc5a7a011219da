/*
 * Report security command made of a name and an optional payload object, both handed unchanged to
 * SyncObjectCommand.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the report security manager.</b> <br>
 ******************************************************************************/
public class ReportSecuritySyncCommand extends SyncObjectCommand
{
	static final long serialVersionUID = -7787125826095373790L;

	public ReportSecuritySyncCommand(String cmd)
  {
    // The one-argument form passes a null payload, for commands that need only a name.
    super(cmd, null);
  }

	public ReportSecuritySyncCommand(String cmd, Object obj)
  {
    super(cmd, obj);
  }

}
