package com.lanlatra.matchmake.tab.message.domain;

/**
 * Plain holder for one video; the fields are set directly.
 */
public class VideoEntity {
	public int ID; //唯一的ID
	public int size;//视频大小
	public int duration;//视频时长
	public String filePath;//路径
	public String title;//标题
}
