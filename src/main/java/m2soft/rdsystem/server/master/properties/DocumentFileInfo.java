package m2soft.rdsystem.server.master.properties;

/**
 * 문서 파일 정보(ScheduleFileInfo 에 실행 group, 생성 사용자, 체크아웃 정보를 추가)
 */
public class DocumentFileInfo extends ScheduleFileInfo {
	static final long serialVersionUID = 6099700863064877444L;
	private String executeGroup;
	private String cuser;
	/**
	 * The constructor replaces this only with a non-null user, so getCheckoutUser never returns
	 * null.
	 */
	private String checkOutee = "";
	private boolean checkout = false;

	/**
	 * 문서 파일 정보
	 * 
	 * @param checkoutUser 체크아웃한 사용자 (null 이면 빈 문자열 유지)
	 */
	public DocumentFileInfo(String path, String name, String lastmodified, String ksize, String executeGroup,
			String createUser, boolean checkout, String checkoutUser) {
		super(path, name, lastmodified, ksize);
		this.executeGroup = executeGroup;
		this.cuser = createUser;
		// The flag is stored independently of checkoutUser. Nothing ties a checked-out file to a
		// non-empty user, or a checked-in file to an empty one.
		this.checkout = checkout;
		if (checkoutUser != null)
			this.checkOutee = checkoutUser;
	}

	/**
	 * 생성한 사용자 명 Return
	 * 
	 * @return 생성한 사용자 명
	 */
	public String getCreationUser() {
		return cuser;
	}

	/**
	 * 실행 group 설정
	 * 
	 * @param group	실행 group
	 */
	public void setExecuteGroup(String group) {
		executeGroup = group;
	}

	/**
	 * 실행 group Return
	 * 
	 * @return 실행 group
	 */
	public String getExecuteGroup() {
		return executeGroup;
	}

	/**
	 * 체크아웃 상태 Return
	 * 
	 * @return 체크아웃 상태
	 */
	public boolean isCheckout() {
		return checkout;
	}

	/**
	 * 사용자 체크아웃 Return
	 * 
	 * @return 사용자 체크아웃
	 */
	public String getCheckoutUser() {
		return checkOutee;
	}
}
