/*
 * Command with the fixed name "rollback server" that also carries a directory name. The directory
 * name is fixed at construction, read back through getDirName, and may be null.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Rolls the server back to a backup directory.</b> <br>
 ******************************************************************************/
public class RollbackServerCommand extends Command
{
	static final long serialVersionUID = 1480305914567284095L;
	String dirName = null;

  public RollbackServerCommand(String dirName)
  {
    super("rollback server");
    this.dirName = dirName;
  }

  public String getDirName()
  {
    return dirName;
  }

}
