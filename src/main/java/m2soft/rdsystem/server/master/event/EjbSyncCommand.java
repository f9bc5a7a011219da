/*
 * Named command with three optional string fields that are set after construction through setters.
 * All three start as null, so readers must expect null when a setter was not called before
 * sending.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Command for the EJB manager.</b> <br>
 ******************************************************************************/
public class EjbSyncCommand extends SyncCommand
{
	static final long serialVersionUID = 6022547431637419003L;
	String ejbName = null;
	String method_name = null;
	String rdmethod_name = null;

  /**
   * Only the command name goes to the base class; the other fields are filled in later by setters.
   */
  public EjbSyncCommand(String cmd)
  {
    super(cmd);
  }

  public String getEjbName()
  {
    return ejbName;
  }

  public void setEjbName(String ejbName)
  {
    this.ejbName = ejbName;
  }

  public String getMethod_name()
  {
    return method_name;
  }

  public void setMethod_name(String method_name)
  {
    this.method_name = method_name;
  }

  public String getRdmethod_name()
  {
    return rdmethod_name;
  }

  public void setRdmethod_name(String rdmethod_name)
  {
    this.rdmethod_name = rdmethod_name;
  }

}
