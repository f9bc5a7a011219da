package m2soft.rdsystem.server.master.properties;

/**
 * getMessage is abstract, so each subclass must supply its own message text rather than rely on
 * Exception's.
 */
public abstract class PropertiesException extends Exception {
	static final long serialVersionUID = -6105005603075867621L;

	/**
	 * 
	 * @return properties exception message
	 */
	public abstract String getMessage();
	/**
	 * Properties Exception 관련 ERROR path.
	 * @return String array list.( few)
	 */
	public abstract String[] getErrorKeyList();
}
