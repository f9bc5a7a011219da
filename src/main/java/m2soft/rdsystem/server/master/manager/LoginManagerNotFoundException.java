/*
 * Checked exception that carries only a message, which is handed to Exception so getMessage()
 * returns it.
 */
package m2soft.rdsystem.server.master.manager;

public class LoginManagerNotFoundException
  extends Exception
{

  public LoginManagerNotFoundException(String s)
  {
    super(s);
  }

  static final long serialVersionUID = 233108159630272482L;
}
