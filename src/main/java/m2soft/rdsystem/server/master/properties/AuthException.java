package m2soft.rdsystem.server.master.properties;

/**
 * Carries either a message, a list of failing unit keys, or both. Whichever constructor is not
 * given a value leaves that field null.
 */
public class AuthException extends PropertiesException {
	static final long serialVersionUID = -6568564746383230942L;
	String message = null;
	String error_key_list[] = null;
	
	/**
	 * AuthException 생성자
	 * 
	 * @param message 예외메세지
	 */
	public AuthException(String message){
		this.message = message;
	}
	
	/**
	 * AuthException 생성자
	 * 
	 * @param error_key_list 에러발생한 Unit 의 키값(id|password의 조합)
	 */
	public AuthException(String error_key_list[]){
		this.error_key_list = error_key_list;
	}
	
	
	/**
	 * AuthException 생성자
	 * 
	 * @param message 예외메세지
	 * @param error_key_list 에러발생한 Unit 의 키값(id|password의 조합)
	 */
	public AuthException(String message, String error_key_list[]){
		this.message = message;
		this.error_key_list = error_key_list;
	}
	
	
	/**
	 * 예외메세지 Return
	 * 
	 * @return 예외메세지
	 */
	public String getMessage(){
		// Returns this class's own field, not the superclass message, so an exception built from a
		// key list alone reports null here.
		return message;
	}

	/**
	 * Return 에러발생한 Unit 의 키값(id|password의 조합)
	 * 
	 * @return 에러발생한 Unit 의 키값(id|password의 조합)
	 */
	public String[] getErrorKeyList() {
		return error_key_list;
	}
	
	/**
	 * 검사出错的key列表中是否包含指定key(主要是ID和密码)
	 * 
	 * @param key 搜索key
	 * 
	 * @return 包含时为true
	 */
	public boolean containsKey(String key) {
		// Only the message-only constructor leaves the list null, and that case matches nothing.
		// Null entries in the list never match, but a null key throws once the list is non-empty.
		if(error_key_list == null) return false;
		
		for(int i = 0; i < error_key_list.length; i++) {
			String error_key = error_key_list[i];
			if(key.equals(error_key))return true;
		}
		return false;
	}
	
	/**
	 * ID 가 중복되었는지 확인
	 * 
	 * @return ID 가 중복되면 true
	 */
	public boolean hasID() {
		return containsKey("id");
	}
	
	/**
	 * PASSWORD 가 중복되었는지 확인
	 * 
	 * @return PASSWORD 가 중복되면 true
	 */
	public boolean hasPassword() {
		return containsKey("password");
	}
	
}
