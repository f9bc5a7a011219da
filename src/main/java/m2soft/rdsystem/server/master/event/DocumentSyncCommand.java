/*
 * Document command made of a name and an optional payload object, both handed unchanged to
 * SyncObjectCommand.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the document manager.</b> <br>
 ******************************************************************************/
public class DocumentSyncCommand extends SyncObjectCommand
{
	static final long serialVersionUID = -4464396282307003212L;

	public DocumentSyncCommand(String cmd)
  {
    // The one-argument form passes a null payload, for commands that need only a name.
    super(cmd, null);
  }

	public DocumentSyncCommand(String cmd, Object obj)
  {
    super(cmd, obj);
  }

}
