package m2soft.rdsystem.server.master.properties;

public class DBPropertiesException extends PropertiesException {
	static final long serialVersionUID = -1029379683289589315L;
	String message = null;
	String error_key_list[] = null;
	
	/**
	 * DBPropertiesException 생성자
	 * 
	 * @param message 예외메세지
	 */
	public DBPropertiesException(String message) {
		this.message = message;
		// Uses an empty array rather than null, so getErrorKeyList is non-null after this
		// constructor. The two-argument one stores whatever it receives, null included.
		this.error_key_list = new String[0];
	}

	/**
	 * DBPropertiesException 생성자
	 * 
	 * @param message 예외메세지
	 * @param error_key_list 에러발생한 Unit 의 키값(Service명)
	 */
	public DBPropertiesException(String message, String error_key_list[]) {
		this.message = message;
		this.error_key_list = error_key_list;
	}

	/**
	 * 예외메세지 Return
	 * 
	 * @return 예외메세지
	 */
	public String getMessage(){
		// Returns this class's own field instead of the superclass message.
		return message;
	}

	/**
	 * 에러발생한 Unit 의 키값(Service명) Return
	 * 
	 * @return 에러발생한 Unit 의 키값(Service명)
	 */
	public String[] getErrorKeyList() {
		return error_key_list;
	}
}
