/*
 * Loads theme images from an unzipped theme folder onto views and bottom-menu icons, caching
 * decoded bitmaps by name. Each loader checks three gates in order: the user's profile says a
 * theme package was uploaded, the file exists under the unzip folder, and the current time falls
 * in the validity window the theme metadata gives for the name's leading digit. If any gate fails,
 * the loader returns with the view unchanged. Metadata is parsed from the theme JSON on first
 * successful read and kept. Bitmaps are held through soft references.
 */
package com.easemob.chatuidemo.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 主题工具类
 * 
 */
public class ThemeUtil {

	private static ThemeUtil instance;
	private UserInfoItem userInfoItem;
	public Meta meta;
	/**
	 * Soft references let the runtime clear bitmaps under memory pressure. Readers treat a cleared
	 * or recycled entry as missing and decode the file again.
	 */
	public Map<String,SoftReference<Bitmap>> themeMap = new HashMap<String, SoftReference<Bitmap>>();
	
	public static ThemeUtil getInstance() {
		if (instance == null) {
			instance = new ThemeUtil();
		}
		return instance;
	}

	/**
	 * 加载底部菜单具体的主题背景
	 * @param selectedThemeName 选中背景资源文件名字
	 * @param unSelectedThemeName 未选中背景资源文件名字
	 */
	public void loadBottomMenuThemeBg(final String selectedThemeName, final String unSelectedThemeName,final CommonUtils.LoaderImageDoubleBmpListener loaderImageBmpListener){
		
		if(!isUpZip()){
			return;
		}
		
		if(!judgeIfFileExists(selectedThemeName) || !judgeIfFileExists(unSelectedThemeName)){
			return;
		}
		
		if(!isInExpireTime(selectedThemeName) || !isInExpireTime(unSelectedThemeName)){
			return;
		}
		// The two images load one after the other, and the listener fires only after both succeed,
		// with the selected bitmap first. This method stores into themeMap but never reads from
		// it, so each call decodes both files again.
		CommonUtils.loadeImageBmp(selectedThemeName, new CommonUtils.LoaderImageBmpListener() {
			@Override
			public void loadSuccess(final Bitmap bmp1) {
				themeMap.put(selectedThemeName, new SoftReference<Bitmap>(bmp1));
				CommonUtils.loadeImageBmp(unSelectedThemeName, new CommonUtils.LoaderImageBmpListener() {
					@Override
					public void loadSuccess(Bitmap bmp2) {
						themeMap.put(unSelectedThemeName, new SoftReference<Bitmap>(bmp2));
						if(loaderImageBmpListener != null){
							loaderImageBmpListener.loadSuccess(bmp1, bmp2);
						}
					}
				});
			}
		});
		
	}
	
	/**
	 * 加载通用的背景
	 * @param view
	 * @param themeName 具体主题的名字
	 */
	public void loadCommonThemeBg(final View view, final String themeName){
		if(!isUpZip()){
			return;
		}
		if(!judgeIfFileExists(themeName)){
			return;
		}
		if(!isInExpireTime(themeName)){
			return;
		}
		// A cleared reference or a recycled bitmap counts as a miss. On a hit the background is
		// set at once; on a miss it is set later in the load callback.
		SoftReference<Bitmap> cachedRef = themeMap.get(themeName);
		Bitmap cached = cachedRef == null ? null : cachedRef.get();
		if(cached == null || cached.isRecycled()){
			CommonUtils.loadeImageBmp(themeName, new CommonUtils.LoaderImageBmpListener() {
				
				@Override
				public void loadSuccess(Bitmap bmp) {
					themeMap.put(themeName, new SoftReference<Bitmap>(bmp));
					view.setBackgroundDrawable(new BitmapDrawable(bmp));
				}
			});
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(cached));
		}
	}
	
	/**
	 * 加载通用的背景
	 * @param view
	 * @param themeName 具体主题的名字
	 */
	public void loadCommonThemeBg(final View view, final String themeName, final CommonUtils.LoaderImageBmpListener loaderImageBmpListener){
		if(!isUpZip()){
			return;
		}
		if(!judgeIfFileExists(themeName)){
			return;
		}
		if(!isInExpireTime(themeName)){
			return;
		}
		// Works like the two-argument form, except that the listener is told only about a fresh
		// decode. On a cache hit it is not called.
		SoftReference<Bitmap> cachedRef = themeMap.get(themeName);
		Bitmap cached = cachedRef == null ? null : cachedRef.get();
		if(cached == null || cached.isRecycled()){
			CommonUtils.loadeImageBmp(themeName, new CommonUtils.LoaderImageBmpListener() {
				
				@Override
				public void loadSuccess(Bitmap bmp) {
					themeMap.put(themeName, new SoftReference<Bitmap>(bmp));
					view.setBackgroundDrawable(new BitmapDrawable(bmp));
					if(loaderImageBmpListener != null){
						loaderImageBmpListener.loadSuccess(bmp);
					}
				}
			});
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(cached));
		}
	}
	
	/**
	 * 加载通用的图片
	 * @param view
	 * @param themeName 具体主题的名字
	 */
	public void loadCommonThemeSrc(final ImageView view, final String themeName){
		if(!isUpZip()){
			return;
		}
		if(!judgeIfFileExists(themeName)){
			return;
		}
		if(!isInExpireTime(themeName)){
			return;
		}
		// Sets the image content rather than the background, with the same gates and cache rules.
		SoftReference<Bitmap> cachedRef = themeMap.get(themeName);
		Bitmap cached = cachedRef == null ? null : cachedRef.get();
		if(cached == null || cached.isRecycled()){
			CommonUtils.loadeImageBmp(themeName, new CommonUtils.LoaderImageBmpListener() {
				
				@Override
				public void loadSuccess(Bitmap bmp) {
					themeMap.put(themeName, new SoftReference<Bitmap>(bmp));
					view.setImageDrawable(new BitmapDrawable(bmp));
				}
			});
		} else {
			view.setImageDrawable(new BitmapDrawable(cached));
		}
	}

	/**
	 * 看文件是否存在
	 * 
	 * @param fileName
	 * @return true 存在，否则不存在
	 */
	public boolean judgeIfFileExists(String fileName) {

		// The name is appended straight to the unzip folder path, so it may include subfolders.
		String filePath = Constant.THEME_UN_ZIP_PATH + fileName;
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * 看文件是否在有效期内
	 * 
	 * @param fileName
	 *            文件名
	 * @return true 在有效期内 ， 否则无效
	 */
	public boolean isInExpireTime(String fileName) {
	  // Metadata is loaded first; while it is still null, every name counts as out of date.
	  readMeta();
		if (fileName != null) {
			// "unselected" is tested first because it contains "selected", so "1unselected.png"
			// becomes "1.png" rather than "1un.png". replaceAll removes every occurrence. The
			// leading digit then picks the window: "1.png" checks startTime1 to endTime1, both
			// ends inclusive. Names starting with any other character are never in date.
			if (fileName.contains("unselected")) {
				fileName = fileName.replaceAll("unselected", "");
			} else if (fileName.contains("selected")) {
				fileName = fileName.replaceAll("selected", "");
			}
			if (fileName.startsWith("1")) {
				if (meta != null) {
					// The bounds are compared with System.currentTimeMillis, so the metadata must
					// hold epoch milliseconds.
					if (System.currentTimeMillis() >= meta.getStartTime1()
							&& System.currentTimeMillis() <= meta.getEndTime1()) {
						return true;
					}
				}
			} else if (fileName.startsWith("2")) {
				if (meta != null) {
					if (System.currentTimeMillis() >= meta.getStartTime2()
							&& System.currentTimeMillis() <= meta.getEndTime2()) {
						return true;
					}
				}
			} else if (fileName.startsWith("3")) {
				if (meta != null) {
					if (System.currentTimeMillis() >= meta.getStartTime3()
							&& System.currentTimeMillis() <= meta.getEndTime3()) {
						return true;
					}
				}
			} else if (fileName.startsWith("4")) {
				if (meta != null) {
					if (System.currentTimeMillis() >= meta.getStartTime4()
							&& System.currentTimeMillis() <= meta.getEndTime4()) {
						return true;
					}
				}
			}
			
		}

		return false;
	}
	
	public Meta readMeta(){
		// Only a successful parse is kept, so while the JSON file cannot be read, each call tries
		// again.
		if(meta == null){
			String json = CommonUtils.readThemeJsonFile();
			Gson gson = new Gson();
			if (json != null) {
				meta = gson.fromJson(json, Meta.class);
			}
		}
		return meta;
	}

	/**
	 * Filled by Gson, so field names must match the JSON keys. Each numbered start and end pair
	 * bounds the theme files whose names begin with that digit.
	 */
	public class Meta{
		private long startTime1;
		private long endTime1;
		// 系统消息接口未读消息颜色
		private String unreadMsgColor103;
		// 系统消息接口未读消息气泡颜色
		private String unreadMsgBgColor103;
		private long endTime2;
		private long startTime2;
		private long endTime3;
		private long startTime3;
		private long endTime4;
		private long startTime4;

		public long getEndTime1() {
			return endTime1;
		}

		public void setEndTime1(long endTime1) {
			this.endTime1 = endTime1;
		}

		public long getEndTime2() {
			return endTime2;
		}

		public void setEndTime2(long endTime2) {
			this.endTime2 = endTime2;
		}

		public long getEndTime3() {
			return endTime3;
		}

		public void setEndTime3(long endTime3) {
			this.endTime3 = endTime3;
		}

		public long getEndTime4() {
			return endTime4;
		}

		public void setEndTime4(long endTime4) {
			this.endTime4 = endTime4;
		}

		public long getStartTime1() {
			return startTime1;
		}

		public void setStartTime1(long startTime1) {
			this.startTime1 = startTime1;
		}

		public long getStartTime2() {
			return startTime2;
		}

		public void setStartTime2(long startTime2) {
			this.startTime2 = startTime2;
		}

		public long getStartTime3() {
			return startTime3;
		}

		public void setStartTime3(long startTime3) {
			this.startTime3 = startTime3;
		}

		public long getStartTime4() {
			return startTime4;
		}

		public void setStartTime4(long startTime4) {
			this.startTime4 = startTime4;
		}
		public String getUnreadMsgBgColor103() {
			return unreadMsgBgColor103;
		}

		public void setUnreadMsgBgColor103(String unreadMsgBgColor103) {
			this.unreadMsgBgColor103 = unreadMsgBgColor103;
		}

		public String getUnreadMsgColor103() {
			return unreadMsgColor103;
		}

		public void setUnreadMsgColor103(String unreadMsgColor103) {
			this.unreadMsgColor103 = unreadMsgColor103;
		}
	}

	/**
	 * 是否上传了zip包
	 * 
	 * @return true 则有上传zip包 ，false 没有上传zip包 使用缺省值
	 */
	public boolean isUpZip() {
		// 是否上传了zip包
		if (userInfoItem == null) {
			// The user info is fetched once and the reference is kept, so later calls read that
			// same object.
			userInfoItem = BaseInfo.getInstance().getmUserInfo();
		}
		return userInfoItem.isUpZip();
	}
	
	/**
	 * 创建圆形背景
	 * @param view
	 */
	public void createRectBg(TextView view , String txtColor , String txtBg) {

	    // Stays 1 when the size array does not have exactly two entries.
	    int diameter = 1;
	    int[] arr = CommonUtils.getViewWidthAndHeight(view);
	    if(arr.length == 2){
	    	int width = arr[0];
		    int height = arr[1];
		    // The larger side becomes the diameter: 40 wide and 24 high gives a 40 by 40 oval.
		    if(width >= height){
		    	diameter = width;
		    } else {
		    	diameter = height;
		    }
	    }
	    
	    // Both colors are parsed before the view is touched. parseColor throws
	    // IllegalArgumentException on a bad string, so a bad value leaves the view unchanged and
	    // the exception reaches the caller.
	    int textColor = Color.parseColor(txtColor);
	    int fillColor = Color.parseColor(txtBg);
	    GradientDrawable gd = new GradientDrawable();
	    gd.setColor(fillColor);
	    // setSize gives the drawable a square intrinsic size, but when drawn it still fills the
	    // view's bounds.
	    gd.setSize(diameter, diameter);
	    gd.setShape(GradientDrawable.OVAL);
	    gd.setUseLevel(false);
	    view.setBackgroundDrawable(gd);
	    view.setTextColor(textColor);
	}
}
