package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Event sent when the service has no master manager for a command.</b> <br>
 ******************************************************************************/
public class ManagerNotFoundEvent extends RDEvent
{
	static final long serialVersionUID = -8135540436790346651L;	// Serial id

  public ManagerNotFoundEvent(Object src)
  {
    super(src);
  }
}
