package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Event carrying a string.</b> <br>
 ******************************************************************************/
public class StringEvent extends RDEvent
{

  static final long serialVersionUID = -5733675317830332990L;	// Serial id
  String s = null;												// String

  public StringEvent(Object src, String s)
  {
    super(src);
    this.s = s;
  }

  /** Returns the string. */
  public String getString()
  {
    return s;
  }

  /** Returns the string. */
  public String toString()
  {
    // The carried text has no prefix, so printing the event prints exactly s. This returns null
    // when s is null.
    return s;
  }
}
