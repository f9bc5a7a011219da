/*
 * Holds an ordered, growable list of SapUnitProperties entries, the name of a deleted unit, and
 * the save-mode flag. Units go in through addSapUnitProperties and come out by index, as a typed
 * array copy, or through toString. toString writes the count first and then each unit on its own
 * line ending in CRLF.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.Vector;

public class SapProperties extends ReportDesignerProperties implements Serializable {
	static final long serialVersionUID = 4004030619458840235L;
	
	/**
	 * Raw Vector whose methods are synchronized per call; every read casts its elements to
	 * SapUnitProperties.
	 */
	Vector units = new Vector();
	String deletedSap = null;
	boolean plainSaveMode;
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("units_size="+units.size()+"\r\n");
		// A snapshot array, so adding or removing units afterwards does not change it.
		SapUnitProperties[] list = getSapUnits();
		for(int i=0;i<units.size();i++){
			SapUnitProperties unit = list[i];
			sb.append(unit.toString()+"\r\n");
		}
		return sb.toString();
	}
	
	public SapUnitProperties[] getSapUnits(){
		int size = units.size();
		SapUnitProperties[] list = new SapUnitProperties[size];
		for(int i=0;i<size;i++){
			list[i] = (SapUnitProperties) units.elementAt(i);
		}
		return list;
	}
	
	public SapUnitProperties getSapUnitProperties(int index){
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index below 0 or at or
		// above getSapUnitCount().
		return (SapUnitProperties) units.elementAt(index);
	}
	
	public void addSapUnitProperties(SapUnitProperties unit){
		units.addElement(unit);
	}
	
	public void removeSapUnitProperties(SapUnitProperties unit){
		// Removes only the first element equal to the argument and does nothing if none matches.
		units.removeElement(unit);
	}
	
	public int getSapUnitCount(){
		return units.size();
	}
	
	public void setDeletedSapName(String name){
		deletedSap = name;
	}
	
	public String getDeletedSapName(){
		return this.deletedSap;
	}

	public void setPlainSaveMode(boolean plainSaveMode) {
		this.plainSaveMode = plainSaveMode;
	}

	public boolean isPlainSaveMode() {
		return plainSaveMode;
	}

	public boolean isCipheredSaveMode() {
		return !plainSaveMode;
	}

	public void setCipheredSaveMode(boolean isCipheredSaveMode) {
		this.plainSaveMode = (!isCipheredSaveMode);
	}

}
