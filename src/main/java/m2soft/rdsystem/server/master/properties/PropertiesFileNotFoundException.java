package m2soft.rdsystem.server.master.properties;

import java.io.FileNotFoundException;

/**
 * getMessage returns its own field, so the no-argument constructor yields an empty message, not
 * null. The superclass is never given a message.
 */
public class PropertiesFileNotFoundException extends FileNotFoundException{
	static final long serialVersionUID = -8106454553746756257L;
	/**
	 * @uml.property  name="propertiesFileName"
	 */
	String propertiesFileName = "";
	/**
	 * @uml.property  name="message"
	 */
	String message = "";
	
	public PropertiesFileNotFoundException(){
		//default ctor.
	}
	public PropertiesFileNotFoundException(String propertiesFileName, String message){
		this.propertiesFileName = propertiesFileName;
		this.message = message;
	}
	/**
	 * @param propertiesFileName  the propertiesFileName to set
	 * @uml.property  name="propertiesFileName"
	 */
	public void setPropertiesFileName(String propertiesFileName) {
		this.propertiesFileName = propertiesFileName;
	}
	/**
	 * @param message  the message to set
	 * @uml.property  name="message"
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @return  the propertiesFileName
	 * @uml.property  name="propertiesFileName"
	 */
	public String getPropertiesFileName() {
		return propertiesFileName;
	}
	/**
	 * @return  the message
	 * @uml.property  name="message"
	 */
	public String getMessage() {
		return message;
	}
	
	
}
