/*
 * Carries a text message from its source to backup listeners. The message is fixed at construction
 * and returned as is by toString, so a null message yields null.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Displays backup event.</b> <br>
 ******************************************************************************/
public class BackupEvent extends RDEvent
{
	static final long serialVersionUID = 4387221650938216533L;	// Serial id
	private String msg;											// String

  public BackupEvent(Object src, String msg)
  {
    super(src);
    this.msg = msg;
  }

  public String toString()
  {
    return msg;
  }

}
