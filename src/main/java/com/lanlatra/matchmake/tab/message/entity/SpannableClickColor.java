/*
 * Builds a SpannableString of a whole text with one ForegroundColorSpan over the first place a
 * given substring appears.
 */
package com.lanlatra.matchmake.tab.message.entity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableClickColor {
	
	private  SpannableString spanLoveActivite;
	private int color=0;
	private String textViewContent;
	private String content;
	public SpannableClickColor(String textViewContent ,String content,int color) {
		this.color = color;
		this.textViewContent = textViewContent;
		this.content = content;
	}
	
	/**
	 * Each call builds a new string. For text "Join us now" and content "us", indexOf gives 5 and
	 * end gives 7, so only "us" is colored.
	 */
	public SpannableString  getContent() {
		String text = textViewContent.toString();
		int start = text.indexOf(content);
		int end = start + content.length();
		spanLoveActivite = new SpannableString(text);
		// Only a non-zero color gets a ForegroundColorSpan, and only over content found in the text.
		if (color!=0 && start >= 0) {
			spanLoveActivite.setSpan(new ForegroundColorSpan(color),
					start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return spanLoveActivite;
	}
	
}
