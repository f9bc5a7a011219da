package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * DB 연결 정보 (MySQL, Oracle, ...)
 */
public class DBUnitProperties implements Serializable {
	/**
	 * Has no equals or hashCode, so collections compare instances by identity.
	 * DBProperties.removeDBUnitProperties relies on this.
	 */
	static final long serialVersionUID = 4987913504145246503L;
	String dbServiceName = null;
	String user = null;
	String password = null;
	String connectionUrl = null;
	/**
	 * Both constructors assign charset, so this default never survives construction, and the
	 * one-argument constructor leaves it null.
	 */
	String charset = "euc-kr";
	String errorMsg = null;
	String driverClassName = null;
	/**
	 * The timeout in seconds is kept as an unparsed string.
	 */
	String timeout = null;
	/**
	 * Meaningful only for pooled connections, and 0 when unset.
	 */
	int maxConnection = 0;
	int cachedConns = 0;
	
	/**
	 * isConnected and errorMsg report connection status rather than configuration.
	 */
	boolean isConnected = false;
		
	public String toString(){
		StringBuffer sb=new StringBuffer();
		// The password prints as "****" whatever its value, or as null when unset. Every other
		// field, the URL included, prints as stored.
		sb.append("dbServiceName="+dbServiceName+", driverClassName="+driverClassName+
				", user="+user+", password="+(password==null ? null : "****")+", connectionUrl="+connectionUrl+
				", charset="+charset+", errorMsg="+errorMsg+", maxConnection="+maxConnection+
				", cachedConn="+cachedConns+", isConnected="+isConnected+", timeout="+timeout);
		return sb.toString();
	}
	
	/**
	 * DB 연결 정보 (MySQL, Oracle, ...)
	 * 
	 * @param dbServiceName 연결하고자 하는 DB Service 명칭
	 */
	public DBUnitProperties(String dbServiceName){
		// Every other field becomes null, 0 or false. The null charset replaces the "euc-kr"
		// initializer, so getCharacterEncoding returns null here.
		this(dbServiceName, null, null, null, null, null, null, 0, 0, false, null);
	}
	
	/**
	 * DB 연결 정보 (MySQL, Oracle, ...)
	 * 
	 * @param dbServiceName Database Service 명칭
	 * @param driverClassName Database Driver 명칭
	 * @param user
	 * @param password
	 * @param connectionUrl
	 * @param charset
	 * @param errorMsg
	 * @param maxConnection
	 * @param cachedConns
	 * @param isConnected
	 * @param timeout
	 */
	public DBUnitProperties(String dbServiceName, String driverClassName,
			String user, String password, String connectionUrl, String charset, 
			String errorMsg, int maxConnection, int cachedConns, boolean isConnected, String timeout){
		// Arguments are stored as given without validation, so a null charset or timeout stays
		// null.
		this.dbServiceName = dbServiceName;
		this.driverClassName = driverClassName;
		this.user = user;
		this.password = password;
		this.connectionUrl = connectionUrl;
		this.charset = charset;
		this.errorMsg = errorMsg;
		this.maxConnection = maxConnection;
		this.cachedConns = cachedConns;
		this.isConnected = isConnected;
		this.timeout = timeout;
	}
	
	/**
	 * DB Service 명칭 Return
	 * 
	 * @return DB Service 명칭
	 */
	public String getDBServiceName(){
		return dbServiceName;
	}

	/**
	 * DB Service 명칭 설정
	 * 
	 * @param dbServiceName DB Service 명칭
	 */
	public void setDBServiceName(String dbServiceName){
		this.dbServiceName = dbServiceName;
	}
	
	/**
	 * Driver명칭 Return
	 * 
	 * @return Driver명칭
	 */
	public String getDriverClassName(){
		return driverClassName;
	}
	
	/**
	 * Driver명칭 설정
	 * 
	 * @param driverClassName Driver명칭
	 */
	public void setDriverClassName(String driverClassName){
		this.driverClassName = driverClassName;
	}
	
	/**
	 * ConnectionURL 설정
	 * 
	 * @param url ConnectionURL
	 */
	public void setConnectionUrl(String url){
		this.connectionUrl = url;
	}
	
	/**
	 * ConnectionURL Return
	 * 
	 * @return ConnectionURL
	 */
	public String getConnectionUrl(){
		return connectionUrl;
	}
	
	/**
	 * 계정명 설정
	 * 
	 * @param user 계정명
	 */
	public void setUser(String user){
		this.user = user;
	}
	
	/**
	 * 계정명 Return
	 * 
	 * @return 계정명
	 */
	public String getUser(){
		return user;
	} 
	
	/**
	 * Password 설정
	 * 
	 * @param password Password
	 */
	public void setPassword(String password){
		this.password = password;
	}
	
	/**
	 * Password Return
	 * 
	 * @return Password
	 */
	public String getPassword(){
		return password;
	}
	
	/**
	 * Max Connection 설정 (pool일때만 설정)
	 * 
	 * @param maxConnection pool MaxConnection
	 */
	public void setMaxConnection(int maxConnection){
		this.maxConnection = maxConnection;
	}
	
	/**
	 * Max Connection Return (pool일때만 설정)
	 * 
	 * @return pool MaxConnection
	 */
	public int getMaxConnection(){
		return maxConnection;
	}
	
	/**
	 * Character 설정 (euc-kr, utf-8, ...)
	 * 
	 * @param charset  Character
	 */
	public void setCharacterEncoding(String charset){
		this.charset = charset;
	}
	
	/**
	 * Character Return (euc-kr, utf-8, ...)
	 * 
	 * @return Character
	 */
	public String getCharacterEncoding(){
		return charset;
	}
	
	/**
	 * Error Message 설정 (connected or not)
	 * 
	 * @param errorMsg 연결상태 메세지
	 */
	public void setErrorMsg(String errorMsg){
		this.errorMsg = errorMsg;
	}
	
	/**
	 * Error Message Return (connected or not)
	 * 
	 * @return 연결상태 메세지
	 */
	public String getErrorMsg(){
		return errorMsg;
	}
	
	/**
	 * Cached Connection 설정 (pool only)
	 * 
	 * @param cachedConns pool CachedConnection
	 */
	public void setCachedConns(int cachedConns){
		this.cachedConns = cachedConns;
	}
	
	/**
	 * Cached Connection Return (pool only)
	 * 
	 * @return pool CachedConnection
	 */
	public int getCachedConns(){
		return cachedConns;
	}
	
	/**
	 * Db Connection 설정
	 * 
	 * @param isConnected DB Connection
	 */
	public void setConnected(boolean isConnected){
		this.isConnected = isConnected;
	}	
	
	/**
	 * 현재 DB Connection Return
	 * 
	 * @return DB Connection
	 */
	public boolean isConnected(){
		return isConnected;
	}
	
	/**
	 * 연결 시간(초) 설정
	 * 
	 * @param timeout 연결시간(초)
	 */
	public void setTimeout(String timeout){
		this.timeout = timeout;
	}
	
	/**
	 * 연결 시간(초) Return
	 * 
	 * @return 연결시간(초)
	 */
	public String getTimeout(){
		return timeout;
	}
}
