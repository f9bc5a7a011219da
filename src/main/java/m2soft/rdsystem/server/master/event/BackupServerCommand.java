/*
 * Builds a command with the fixed name "backup server" and no other data. The base class stores
 * that name and returns it from toString.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Backs up server.</b> <br>
 ******************************************************************************/
public class BackupServerCommand extends Command
{
	static final long serialVersionUID = -6002591283431000497L;

  public BackupServerCommand()
  {
    super("backup server");
  }

}
