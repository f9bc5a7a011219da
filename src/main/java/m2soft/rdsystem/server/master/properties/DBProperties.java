package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * DB 연결 설정 정보
 */
public class DBProperties extends ReportDesignerProperties implements Serializable {

	static final long serialVersionUID = 2925458889037149949L;
	
	private String[] supportedDrivers = null;
	private Properties jdni_TesingResultSet = null;
	
	String drivers = null;
	String waspools = null;
	Vector<DBUnitProperties> units = new Vector<DBUnitProperties>();
	String deletedService = null;
	boolean immediatelyReload = false;
	int currentPooltype = 0;
	/**
	 * Starts false, so a new instance stores database passwords in ciphered form until told
	 * otherwise.
	 */
	boolean plainSaveMode;		
	
	public String toString(){
		StringBuffer sb=new StringBuffer();
		// Unit lines come from DBUnitProperties.toString, which masks the password but prints the
		// connection URL and user verbatim.
		sb.append("drivers="+drivers+", waspools="+waspools+", units_size="+units.size()+"\r\n");
		DBUnitProperties[] list=getDBUnits();
		for(int i=0; i<units.size(); i++) {
			DBUnitProperties unit = list[i];
			sb.append(unit.toString()+"\r\n");
		}
		return sb.toString();
	}
	
	/**
	 * DB 연결 설정 정보
	 */
	public DBProperties(){}
	
	/**
	 * DB 연결 설정 정보
	 * 
	 * @param drivers driver
	 * @param waspoolNames waspoolJNDI 명 
	 */
	public DBProperties(String drivers, String waspoolNames) {
		this.drivers = drivers;
		this.waspools = waspoolNames;
	}
	
	/**
	 * currentPooltype 설정
	 * 
	 * @param type currentPooltype
	 */
	public void setCurrentPoolType(int type){
		this.currentPooltype = type;
	}
	
	/**
	 * currentPooltype Return
	 * 
	 * @return currentPooltype
	 */
	public int getCurrentPoolType(){
		return currentPooltype;
	}
	
	/**
	 * JNDITestingResultSet 설정
	 * 
	 * @param prop JNDITestingResultSet
	 */
	public void setJNDITestingResultSet(Properties prop){
		this.jdni_TesingResultSet = prop;
	}
	
	/**
	 * JNDITestingResultSet Return
	 * 
	 * @return JNDITestingResultSet
	 */ 
	public Properties getJNDITestingResultSet(){
		return jdni_TesingResultSet;
	}
	
	/**
	 * DeletedServiceName 설정
	 * 
	 * @param name DeletedServiceName
	 */
	public void setDeletedServiceName(String name){
		this.deletedService = name;
	}
	
	/**
	 * DeletedServiceName return
	 * 
	 * @return DeletedServiceName
	 */
	public String getDeletedServiceName(){
		return deletedService;
	}
	
	/**
	 * DB 정보 Return
	 * 
	 * @return DB 정보
	 */
	public DBUnitProperties[] getDBUnits() {
		// Returns a snapshot array. Adding or removing units later does not change it, but the
		// unit objects are shared with this list.
		int size = units.size();
		DBUnitProperties [] list = new DBUnitProperties[size];
		for(int i = 0; i < size; i++) {
			list[i] = units.elementAt(i);
		}
		return list;
	}

	/**
	 * 지정된 index 에 해당하는 DB 정보 Return
	 * 
	 * @param index Index
	 * 
	 * @return DB 정보
	 */
	public DBUnitProperties getDBUnitProperties(int index) {
		// An index outside 0 to getDBUnitCount()-1 throws ArrayIndexOutOfBoundsException rather
		// than returning null.
		return units.elementAt(index);
	}
	
	/**
	 * DB 서비스명칭에 해당하는 DB 연결정보 Return
	 * 
    	 * @param serviceName DB서비스명칭
     	 *
     	 * @return DB 연결정보
    	 */
	public DBUnitProperties getDBUnitProperties(String serviceName) {
		// A linear scan in which the first unit with a matching service name wins when names
		// repeat. Returns null when nothing matches, and a stored unit whose service name is null
		// throws NullPointerException once the scan reaches it.
		for(int i = 0; i < units.size(); i++) {
			DBUnitProperties prop = units.elementAt(i);
			if(prop.getDBServiceName().equals(serviceName))return prop;
		}
		return null;
	}
	
	/**
	 * DBUnitProperties 추가
	 * 
	 * @param dbUnitProperties 추가하고자 하는 DB 정보
	 */
	public void addDBUnitProperties(DBUnitProperties dbUnitProperties) {
		units.addElement(dbUnitProperties);
	}

	/**
	 * DBUnitProperties 삭제
	 * 
	 * @param dbUnitProperties 삭제하고자 하는 DB 정보
	 */
	public void removeDBUnitProperties(DBUnitProperties dbUnitProperties) {
		// DBUnitProperties defines no equals, so only the same instance is removed. Just its first
		// occurrence goes, and an absent unit is a no-op.
		units.removeElement(dbUnitProperties);
	}
	
	/**
	 * DBUnitProperties 갯수 Return
	 * 
	 * @return DBUnitProperties 개수
	 */
	public int getDBUnitCount() {
		return units.size();
	}
	
	/**
	 * Driver명칭 설정
	 * 
	 * @param driver Driver명칭
	 */
	public void setDriverName(String driver) {
		this.drivers = driver;
	}

	/**
	 * Driver명칭 Return
	 * 
	 * @return Driver명칭
	 */
	public String getDriverNames() {
		return drivers;
	}
	
	/**
	 * 지원되는 Driver명칭 설정
	 * 
	 * @param supportedDrivers 지원되는Driver명칭
	 */
	public void setSupportedDrivers(String[] supportedDrivers) {
		this.supportedDrivers = supportedDrivers;
	}
	
	/**
	 * 지원되는 Driver명칭 Return
	 * @return 지원되는 Driver명칭
	 */
	public String[] getSupportedDrivers() {
		return supportedDrivers;
	}

	/**
	 * WASPool 설정
	 * 
	 * @param waspoolNames WASPool
	 */
	public void setWaspoolNames(String waspoolNames) {
		this.waspools = waspoolNames;
	}

	/**
	 *  WASPoolJNDI/WASPoolServiceName 를 ' ' 으로 연결한 1개의 문자열로 Return
	 * @return WASPoolJNDI/WASPoolServiceName를 ' ' 으로 연결한 1개의 문자열
	 */	
	public String getWasPoolNames() {
		return waspools;
	}

	/**
	 * WASPoolJNDI를 ' ' 으로 연결한 1개의 문자열로 Return
	 * 
	 * @return WASPoolJNDI를 ' ' 으로 연결한 1개의 문자열
	 */	
	public String getWasPoolJNDINames() {
		// waspools is a whitespace-separated list whose tokens are either "jndi->service" or a
		// bare name that serves as both. For example, "jdbc/a->svcA jdbc/b" gives "jdbc/a jdbc/b
		// ", with a trailing space. The arrow must touch both names, because spaces around it
		// split the pair into separate tokens. A null list, as the no-argument constructor leaves
		// it, throws NullPointerException.
		StringTokenizer tokens = new StringTokenizer(this.waspools);
		StringBuffer ret = new StringBuffer();
		while(tokens.hasMoreTokens()) {
			String currToken = tokens.nextToken();
			if(currToken.indexOf("->") != -1) {
				ret.append(currToken.substring(0, currToken.indexOf("->")).trim()+" ");
			} else {
				ret.append(currToken+" ");
			}
		}
		return ret.toString();
	}

	/**
	 * WASPoolServiceName를 ' ' 으로 연결한 1개의 문자열로 Return
	 * 
	 * @return WASPoolServiceName를 ' ' 으로 연결한 1개의 문자열
	 */	
	public String getWasPoolServiceNames() {
		StringTokenizer tokens = new StringTokenizer(this.waspools);
		StringBuffer ret = new StringBuffer();
		while(tokens.hasMoreTokens()) {
			String currToken = tokens.nextToken();
			if(currToken.indexOf("->") != -1) {
				// The +2 skips the two characters of "->", so "jdbc/a->svcA jdbc/b" gives "svcA
				// jdbc/b ".
				ret.append(currToken.substring(currToken.indexOf("->")+2).trim()+" ");
			} else {
				ret.append(currToken+" ");
			}
		}
		return ret.toString();
	}
	
	/**
	 * Reload 상태 설정
	 * 
	 * @param reloading Reload 상태
	 */
	public void setImmediatelyReloading(boolean reloading) {
		this.immediatelyReload = reloading;
	}
	
	/**
	 * Reload 상태 검사
	 * 
	 * @return Reload 상태
	 */
	public boolean isImmediatelyReloading() {
		return immediatelyReload;
	}
	
	/**
	 * 데이터베이스 비밀번호 저장 형태 설정
	 * 
	 * @param plainSaveMode 데이터베이스 비밀번호 저장 형태<BR>
	 * true : 평문으로 저장<br>
	 * false : 암호화하여 저장
	 */
	public void setPlainSaveMode(boolean plainSaveMode){
		this.plainSaveMode = plainSaveMode;
	}
	
	/**	 
	 * 데이터베이스 비밀번호 저장 형태 검사
	 * 
	 * @return 데이터베이스 비밀번호 저장 형태<br>
	 * true : 평문으로 저장<br>
	 * false : 암호화하여 저장
	 */
	public boolean isPlainSaveMode(){
		return plainSaveMode;
	}
	
	/**
	 * 데이터베이스 비밀번호 저장 형태 검사
	 * 
	 * @return 데이터베이스 비밀번호 저장 형태<BR>
	 * true : 암호화하여 저장<br>
	 * false : 평문으로 저장
	 */
	public boolean isCipheredSaveMode(){
		return !plainSaveMode;
	}
	
	/**
	 * 데이터베이스 비밀번호 저장 형태 설정
	 * 
	 * @param cipredDBSaveMode 데이터베이스 비밀번호 저장 형태<BR>
	 * true : 암호화하여 저장<br>
	 * false : 평문으로 저장
	 */
	public void setCipheredSaveMode(boolean cipredDBSaveMode){
		// Writes the same flag as setPlainSaveMode, inverted, so the last setter called decides
		// the mode.
		this.plainSaveMode = !cipredDBSaveMode;
	}
	
}
