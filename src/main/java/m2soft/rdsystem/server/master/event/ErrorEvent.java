/*
 * Carries an error message from its source to error listeners. The message is fixed at
 * construction and returned as is by toString, so a null message yields null.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Displays error event.</b> <br>
 ******************************************************************************/
public class ErrorEvent extends RDEvent
{
	static final long serialVersionUID = -3027475164829936110L;	// Serial id
	private String msg;											// String

  public ErrorEvent(Object src, String msg)
  {
    super(src);
    this.msg = msg;
  }

  public String toString()
  {
    return msg;
  }

}
