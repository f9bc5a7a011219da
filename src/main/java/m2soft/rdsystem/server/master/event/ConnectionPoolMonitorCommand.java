/*
 * Asks for connection pool monitoring to start or stop. The flag is kept twice: as text in the
 * command name and in a field read through isStart.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Connection pool monitoring command.</b> <br>
 ******************************************************************************/
public class ConnectionPoolMonitorCommand extends Command
{
	static final long serialVersionUID = 5367270466178418221L;		// Serial id
	boolean start = false;

  public ConnectionPoolMonitorCommand(boolean start)
  {
    // The name ends in the flag as text, so true gives "connectionPool true" and false gives
    // "connectionPool false".
    super("connectionPool " + String.valueOf(start));
    this.start = start;
  }

  public boolean isStart()
  {
    return start;
  }

}
