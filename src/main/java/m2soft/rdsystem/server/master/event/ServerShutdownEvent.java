package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Event to show whether server was shut down.</b> <br>
 ******************************************************************************/
public class ServerShutdownEvent extends RDEvent
{
	static final long serialVersionUID = 5218491554945005072L;

  /**
   * Carries nothing beyond its source. The event type itself signals the shutdown.
   */
  public ServerShutdownEvent(Object src)
  {
    super(src);
  }

}
