/*
 * Builds a command with the fixed name "exit" and no other data. The base class stores that name
 * and returns it from toString.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Ends the service of the client.</b> <br>
 ******************************************************************************/
public class ExitCommand extends Command
{
	static final long serialVersionUID = 2709384715375437214L;

  public ExitCommand()
  {
    super("exit");
  }

}
