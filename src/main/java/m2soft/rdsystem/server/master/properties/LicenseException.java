package m2soft.rdsystem.server.master.properties;

/**
 * getMessage returns the message given to the constructor. Exception's own detail message is left
 * unset.
 */
public class LicenseException extends PropertiesException {
	static final long serialVersionUID = -5677470264350777440L;
	/**
	 * @uml.property  name="message"
	 */
	String message = null;
	/**
	 * 라이센스 관련 ERROR path.
	 * 
	 * @uml.property  name="errorKeyList"
	 */
	String[] errorKeyList = null;
	
	
	public LicenseException(String message) {
		this.message = message;
	}

	

	/**
	 * @return  the message
	 * @uml.property  name="message"
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return  the errorKeyList
	 * @uml.property  name="errorKeyList"
	 */
	public String[] getErrorKeyList() {
		return errorKeyList;
	}
	
	

}
