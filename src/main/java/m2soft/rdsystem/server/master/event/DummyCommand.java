package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Keep-alive command; the service answers it with an empty string.</b> <br>
 ******************************************************************************/
public class DummyCommand extends SyncCommand
{
	static final long serialVersionUID = 5570813437307456032L;

  public DummyCommand()
  {
    super("dummy");
  }

}
