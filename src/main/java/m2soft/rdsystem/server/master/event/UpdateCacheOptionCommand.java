/*
 * Sync command for cache options. The no-argument form uses the name "update cache option" and no
 * table; the other takes a name and a Hashtable, which getObj returns typed as Object.
 */
package m2soft.rdsystem.server.master.event;

import java.util.Hashtable;

/*******************************************************************************
 * <b>Cache file update option.</b> <br>
 ******************************************************************************/
public class UpdateCacheOptionCommand extends SyncCommand
{

  static final long serialVersionUID = 2122185593181271074L; // Serial id.
  Hashtable obj = null;

  /** Update cache option.  */
  public UpdateCacheOptionCommand()
  {
    super("update cache option");
  }

  public UpdateCacheOptionCommand(String commandName, Hashtable obj)
  {
    super(commandName);
    this.obj = obj;
  }

  public Object getObj()
  {
    return obj;
  }

  public static void main(String[] args)
  {
  }
}
