package m2soft.rdsystem.server.master.properties;

/**
 * getMessage returns the message field, not Exception's own detail message, which these
 * constructors never set.
 */
public class KeyNotFoundException extends Exception {
	static final long serialVersionUID = 8796148627192645159L;
	/**
	 * @uml.property  name="propertiesFileName"
	 */
	String propertiesFileName = "";
	/**
	 * @uml.property  name="key"
	 */
	String key = "";
	/**
	 * @uml.property  name="message"
	 */
	String message = "";
	
	/**
	 * Leaves the file name, key and message as empty strings, so the getters return "" rather than
	 * null.
	 */
	public KeyNotFoundException(){
	}
	
	public KeyNotFoundException(String propertiesFileName, String key, String message){
		this.propertiesFileName = propertiesFileName;
		this.key = key;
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
	 * @param key  the key to set
	 * @uml.property  name="key"
	 */
	public void setKey(String key) {
		this.key = key;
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
	 * @return  the key
	 * @uml.property  name="key"
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @return  the message
	 * @uml.property  name="message"
	 */
	public String getMessage() {
		return message;
	}
	
	
}
