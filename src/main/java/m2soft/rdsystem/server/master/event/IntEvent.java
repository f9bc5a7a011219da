package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Event carrying a int value read from the event stream.</b> <br>
 ******************************************************************************/
public class IntEvent extends RDEvent
{
  static final long serialVersionUID = 6639471946270163320L;	// Serial id
  int value;

  public IntEvent(Object src, int value)
  {
    super(src);
    this.value = value;
  }
}
