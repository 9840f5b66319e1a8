/*
 * Applies per-user chat bubble skins to message rows. Sent rows take the bubble name from the
 * logged-in user's profile, and received rows take it from attributes on the message. Both look
 * for the skin file under the bubble folder. When the file is missing, they queue a background
 * download whose completion posts the adapter to a handler that refreshes the list, so a later
 * bind finds the file and sets it as a nine-patch background. Decoded bitmaps are kept on the
 * adapter, and text and voice-icon colors follow the skin's color or fall back to defaults.
 */
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.PersonalDressUpDialog;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.renneza.io.FileDownloader;
import com.renneza.util.UIUtil;

import java.io.File;
import java.io.IOException;

/**
 * 个人装扮工具类
 */
public class PersonalDressUtil {

	private static PersonalDressUtil instance = null;
	
	private boolean mIsReceiveDowning = false;
	private boolean mIsSendDowning = false;
	
	public static PersonalDressUtil getInstance() {
		if (instance == null) {
			instance = new PersonalDressUtil();
		}
		return instance;
	}
	
	// 气泡下载完成后刷新消息列表
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			EaseMessageAdapter adapter = (EaseMessageAdapter) msg.obj;
			if(adapter != null){
				adapter.notifyDataSetChanged();
			}
		}
		
	};
	
	/**
	 * 
	 * @param bubbleName ,具体名字
	 * @return path ，否则为null
	 */
	public String getDownLoadFile(String bubbleName) {
		// Names that would resolve outside the bubble folder yield null, as do null names, so a
		// name taken from a message attribute can only point at a file inside that folder.
		if (!isInsideFolder(Constant.BUBBLE_PATH, bubbleName)) {
			return null;
		}
		File file = new File(Constant.BUBBLE_PATH + bubbleName);
		if (file.exists()) {
			return file.getAbsolutePath();
		} else {
			return null;
		}
	}

	/**
	 * Compares canonical paths after '..' is resolved. With folder /a/b/ and name ../c, the target
	 * becomes /a/c, which lacks the prefix /a/b/, so this returns false. The name is appended to
	 * the folder string with no separator added. The separator is added to the base before the
	 * prefix test, so a sibling such as /a/bc cannot pass as inside /a/b. Any IOException counts
	 * as outside.
	 */
	private boolean isInsideFolder(String folder, String fileName) {
		if (fileName == null) {
			return false;
		}
		try {
			String base = new File(folder).getCanonicalPath();
			String target = new File(folder + fileName).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 *  设置9Path图片
	 * @param context
	 * @param tv
	 * @param bitmap
	 */
	public void setNinePathImage(Context context , View tv , Bitmap bitmap){
		// A null bitmap, or one without a valid nine-patch chunk, changes nothing, so the view
		// keeps its current background.
		if(bitmap != null){
			byte[] chunk = bitmap.getNinePatchChunk();
			if (NinePatch.isNinePatchChunk(chunk)) {
				NinePatchDrawable patchy = new NinePatchDrawable(context.getResources() , bitmap, chunk, new Rect(), null);
				// The drawable is given an empty padding Rect, so padding is set explicitly
				// afterwards from dimension resources to keep text off the bubble edges.
				tv.setBackgroundDrawable(patchy);
				int topPadding = context.getResources().getDimensionPixelSize(R.dimen.message_box_top_padding);
				int leftPadding = context.getResources().getDimensionPixelSize(R.dimen.message_box_left_padding);
				tv.setPadding(leftPadding, topPadding, leftPadding, topPadding);
			}
		}
	}
	
	public void startDownLoad(final String bubbleName, final FileDownloader.OnDownloadOverListerner downOverListener){
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				// The existence check runs inside the task. The serial executor runs queued tasks
				// one at a time, so when the same name is requested twice, the later task finds
				// the file and returns without downloading or calling downOverListener.
				if (!isInsideFolder(Constant.BUBBLE_PATH, bubbleName)) {
					return null;
				}
				File file = new File(Constant.BUBBLE_PATH + bubbleName);
				if (!file.exists()) {
					FileDownloader downloader = new FileDownloader();
					downloader.setmOnDownloadingListerner(new FileDownloader.OnDownloadingListerner() {
						@Override
						public void onDownloading(int downSize, int totalSize) {
						}
					});
					downloader.setmOnDownloadFailListerner(new FileDownloader.OnDownloadFailListerner() {
						@Override
						public void onDownLoadFail() {
						}
					});
					downloader.setmOnDownloadOverListerner(downOverListener);
					downloader.setmOnDownloadOverListerner(downOverListener);
					try {
						downloader.downloadFile(WebAddressAdapter.toPicUrl(bubbleName),
								Constant.BUBBLE_PATH, bubbleName);
					} catch (IOException e) {
						// IO failures are only printed and the fail listener is empty, so a failed
						// download leaves no file and the next bind queues another attempt.
						e.printStackTrace();
					}
				}
				return null;
			}
		};
		task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * 改变发送气泡
	 * @param adapter
	 * @param context
	 * @param bubble
	 */
	public void changeSendToBunble(final EaseMessageAdapter adapter , Context context , View bubble ){
		final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bubble
				.getLayoutParams();
		TextView lengthTv = (TextView)bubble.findViewById(com.photoselector.R.id.tv_length_voice);
		ImageView voiceIv = (ImageView)bubble.findViewById(com.photoselector.R.id.iv_voice);
		UserInfoItem userInfo = BaseInfo.getInstance().getmUserInfo();
		if (userInfo.getMessageBoxPic() != null && !userInfo.getMessageBoxPic().equals("")) {
			// The profile value is comma separated with the bubble file name second, so "x,y.png"
			// gives y.png. A value with fewer than two parts changes neither margins, colors nor
			// background.
			String[] bunbble = userInfo.getMessageBoxPic().split(",");
			if (bunbble.length >= 2 && bunbble[0] != null && bunbble[1] != null) {
				// A skinned bubble gets no top margin, while the default branch below uses 12dp.
				lp.setMargins(UIUtil.dip2px(context,60), UIUtil.dip2px(context, 0), UIUtil.dip2px(context, 70), 0);
				
				String txtColor = userInfo.getMessageBoxColor();
				if (bubble != null && txtColor != null && !txtColor.equals("")) {
					TextView contentView = (TextView) bubble
							.findViewById(com.photoselector.R.id.tv_chatcontent);
					 // 设置自定义文字的颜色
					try {
						if (contentView != null) {
							contentView.setTextColor(Color.parseColor(txtColor));
						}
						if (lengthTv != null) {
							lengthTv.setTextColor(Color.parseColor(txtColor));
						}
						if (voiceIv != null) {
							voiceIv.setColorFilter(Color.parseColor(txtColor), PorterDuff.Mode.MULTIPLY);
						}
					} catch (Exception e) {
					}
				}
				String path = PersonalDressUtil.getInstance()
						.getDownLoadFile(bunbble[1]);
				// When the file is missing, this bind shows the default background. The completion
				// callback sends the adapter to mHandler, whose refresh rebinds rows and calls
				// this method again once the file is present.
				if (path == null) {
					PersonalDressUtil.getInstance().startDownLoad(bunbble[1],new FileDownloader.OnDownloadOverListerner() {
						@Override
						public void onDownloadOver() {
							Message msg = new Message();
							msg.obj = adapter;
							mHandler.sendMessage(msg);
						}
					});
				} else {
					// The sent bitmap is decoded once per adapter and reused for every later sent
					// row of that adapter, whatever bubble name is current.
					if(adapter.mSendToBmp == null){
						adapter.mSendToBmp = BitmapFactory.decodeFile(path);
					}
					PersonalDressUtil.getInstance().setNinePathImage(context, bubble , adapter.mSendToBmp);
				}
			}
		} else {
			lp.setMargins(UIUtil.dip2px(context,60), UIUtil.dip2px(context, 12), UIUtil.dip2px(context, 70), 0);
			TextView contentView = (TextView) bubble
					.findViewById(com.photoselector.R.id.tv_chatcontent);
			if (contentView != null) {
				contentView.setTextColor(context.getResources().getColor(R.color.txt_white));
			}
			if (lengthTv != null) {
				lengthTv.setTextColor(Color.WHITE);
			}
			if(voiceIv != null){
				voiceIv.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
			}
		}
	}
	
	/**
	 * 改变接受的气泡
	 * @param adapter
	 * @param context
	 * @param bubble
	 * @param message
	 */
	public void changeReceiveBunble(final  EaseMessageAdapter adapter ,Context context ,  View bubble ,EMMessage message ){
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bubble
				.getLayoutParams();
		String bunbleName = null;
		String txtColor = null;
		try {
			// A missing attribute throws EaseMobException and the names stay null, so the row
			// takes the default branch. If only the color lookup fails, the skin name already read
			// is kept.
			bunbleName = message
					.getStringAttribute("messageBoxPicLeft");
			txtColor = message
					.getStringAttribute("messageBoxColor");
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
		TextView lengthTv = (TextView)bubble.findViewById(com.photoselector.R.id.tv_length_voice);
		ImageView voiceIv = (ImageView)bubble.findViewById(com.photoselector.R.id.iv_voice);
		if (bunbleName != null && !bunbleName.equals("")) {
			
			// Margins change only when a color is also present, so a skin without a color keeps
			// the margins the layout already had.
			if (txtColor != null && !txtColor.equals("") && bubble != null) {
				lp.setMargins(UIUtil.dip2px(context,70), UIUtil.dip2px(context, 0), UIUtil.dip2px(context, 60), 0);
				TextView contentView = (TextView) bubble.findViewById(com.photoselector.R.id.tv_chatcontent);
				try {
					if (contentView != null) {
						contentView.setTextColor(Color.parseColor(txtColor));
					}
					if (lengthTv != null) {
						lengthTv.setTextColor(Color.parseColor(txtColor));
					}
					if (voiceIv != null) {
						voiceIv.setColorFilter(Color.parseColor(txtColor), PorterDuff.Mode.MULTIPLY);
					}
				} catch (Exception e) {
				}
			}
			String path = PersonalDressUtil.getInstance().getDownLoadFile(bunbleName);
			if (path == null) {
				PersonalDressUtil.getInstance().startDownLoad(bunbleName, new FileDownloader.OnDownloadOverListerner() {
					@Override
					public void onDownloadOver() {
						Message msg = new Message();
						msg.obj = adapter;
						mHandler.sendMessage(msg);
					}
				});
			} else {
				// Each name is decoded once and kept by name. Messages with bubbles A, B, A keep two
				// bitmaps.
				if(!adapter.mReceiveBmpLs.containsKey(bunbleName)){
					adapter.mReceiveBunbleName = bunbleName;
					adapter.mReceiveBmpLs.put(bunbleName, BitmapFactory.decodeFile(path));
				}
				PersonalDressUtil.getInstance().setNinePathImage(context, bubble, adapter.mReceiveBmpLs.get(bunbleName));
			}
			
		} else {
			// Default received style: 12dp top margin, a fixed text color, and any color filter
			// removed from the voice icon.
			lp.setMargins(UIUtil.dip2px(context,70), UIUtil.dip2px(context, 12), UIUtil.dip2px(context, 60), 0);
			TextView contentView = (TextView) bubble
					.findViewById(com.photoselector.R.id.tv_chatcontent);
			if (contentView != null) {
				contentView.setTextColor(-11711155);
			}
			if (lengthTv != null) {
				lengthTv.setTextColor(-11711155);
			}
			if(voiceIv != null){
				voiceIv.clearColorFilter();
			}
		}
	}
	
	/**
	 * 取View的宽度
	 * @param view
	 * @return
	 */
	public int getViewWidth(View view){
		// UNSPECIFIED with size 0 lets the view report its natural width with no parent limit.
		// Calling measure overwrites the view's current measured size.
		int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
		                View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);
		return view.getMeasuredWidth();
	}
	
	/**
	 * 预下载气泡
	 * @param path
	 * @param bubbleName
	 * @param listener
	 */
	public void preDownLoaderBubble(final String path , final String bubbleName , final PersonalDressUpDialog.OnDownOverListener listener){

		// Unlike startDownLoad, this downloads into the caller's folder without checking whether
		// the file exists. It runs on the thread pool, so it does not wait behind queued bubble
		// downloads. listener.downOver runs only from the download-over callback, so a rejected
		// name or an IOException never calls it.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				if (!isInsideFolder(path, bubbleName)) {
					return null;
				}
				FileDownloader downloader = new FileDownloader();
				downloader.setmOnDownloadingListerner(new FileDownloader.OnDownloadingListerner() {
					@Override
					public void onDownloading(int downSize, int totalSize) {
					}
				});
				downloader.setmOnDownloadFailListerner(new FileDownloader.OnDownloadFailListerner() {
					@Override
					public void onDownLoadFail() {
					}
				});
				downloader.setmOnDownloadOverListerner(new FileDownloader.OnDownloadOverListerner() {
					@Override
					public void onDownloadOver() {
						listener.downOver();
					}
				});
				try {
					downloader.downloadFile(WebAddressAdapter.toPicUrl(bubbleName), path, bubbleName);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
