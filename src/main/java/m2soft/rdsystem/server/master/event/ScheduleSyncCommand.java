/*
 * Sync command passing its name to SyncCommand with an optional payload; getObject returns null
 * when built with the name alone.
 */
package m2soft.rdsystem.server.master.event;

public class ScheduleSyncCommand extends SyncCommand
{
	static final long serialVersionUID = -2462891482504042625L;  // Serial id

	Object object = null;

	public ScheduleSyncCommand(String cmd)
  {
    super(cmd);
  }

	public ScheduleSyncCommand(String cmd, Object obj)
  {
    super(cmd);
    this.object = obj;
  }

	public Object getObject()
	{
	  return object;
	}

}
