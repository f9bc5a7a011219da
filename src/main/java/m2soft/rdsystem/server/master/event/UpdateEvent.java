package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Displays update event.</b> <br>
 ******************************************************************************/
public class UpdateEvent extends RDEvent
{
	static final long serialVersionUID = 7912399191260697384L;	// Serial id
	private String msg;											// String

  /** Update event using the string. */
  public UpdateEvent(Object src, String msg)
  {
    super(src);
    this.msg = msg;
  }

  /** Get message for update. **/
  public String getMsg()
  {
    return msg;
  }

  /** Converts the update message to string.  */
  public String toString()
  {
    // Returns only the message, leaving out the source. The result is null when msg was null.
    return msg;
  }

}
