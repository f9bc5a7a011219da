/*
 * Serializable holder of six string values fixed at construction, plus a log string that can be
 * set at any later time. The values are read back through getters or as one text block from
 * toString.
 */
package m2soft.rdsystem.server.master.charset;

import java.io.Serializable;

public class FindEncodingResult implements Serializable {

	static final long serialVersionUID = 7410889152947895030L;
	String jsp = null;
	String lang = null;
	String defaultParamCharset = null, jspCompilerCharset = null;
	String new_string_charset = null;
	String vm_charset = null;
	String log = null;

	public void setLog(String log) {
		this.log = log;
	}

	public String getLog() {
		return log;
	}

	public FindEncodingResult(String jsp, String lang,
			String defaultParamCharset, String jspCompilerCharset,
			String new_string_charset, String vm_charset) {
		this.jsp = jsp;
		this.lang = lang;
		this.defaultParamCharset = defaultParamCharset;
		this.jspCompilerCharset = jspCompilerCharset;
		this.new_string_charset = new_string_charset;
		this.vm_charset = vm_charset;
	}

	public String toString() {
		// Each value is printed as name=value on its own CRLF-separated line, in a fixed order,
		// with null shown as "null". Every line after the first starts with a space, and the log
		// is not included.
		StringBuffer sb = new StringBuffer();
		sb.append("lang=" + lang + "\r\n" + " defaultParamCharset="
				+ defaultParamCharset + "\r\n" + " jspCompilerCharset="
				+ jspCompilerCharset + "\r\n" + " jsp=" + jsp + "\r\n"
				+ " new_string_charset=" + new_string_charset + "\r\n"
				+ " vm_charset=" + vm_charset);
		return sb.toString();
	}

	public String getVmCharset() {
		return vm_charset;
	}

	public String getJsp() {
		return jsp;
	}

	public String getLanguage() {
		return lang;
	}

	public String getDefaultParamCharset() {
		return defaultParamCharset;
	}

	public String getJspCompilerCharset() {
		return jspCompilerCharset;
	}
}
