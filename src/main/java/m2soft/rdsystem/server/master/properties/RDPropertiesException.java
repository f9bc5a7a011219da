/*
 * Carries a message and the list of property keys that failed; the one-argument constructor
 * supplies an empty array, so that path never yields a null key list.
 */
package m2soft.rdsystem.server.master.properties;

public class RDPropertiesException extends PropertiesException {
	static final long serialVersionUID = -3746787324548550462L;

	String message = null;
	String[] errorKeyList = null;
	
	public RDPropertiesException(String message, String[] errorKeyList) {
		this.message = message;
		this.errorKeyList = errorKeyList;
	}

	public RDPropertiesException(String message) {
		this.message = message;
		this.errorKeyList = new String[0];
	}
	
	public String getMessage(){
		return message;
	}
	
	public String[] getErrorKeyList(){
		return errorKeyList;
	}
}
