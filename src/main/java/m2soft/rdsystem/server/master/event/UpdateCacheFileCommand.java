/*
 * Sync command for a cache file update. The one-argument form holds just a name and leaves the
 * payload null; the two-argument form also stores obj, which getObject returns unchanged.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Cache file update command.</b> <br>
 ******************************************************************************/
public class UpdateCacheFileCommand extends SyncCommand
{

  static final long serialVersionUID = -2332657361608358997L; // Serial id.
  Object obj = null;

  /** Update cache file  */
  public UpdateCacheFileCommand(String commandName)
  {
    super(commandName);
  }

  public UpdateCacheFileCommand(String commandName, Object obj)
  {
    super("update cache file");
    this.obj = obj;
  }

  public Object getObject()
  {
    return obj;
  }

  public static void main(String[] args)
  {

  }
}
