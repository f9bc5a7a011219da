package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Event carrying a long value read from the event stream.</b> <br>
 ******************************************************************************/
public class LongEvent extends RDEvent
{
  static final long serialVersionUID = -1453061788512405766L;	// Serial id
  long value;

  public LongEvent(Object src, long value)
  {
    super(src);
    this.value = value;
  }
}
