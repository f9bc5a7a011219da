package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * Has no setters. All four values come from the only constructor, with time kept as a string and
 * length as a long.
 */
public class MrdInfo implements Serializable{
	static final long serialVersionUID = 6060907794569085640L;
	/**
	 * @uml.property  name="mrdId"
	 */
	String mrdId;
	/**
	 * @uml.property  name="name"
	 */
	String name;
	/**
	 * @uml.property  name="time"
	 */
	String time;
	long length = 0;
	
	public MrdInfo(String mrdId, String name, String time, long length){
		this.mrdId = mrdId;
		this.name = name;
		this.time = time;
		this.length = length;
	}
	/**
	 * @return  the mrdId
	 * @uml.property  name="mrdId"
	 */
	public String getMrdId() {
		return mrdId;
	}
	/**
	 * @return  the name
	 * @uml.property  name="name"
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return  the time
	 * @uml.property  name="time"
	 */
	public String getTime() {
		return time;
	}
	public long getLength() {
		return length;
	}
	
}
