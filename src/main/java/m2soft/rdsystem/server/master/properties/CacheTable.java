package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * Serializable holder for one cache entry: the report and query it caches, the folder and file
 * name, the validity period, the update schedule and optional page data.
 */
public class CacheTable implements Serializable{
	static final long serialVersionUID = -481340351487640773L;

	/**
	 * Static, so one value is shared by every instance and it is not part of the serialized state.
	 */
	public static boolean debug = false;
	
	int type;
	String mrdName;
	String query;
	String field[];
	/**
	 * setData and getData hand over the array itself rather than a copy, so later edits by either
	 * side are visible to the other. The field array behaves the same way.
	 */
	char data[];
	String folder;
	String cacheFileName;
	String startDate; // 시작일
	String endDate; // 종료일
	String updateOption; // 업데이트상태
	String updateCycle; // 업데이트 스케줄
	/**
	 * Unset schedule numbers read as 0, which cannot be told apart from an explicit 0.
	 */
	int updateTime; // 갱신 시간(HH)
	int updateDay; // 갱신 일(DD)
	int updateWeek; // 주간 갱신
	/**
	 * This class has no setter for it. Being package-private, it can only be assigned from this
	 * package, and otherwise length() returns 0.
	 */
	int length;// 캐쉬 리스트갯수
	
	/**
	 * 페이지 타입 설정
	 * 
	 * @param type 페이지 타입
	 */
	public void setType(int type){
		this.type = type;
	}
	
	/**
	 * 페이지 타입 Return 
	 * 
	 * @return 페이지 타입
	 */
	public int getType(){
		return type;
	}
	
	/**
	 * 보고서 명 설정
	 * 
	 * @param mrdName 보고서 명
	 */
	public void setMrdName(String mrdName){
		this.mrdName = mrdName;
	}	
	
	/**
	 * 보고서 Return
	 * 
	 * @return 보고서 명
	 */
	public String getMrdName(){
		return mrdName;
	}
	
	/**
	 * QUERY 설정
	 * 
	 * @param query QUERY
	 */
	public void setQuery(String query){
		this.query = query;
	}	
	
	/**
	 * 쿼리 Return
	 * 
	 * @return 쿼리
	 */
	public String getQuery(){
		return query;
	}
	
	/**
	 * 캐쉬저장폴더 설정
	 * 
	 * @param folder 캐쉬저장폴더
	 */
	public void setFolder(String folder){
		this.folder = folder;
	}	
	
	/**
	 * 캐쉬저장폴더 Return 
	 * 
	 * @return 캐쉬저장폴더
	 */
	public String getFolder(){
		return folder;
	}
	
	/**
	 * 캐시파일명 설정
	 * 
	 * @param cacheFileName 캐시파일명
	 */
	public void setCacheFileName(String cacheFileName){
		this.cacheFileName = cacheFileName;
	}	
	
	/**
	 * 캐시파일명 Return
	 *
	 * @return 캐시파일명
	 */
	public String getCacheFileName(){
		return cacheFileName;
	}
	
	/**
	 * 캐쉬유효기간 시작일 설정
	 * 
	 * @param startDate 캐쉬유효기간 시작일
	 */
	public void setStartDate(String startDate){
		this.startDate = startDate;
	}	
	
	/**
	 * 캐쉬유효기간 시작일  Return
	 * 
	 * @return 캐쉬유효기간 시작일
	 */
	public String getStartDate(){
		return startDate;
	}
	
	/**
	 * 캐쉬유효기간 종료일 설정
	 * 
	 * @param endDate 캐쉬유효기간 종료일
	 */
	public void setEndDate(String endDate){
		this.endDate = endDate;
	}	
	
	/**
	 * 캐쉬유효기간 종료일 Return
	 * 
	 * @return 캐쉬유효기간 종료일
	 */
	public String getEndDate(){
		return endDate;
	}
	
	/**
	 * 업데이트 상태 설정
	 * 
	 * @param updateOption 업데이트 상태
	 */
	public void setUpdateOption(String updateOption){
		this.updateOption = updateOption;
	}	
	
	/**
	 * 업데이트 상태 Return
	 * 
	 * @return 업데이트 상태
	 */
	public String getUpdateOption(){
		return updateOption;
	}
	
	/**
	 * 업데이트 스케줄 설정
	 * 
	 * @param updateCycle 업데이트 스케줄
	 */
	public void setUpdateCycle(String updateCycle){
		this.updateCycle = updateCycle;
	}	
	
	/**
	 * 업데이트 스케줄 Return
	 * 
	 * @return 업데이트 스케줄
	 */
	public String getUpdateCycle(){
		return updateCycle;
	}
	
	/**
	 * 갱신 시간 설정
	 * 
	 * @param updateTime 갱신 시간
	 */
	public void setUpdateTime(int updateTime){
		this.updateTime = updateTime;
	}	
	
	/**
	 * 갱신시간(HH) Return
	 * 
	 * @return 갱신 시간
	 */
	public int getUpdateTime(){
		return updateTime;
	}
	
	/**
	 * 갱신 일 설정
	 * 
	 * @param updateDay 갱신 일
	 */
	public void setUpdateDay(int updateDay){
		this.updateDay = updateDay;
	}	
	
	/**
	 * 갱신 일(DD) Return
	 * 
	 * @return 갱신 일
	 */
	public int getUpdateDay(){
		return updateDay;
	}
	
	 /**
	  * 주간 갱신 설정
	  * 
	  * @param updateWeek 주간 갱신
	  */
	public void setUpdateWeek(int updateWeek){
		this.updateWeek = updateWeek;
	}
	
	/**
	 * 주간 갱신 Return
	 * 
	 * @return	주간 갱신
	 */
	public int getUpdateWeek(){
		return updateWeek;
	}
	
	/**
	 * 캐쉬 리스트 수를 Return
	 * 
	 * @return 캐쉬 리스트 수
	 */
	public int length(){
		return length;
	}
	
	/**
	 * CTS 頁面使用 cache index 設定
	 * 
	 * @param field CTS 頁面使用 cache index
	 */
	public void setField(String[] field)
	{
		this.field = field;
	}

	/**
	 * CTS 頁面使用 cache index 값을 가져온다.
	 * 
	 * @return 	CTS 頁面使用 cache index 
	 */
	public String[] getField()
	{
		return field;
	}

	/**
	 * CTS 頁面使用 cache 데이터 설정
	 * @param data	cache 데이터
	 */
	public void setData(char[] data){
		this.data = data;
	}
	/**
	 * CTS 頁面使用 cache 데이터 Return
	 * 
	 * @return 	CTS 頁面使用 cache 데이터
	 */
	public char[] getData(){
		return data;
	}
}
