/*
 * Asks for schedule status reporting to start or stop. The flag is kept in a field read by isStart
 * and also as text in the command name.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Schedule status command.</b> <br>
 ******************************************************************************/
public class ScheduleStatusCommand extends Command
{
	static final long serialVersionUID = 8911806624624466003L;		// Serial id
	boolean start = false;

  public ScheduleStatusCommand(boolean start)
  {
    // Example: true gives the name "scheduleStatus true"; false gives "scheduleStatus false".
    super("scheduleStatus " + String.valueOf(start));
    this.start = start;
  }

  public boolean isStart()
  {
    return start;
  }

}
