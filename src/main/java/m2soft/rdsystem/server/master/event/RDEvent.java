package m2soft.rdsystem.server.master.event;

import java.util.EventObject;

/*******************************************************************************
 * <b>Base of every event sent from the master service to the proxy.</b> <br>
 ******************************************************************************/
public class RDEvent extends EventObject
{
	static final long serialVersionUID = -2960465735125745146L;	// Serial id

  public RDEvent(Object src)
  {
    super(src);
  }
}
