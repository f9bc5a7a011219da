package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

/**
 * Describes a job that calls a method on an object looked up by JNDI name. The job name and next
 * job come from JobInfo.
 */
public class EjbJobInfo extends JobInfo implements Serializable {
	/**
	 * @uml.property  name="jndiName"
	 */
    String jndiName; 
    /**
	 * @uml.property  name="methodName"
	 */
    String methodName; //ejb's method name.
    
    //접두사 rd_를 뺀 Method name. Insert, Update, Save, Cancel 등.
    String rdMethodName; 
    /**
     * setParam stores the caller's array itself and getParam returns that same array, so later
     * edits on either side are shared.
     */
    String[] paramValues;
    /**
	 * @uml.property  name="returnType"
	 */
    String returnType;    
    
    
    static final long serialVersionUID = 4770590868473852802L;

	public String getJndiName() {		
		return jndiName;
	}

	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	/**
	 * @return  the param
	 * @uml.property  name="param"
	 */
	public String[] getParam() {
		return paramValues;
	}

	/**
	 * @param param  the param to set
	 * @uml.property  name="param"
	 */
	public void setParam(String param[]) {
		this.paramValues = param;
	}

	/**
	 * @return  the returnType
	 * @uml.property  name="returnType"
	 */
	public String getReturnType() {
		return returnType;
	}

	/**
	 * @param returnType  the returnType to set
	 * @uml.property  name="returnType"
	 */
	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}
	
	public String getRdMethodName() {
		return rdMethodName;
	}

	public void setRdMethodName(String rdMethodName) {
		this.rdMethodName = rdMethodName;
	}

	/**
	 * Prints four fields, each line ending in "\n", and a null field prints as "null". The job
	 * name, next job and parameters are left out.
	 */
	public String toString(){
		StringBuffer ret=new StringBuffer();
		
		ret.append("JndiName :");
		ret.append(getJndiName());
		ret.append("\n");
			
		ret.append("MethodName :");
		ret.append(getMethodName());
		ret.append("\n");
			
		ret.append("RdMethodName :");
		ret.append(getRdMethodName());
		ret.append("\n");
		
		ret.append("ReturnType :");
		ret.append(getReturnType());
		ret.append("\n");
		
		return ret.toString();
	}
}
