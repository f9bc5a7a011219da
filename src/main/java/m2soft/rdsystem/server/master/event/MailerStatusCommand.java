/*
 * Asks for mailer status reporting to start or stop. The flag is stored in a field read by isStart
 * and also as text in the command name.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Mailer status command.</b> <br>
 ******************************************************************************/
public class MailerStatusCommand extends Command
{
	static final long serialVersionUID = -1193837613606582431L;		// Serial id
	boolean start = false;

  public MailerStatusCommand(boolean start)
  {
    // Example: true gives the name "mailerStatus true", and false gives "mailerStatus false".
    super("mailerStatus " + String.valueOf(start));
    this.start = start;
  }

  public boolean isStart()
  {
    return start;
  }

}
