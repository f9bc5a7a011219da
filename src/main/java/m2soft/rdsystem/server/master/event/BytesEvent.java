package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Event carrying a byte[] value read from the event stream.</b> <br>
 ******************************************************************************/
public class BytesEvent extends RDEvent
{
  static final long serialVersionUID = -5108617350553014553L;	// Serial id
  byte[] bytes;

  public BytesEvent(Object src, byte[] bytes)
  {
    super(src);
    this.bytes = bytes;
  }
}
