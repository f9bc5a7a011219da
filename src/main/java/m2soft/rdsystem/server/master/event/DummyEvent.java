package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Keep-alive packet of the event stream; not passed to listeners.</b> <br>
 ******************************************************************************/
public class DummyEvent extends RDEvent
{
	static final long serialVersionUID = 7021570436659432402L;	// Serial id

  public DummyEvent()
  {
    super("dummy");
  }
}
