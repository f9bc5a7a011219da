/*
 * Command carrying a start or stop flag for user status. Its name is "userStatus " plus the flag,
 * for example "userStatus true" for start, and isStop is simply the negation of isStart.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>User status command.</b> <br>
 ******************************************************************************/
public class UserStatusCommand extends Command
{
	static final long serialVersionUID = 6143498505283332048L;		// Serial id
	long interval = 0L;
	boolean start = false;

  public UserStatusCommand(boolean start)
  {
    super("userStatus " + String.valueOf(start));
    this.start = start;
  }

  public boolean isStart()
  {
    return start;
  }

  public boolean isStop()
  {
    return ! start;
  }

}
