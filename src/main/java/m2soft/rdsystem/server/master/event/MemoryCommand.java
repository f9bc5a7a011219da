/*
 * Starts or stops memory monitoring. The flag is fixed at construction and also appears in the
 * name. The interval is an optional value set afterwards.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Memory monitoring command.</b> <br>
 ******************************************************************************/
public class MemoryCommand extends Command
{
	static final long serialVersionUID = -4925350380384069560L;		// Serial id
	/**
	 * Stays 0 unless setInterval is called before the command is sent.
	 */
	long interval = 0L;
	boolean start = false;

  public MemoryCommand(boolean start)
  {
    super("memory " + String.valueOf(start));
    this.start = start;
  }

  public boolean isStart()
  {
    return start;
  }

  /**
   * Always the negation of isStart, since both read the same flag.
   */
  public boolean isStop()
  {
    return ! start;
  }

  public long getInterval()
  {
    return interval;
  }

  public void setInterval(long interval)
  {
    this.interval = interval;
  }

}
