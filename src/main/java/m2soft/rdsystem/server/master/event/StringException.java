package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Exception carrying a string message.</b> <br>
 ******************************************************************************/
public class StringException extends Exception
{
	static final long serialVersionUID = -4825114672404485991L;  // Serial id
	String string = null;

  public StringException(String s)
  {
    super(s);
    // Holds the same value as getMessage(), kept in its own field so getString can return it
    // directly.
    string = s;
  }

  /** Returns the message string.  */
  public String getString()
  {
    return string;
  }

}
