/*
 * Plain holder pairing an HxId with a PetName; the fields are public as well as exposed through
 * getters and setters, and toString prints both.
 */
package com.lanlatra.matchmake.tab.message.entity;

public class Send {
	  public String HxId;
	  public String PetName;
	  
	public String getHxId() {
		return HxId;
	}
	public void setHxId(String hxId) {
		HxId = hxId;
	}
	public String getPetName() {
		return PetName;
	}
	public void setPetName(String petName) {
		PetName = petName;
	}
	@Override
	public String toString() {
		return "Send [HxId=" + HxId + ", PetName=" + PetName + "]";
	}  
	  
	  
}
