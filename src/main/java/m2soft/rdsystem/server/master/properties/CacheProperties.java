package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * 캐쉬 설정 정보
 */
public class CacheProperties implements Serializable{
	static final long serialVersionUID = -7355424994471418001L;
	/**
	 * Every setting is held as an unparsed string. Nothing here checks format or range, so callers
	 * that need numbers or flags must parse them themselves.
	 */
	String cachefiledir = null;
	String numOfFiles = null;
	String usejvmmemory = null;
	String allocjvmmemory = null;
	String useschedule = null;
	String defaultupdateoption = null;
	String defaultupdateday = null;
	String defaultupdatetime = null;
	String defaultupdateweek = null;
	String cacheexecuteterm = null;
	/**
	 * Starts false, so both constructors produce an instance in ciphered save mode until a setter
	 * changes it.
	 */
	boolean plainSaveMode;
		
	/**
	 * 캐쉬 설정 정보 (useschedule 은 저장하지 않음)
	 * 
	 * @param cachefiledir 디렉토리 위치
	 * @param numOfFiles 최대 파일 개수
	 * @param usejvmmemory JVM 사용여부
	 * @param allocjvmmemory jvm 할당메모리
	 * @param useschedule 스케줄사용여부
	 * @param defaultupdateoption 기본업데이트상태
	 * @param defaultupdateday 업데이트 스케줄 매일
	 * @param defaultupdatetime 업데이트 스케줄 시간
	 * @param defaultupdateweek 업데이트 스케줄 매주
	 * @param cacheexecuteterm 캐쉬적용예약(기간)
	 */
	public CacheProperties(String cachefiledir, String numOfFiles, String usejvmmemory, 
			String allocjvmmemory, String useschedule, String defaultupdateoption,
			String defaultupdateday, String defaultupdatetime, String defaultupdateweek,
			String cacheexecuteterm){
		
		// All ten parameters are strings, so passing two of them in swapped positions still
		// compiles and is stored silently.
		this.cachefiledir = cachefiledir;
		this.numOfFiles = numOfFiles;
		this.usejvmmemory = usejvmmemory;
		this.allocjvmmemory = allocjvmmemory;
		// The useschedule argument is never assigned, so getUseschedule returns null after this
		// constructor until setUseschedule is called.
		this.defaultupdateoption = defaultupdateoption;
		this.defaultupdateday = defaultupdateday;
		this.defaultupdatetime = defaultupdatetime;
		this.defaultupdateweek = defaultupdateweek;
		this.cacheexecuteterm = cacheexecuteterm;
	}
	
	/**
	 * 캐쉬 설정 정보
	 */
	public CacheProperties(){
	}
	/**
	 * 디렉토리 위치 Return
	 * 
	 * @return 디렉토리 위치
	 */
	public String getCachefiledir() {
		return cachefiledir;
	}
	
	/**
	 * 디렉토리 위치 설정
	 * 
	 * @param cachefiledir 디렉토리 위치
	 */
	public void setCachefiledir(String cachefiledir) {
		this.cachefiledir = cachefiledir;
	}
	
	/**
	 * 최대 파일 개수 Return
	 * 
	 * @return 최대 파일 개수
	 */
	public String getNumOfFiles() {
		return numOfFiles;
	}
	
	/**
	 * 최대 파일 개수 설정
	 * 
	 * @param numOfFiles 최대 파일 개수
	 */
	public void setNumOfFiles(String numOfFiles) {
		this.numOfFiles = numOfFiles;
	}
	
	/**
	 * JVM 사용여부 Return 
	 * 
	 * @return JVM 사용여부
	 */
	public String getUsejvmmemory() {
		return usejvmmemory;
	}
	
	/**
	 * JVM 사용여부 설정
	 * 
	 * @param usejvmmemory JVM 사용여부
	 */
	public void setUsejvmmemory(String usejvmmemory) {
		this.usejvmmemory = usejvmmemory;
	}
	
	/**
	 * JVM 메모리 할당 Return
	 * 
	 * @return JVM 메모리 할당
	 */
	public String getAllocjvmmemory() {
		return allocjvmmemory;
	}
	
	/**
	 * JVM 메모리 설정
	 * 
	 * @param allocjvmmemory JVM 메모리 사용양
	 */
	public void setAllocjvmmemory(String allocjvmmemory) {
		this.allocjvmmemory = allocjvmmemory;
	}
	
	/**
	 * 스케줄사용여부 Return
	 * 
	 * @return 스케줄사용여부
	 */
	public String getUseschedule() {
		return useschedule;
	}
	
	/**
	 * 스케줄사용여부 설정
	 * 
	 * @param useschedule 스케줄사용여부
	 */
	public void setUseschedule(String useschedule) {
		this.useschedule = useschedule;
	}
	
	/**
	 * 기본업데이트상태 Return
	 * 
	 * @return 기본업데이트상태
	 */
	public String getDefaultupdateoption() {
		return defaultupdateoption;
	}
	
	/**
	 * 기본업데이트상태 설정
	 * 
	 * @param defaultupdateoption 기본업데이트상태
	 */
	public void setDefaultupdateoption(String defaultupdateoption) {
		this.defaultupdateoption = defaultupdateoption;
	}
	
	/**
	 * 기본적용일  Return
	 * 
	 * @return 기본적용일
	 */
	public String getDefaultupdateday() {
		return defaultupdateday;
	}
	
	/**
	 * 기본적용일  설정
	 * @param defaultupdateday 기본적용일
	 */
	public void setDefaultupdateday(String defaultupdateday) {
		this.defaultupdateday = defaultupdateday;
	}
	
	/**
	 * 기본적용시간  Return
	 * 
	 * @return 기본적용시간 
	 */
	public String getDefaultupdatetime() {
		return defaultupdatetime;
	}
	
	/**
	 * 기본적용시간  설정
	 * @param defaultupdatetime 기본적용시간
	 */ 
	public void setDefaultupdatetime(String defaultupdatetime) {
		this.defaultupdatetime = defaultupdatetime;
	}
	
	/**
	 * 업데이트 매주 설정 Return
	 * 
	 * @return 업데이트 매주 설정
	 */
	public String getDefaultupdateweek() {
		return defaultupdateweek;
	}
	
	/**
	 * 업데이트 매주 설정
	 * 
	 * @param defaultupdateweek 업데이트 매주 설정
	 */
	public void setDefaultupdateweek(String defaultupdateweek) {
		this.defaultupdateweek = defaultupdateweek;
	}
	
	/**
	 * 캐쉬적용예약(기간) Return
	 * 
	 * @return 캐쉬적용예약(기간)
	 */
	public String getCacheexecuteterm() {
		return cacheexecuteterm;
	}
	
	/**
	 * 캐쉬적용예약(기간) 설정
	 * 
	 * @param cacheexecuteterm 캐쉬적용예약(기간)
	 */
	public void setCacheexecuteterm(String cacheexecuteterm) {
		this.cacheexecuteterm = cacheexecuteterm;
	}
	
	/**
	 * write 형태 설정
	 * 
	 * @param plainSaveMode plainSaveMode 인 경우 true
	 */
	public void setPlainSaveMode(boolean plainSaveMode){		
		this.plainSaveMode = plainSaveMode;				
	}	
	
	/**
	 * write 형태 검사
	 * 
	 * @return plainSaveMode 인 경우 true
	 */
	public boolean isPlainSaveMode(){
		return this.plainSaveMode;
	}
	
	/**
	 * write 형태 검사
	 * 
	 * @return ciphered 인 경우 true
	 */
	public boolean isCipheredSaveMode(){		
		// Derived from the single plainSaveMode flag, so plain and ciphered are always opposite
		// and there is no state where both or neither hold.
		return !plainSaveMode;
	}
	
	/**
	 * write 형태 설정
	 * 
	 * @param cipredImageSaveMode cipher 인 경우 true
	 */
	public void setCipheredSaveMode(boolean cipredImageSaveMode){
		// Writes the same flag as setPlainSaveMode, inverted: setCipheredSaveMode(true) equals
		// setPlainSaveMode(false), and whichever setter runs last wins.
		this.plainSaveMode = !cipredImageSaveMode;
	}
}
