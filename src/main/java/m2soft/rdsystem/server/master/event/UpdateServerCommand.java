/*
 * Command with the fixed name "update server"; it takes no arguments and carries nothing beyond
 * that name.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Updates server.</b> <br>
 ******************************************************************************/
public class UpdateServerCommand extends Command
{
	static final long serialVersionUID = 8600247262554041302L;

  public UpdateServerCommand()
  {
    super("update server");
  }

}
