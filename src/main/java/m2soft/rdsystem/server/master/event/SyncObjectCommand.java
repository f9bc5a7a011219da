package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Used for synchronization during commands.</b> <br>
 ******************************************************************************/
public class SyncObjectCommand extends SyncCommand
{
	static final long serialVersionUID = -8391760650839394563L;              // Serial id.
	String cmd = null;							// Command
  Object object = null;						// Object

  public SyncObjectCommand(String cmd, 		  	// Initialise object
                           Object object)     // using the command
  {                                           // string/object
    super(cmd);
    // Stored here as well as in super, so toString can read it directly.
    this.cmd = cmd;
    this.object = object;
  }

  public Object getObject()                   // Get object.
  {
	  return object;
  }

  public void setObject(Object object)		// Set object.
  {
    this.object = object;
  }

  // Converts object to string using command as the first part and 
  // the object string as the second part, separated by a :.
  
  public String toString()					 
  {
	  String s = null;
	  // A null object prints as the text "null". For example, cmd "save" gives "save: null".
	  if (object == null) 
	  {
		  s = cmd + ": " + "null";
	  }
	  else         
	  {
		  // For example, cmd "load" with an object whose toString is "x" gives "load: x".
		  s = cmd + ": " + object.toString();
	  }
	  return s;
  }	  
}
