package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the log manager; oneday is the day asked for.</b> <br>
 ******************************************************************************/
public class LogSyncCommand extends SyncCommand
{
	static final long serialVersionUID = -1880452624811860787L;
	int oneday = 0;

  public LogSyncCommand(String cmd)
  {
    super(cmd);
  }

  public LogSyncCommand(String cmd, int oneday)
  {
    super(cmd);
    this.oneday = oneday;
  }

  public int getOneday()
  {
    return oneday;
  }

}
