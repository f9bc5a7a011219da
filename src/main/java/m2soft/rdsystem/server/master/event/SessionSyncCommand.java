/*
 * Session sync command: the name goes to SyncCommand and an optional payload is kept, with
 * getObject returning null for the one-argument form.
 */
package m2soft.rdsystem.server.master.event;

public class SessionSyncCommand extends SyncCommand
{
	static final long serialVersionUID = 8292881094134009762L;

	Object object = null;

	public SessionSyncCommand(String cmd)
  {
    super(cmd);
  }

	public SessionSyncCommand(String cmd, Object obj)
  {
    super(cmd);
    this.object = obj;
  }

	public Object getObject()
	{
	  return object;
	}

}
