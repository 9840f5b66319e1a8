/*
 * Plain data holder for a file record: an id and four path strings. Each getter and setter stores
 * and returns its value unchanged, so unset fields read as null.
 */
package com.lanlatra.matchmake.info.login;

public class FileInfo {
	private String id;
	private String bigFilePath;
	private String headFilePath;
	private String midFilePath;
	private String sourceFilePath;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBigFilePath() {
		return bigFilePath;
	}
	public void setBigFilePath(String bigFilePath) {
		this.bigFilePath = bigFilePath;
	}
	public String getHeadFilePath() {
		return headFilePath;
	}
	public void setHeadFilePath(String headFilePath) {
		this.headFilePath = headFilePath;
	}
	public String getMidFilePath() {
		return midFilePath;
	}
	public void setMidFilePath(String midFilePath) {
		this.midFilePath = midFilePath;
	}
	public String getSourceFilePath() {
		return sourceFilePath;
	}
	public void setSourceFilePath(String sourceFilePath) {
		this.sourceFilePath = sourceFilePath;
	}
	
	@Override
	public String toString() {
		// String concatenation renders unset fields as the text "null", so an incomplete record
		// still prints without throwing.
		return "FileInfo [id=" + id + ", bigFilePath=" + bigFilePath + ", headFilePath=" + headFilePath + ", midFilePath=" + midFilePath + ", sourceFilePath=" + sourceFilePath + "]";
	}
	
	
}
