/*
 * Serializable reply to a sync operation: ok reports success and object holds an optional result.
 * The one-argument constructor leaves object null; setObject may attach or replace it later, while
 * ok has no setter and stays as constructed.
 */
package m2soft.rdsystem.server.master.event;

import java.io.Serializable;

/*******************************************************************************
 * <b>Event displays whether synchronization was successful.</b> <br>
 ******************************************************************************/
public class SyncResult implements Serializable
{
	static final long serialVersionUID = -8079674159464430809L;  // Serial id

	boolean ok = true;
  Object object = null;

  public SyncResult(boolean ok)
  {
    this.ok = ok;
  }

  public SyncResult(boolean ok, Object object)
  {
    this.ok = ok;
    this.object = object;
  }

  public boolean isOK()
  {
    return ok;
  }

  public Object getObject()
  {
    return object;
  }

  public void setObject(Object object)
  {
    this.object = object;
  }


}
