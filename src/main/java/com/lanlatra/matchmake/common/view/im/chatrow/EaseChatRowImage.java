/*
 * Renders an image chat message in a chat list row, choosing among an animated image, a video
 * thumbnail with a play overlay, or a still image cropped to a chat-bubble shape. onSetUpView
 * reads the message's "isGIF" and "fileName" attributes to pick the branch. For stills,
 * showImageViewByImageLoader resolves a web URL, a local thumbnail or the full-size file.
 * showImage then either draws a cached bubble bitmap at once or decodes one on a worker thread.
 * The worker posts the result to mImgHandler, which draws it only into views whose tag still
 * equals the decoded path. mImageDisplayMap links paths to views, and the static sImageCacheMap
 * holds soft references to finished bitmaps shared by every row.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;
import com.easemob.easeui.model.EaseImageCache;
import com.easemob.easeui.ui.EaseShowBigImageActivity;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.utils.EaseImageUtils;
import com.easemob.exceptions.EaseMobException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EaseChatRowImage extends EaseChatRowFile{
	private static final String	TAG = EaseChatRowImage.class.getSimpleName();
	private static final boolean DEBUG = true;
	/**
	 * 显示图片
	 */
	protected ImageView imageView;
	/**
	 * Bounds handed to computeScale when subsampling a decode; max_width also caps the width of
	 * the composed bubble bitmap in getRoundCornerImage.
	 */
	private static final int max_height = 1920;
	private static final int max_width = 300;
	private ImageMessageBody imgBody;
	private ImageView gif_image;
	private ImageView play_Video;
	/**
	 * Nine-patch bubble backgrounds, decoded lazily by the worker in showImage the first time a
	 * sent or received image is drawn by this row, then reused by later decodes of the same row.
	 */
	private Bitmap sendBitmapBg = null;
	private Bitmap reieveBitMapBg = null;
	/**
	 * 将URL与ImageView绑定，解决ImageView重用的问题
	 */
	private HashMap<String, List<ImageView>> mImageDisplayMap = new HashMap<String, List<ImageView>>();
	/**
	 * bitmap缓存
	 */
	private static HashMap<String, SoftReference<Bitmap>> sImageCacheMap = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Built without a Looper argument, so messages run on the thread that constructed the row; the
	 * decode worker sends what 0 with a BitmapContainer here to touch views off the background
	 * thread.
	 */
	private Handler mImgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (DEBUG) {
				Logs.i(TAG, "--- handleMessage : ");
			}
			switch (msg.what) {
			case 0:
				// 在handler中更新界面
				if (msg.obj != null && msg.obj instanceof BitmapContainer) {
					BitmapContainer container = (BitmapContainer) msg.obj;
					// Views listed under this path whose tag has since changed were reused for
					// another image; they are dropped from the list instead of being given a stale
					// bitmap.
					List<ImageView> imageViewList = mImageDisplayMap.get(container.getUrl());
					
					if (imageViewList != null) {
						List<ImageView> toRemoveImageView = new LinkedList<ImageView>();
						for (ImageView imageView : imageViewList) {
							if(container.getUrl().equals(imageView.getTag())){
								if (container.getBitmap() != null) {
									int bitmapWidth = container.getBitmap().getWidth();
									int bitmapHeight = container.getBitmap().getHeight();
									int imageViewWidth = 0;
									int imageViewHeight = 0;
									// Widths snap up to 80, 150 or 250 with height kept in
									// proportion: a 100x200 bitmap gives 150x300, a 300x450 one
									// gives 250x375, and from width 350 up the bitmap's own size
									// is used.
									if (bitmapWidth < 80) {
										imageViewWidth = 80;
										imageViewHeight = imageViewWidth * bitmapHeight / bitmapWidth;
									} else if (bitmapWidth < 150) {
										imageViewWidth = 150;
										imageViewHeight = imageViewWidth * bitmapHeight / bitmapWidth;
									} else if (bitmapWidth < 350) {
										imageViewWidth = 250;
										imageViewHeight = imageViewWidth * bitmapHeight / bitmapWidth;
									}else {
										imageViewWidth = bitmapWidth;
										imageViewHeight = bitmapHeight;
									}
									if (DEBUG) {
										Logs.i(TAG, "imageView size :" + imageViewWidth + " " + imageViewHeight);
									}
									imageView.getLayoutParams().width = imageViewWidth;
									imageView.getLayoutParams().height = imageViewHeight;
									imageView.setImageBitmap(container.getBitmap());
								}else {
									// A null bitmap means the decode produced nothing, so the
									// placeholder is shown instead.
									imageView.setImageResource(R.drawable.ease_default_image);
								}
							}else {
								toRemoveImageView.add(imageView);
							}			
						}
						imageViewList.removeAll(toRemoveImageView);
						toRemoveImageView.clear();						
					}
				}
				break;
			default:
				break;
			}
		};
	};

	public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
		super(context, message, position, adapter);
	}

	@Override
	protected void onInflatView() {
		// Received and sent messages inflate different layouts, which must both define the ids
		// looked up in onFindViewById.
		inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
	}

	@Override
	protected void onFindViewById() {
		percentageView = (TextView) findViewById(R.id.percentage);
		imageView = (ImageView) findViewById(R.id.image);
		gif_image = (ImageView) findViewById(R.id.gif_image);
		play_Video = (ImageView) findViewById(R.id.play_video);
	}

	@Override
	protected void onSetUpView() {
		// All three views are hidden first and the placeholder set, so a reused row keeps nothing
		// from its previous message; each branch below then shows just the views it needs.
		gif_image.setVisibility(View.GONE);
		play_Video.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		imgBody = (ImageMessageBody) message.getBody();
		imageView.setScaleType(ScaleType.FIT_XY);
		// -2 is WRAP_CONTENT; with adjustViewBounds the width then falls between a fifth and a
		// quarter of the screen, e.g. 216 to 270 px on a 1080 px wide screen.
		imageView.getLayoutParams().width = -2;
		imageView.setImageResource(R.drawable.ease_default_image);
		imageView.setAdjustViewBounds(true);
		int maxWidth = UIUtil.getScreenWidth(context)/4;
		imageView.setMaxWidth(maxWidth);
		imageView.setMinimumWidth(UIUtil.getScreenWidth(context)/5);
		// 接收方向的消息
		if (message.direct == EMMessage.Direct.RECEIVE) {
			// While a received image is still downloading only the placeholder is shown;
			// setMessageReceiveCallback handles the row's update when the transfer reports back.
			if (message.status == EMMessage.Status.INPROGRESS) {
				imageView.setImageResource(R.drawable.ease_default_image);
				setMessageReceiveCallback();
			} else {
				progressBar.setVisibility(View.GONE);
				percentageView.setVisibility(View.GONE);
				imageView.setImageResource(R.drawable.ease_default_image);

				// 判断是否为gif图片
				String isGif;
				String url;
				try {
					isGif = message.getStringAttribute("isGIF");
					url = message.getStringAttribute("fileName");
					// "isGIF" equal to "1" marks an animated image shown in a square half the
					// screen wide; "2" marks a video whose thumbnail gets a play overlay. Any
					// other value, or a failed attribute read, falls through to the still-image
					// path.
					if (isGif != null && isGif.equals("1")) {
						gif_image.setVisibility(View.VISIBLE);
						imageView.setVisibility(View.GONE);
						gif_image.getLayoutParams().width = (int) (0.5 * UIUtil.getScreenWidth(context));
						gif_image.getLayoutParams().height = gif_image.getLayoutParams().width;
						gif_image.setScaleType(ScaleType.CENTER_CROP);
						CommonUtils.LoaderGifImg(context, WebAddressAdapter.toGifUrl(url, 180, 0), gif_image, R.drawable.ease_default_image, false);
						return;
						// 判断是否为视频
					} else if (isGif != null && isGif.equals("2")) {
						gif_image.setVisibility(View.GONE);
						imageView.setVisibility(View.VISIBLE);
						imageView.getLayoutParams().width = (int) (0.5 * UIUtil.getScreenWidth(context));
						imageView.getLayoutParams().height = imageView.getLayoutParams().width;
						imageView.setScaleType(ScaleType.CENTER_CROP);
						play_Video.setVisibility(VISIBLE);
						CommonUtils.LoaderGifImg(context, WebAddressAdapter.toVideo(url), imageView, R.drawable.ease_default_image, false);
						return;
					}
				} catch (EaseMobException e) {
					e.printStackTrace();
				}

				// The thumbnail and full-size paths are derived from the remote URLs, so a
				// received image is looked up on disk under those names rather than under its
				// local path.
				if (imgBody.getLocalUrl() != null) {
					gif_image.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
					String remotePath = imgBody.getRemoteUrl();
					String filePath = EaseImageUtils.getImagePath(remotePath);
					String thumbRemoteUrl = imgBody.getThumbnailUrl();
					String thumbnailPath = EaseImageUtils.getThumbnailImagePath(thumbRemoteUrl);
					showImageViewByImageLoader(thumbnailPath, imageView, filePath, message);
				}
			}
			// 发送方向的消息
		} else {
			// 判断是否为gif
			String isGif;
			String url;
			try {
				isGif = message.getStringAttribute("isGIF");
				url = message.getStringAttribute("fileName");
				if (isGif != null && isGif.equals("1")) {
					gif_image.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
					gif_image.getLayoutParams().width = (int) (0.5 * UIUtil.getScreenWidth(context));
					gif_image.getLayoutParams().height = gif_image.getLayoutParams().width;
					gif_image.setScaleType(ScaleType.CENTER_CROP);
					CommonUtils.LoaderGifImg(context, WebAddressAdapter.toGifUrl(url, 180, 0), gif_image, R.drawable.ease_default_image, false);
					// Each sent-message branch calls handleSendMessage before returning so send
					// progress and status are still shown for animated and video messages.
					handleSendMessage();
					return;
				} else if (isGif != null && isGif.equals("2")) {
					gif_image.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
					play_Video.setVisibility(VISIBLE);
					imageView.getLayoutParams().width = (int) (0.5 * UIUtil.getScreenWidth(context));
					imageView.getLayoutParams().height = imageView.getLayoutParams().width;
					imageView.setScaleType(ScaleType.CENTER_CROP);
					CommonUtils.LoaderGifImg(context, WebAddressAdapter.toVideo(url), imageView, R.drawable.ease_default_image, false);
					handleSendMessage();
					return;
				}
			} catch (EaseMobException e) {
				e.printStackTrace();
			}

			// A sent image's thumbnail path is derived from its own local file; if getLocalUrl is
			// null nothing is drawn and the row keeps the placeholder.
			String filePath = imgBody.getLocalUrl();
			if (filePath != null) {
				gif_image.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				showImageViewByImageLoader(EaseImageUtils.getThumbnailImagePath(filePath), imageView, filePath, message);
				handleSendMessage();
			}

		}
	}

	@Override
	protected void onUpdateView() {
		super.onUpdateView();
	}

	@Override
	protected void onBubbleClick() {
		Intent intent = new Intent(context, EaseShowBigImageActivity.class);
		try {
			// 读取gif标记及文件名
			String isGif = message.getStringAttribute("isGIF");
			String gifPath = message.getStringAttribute("fileName");
			// Extras for an animated or video message are added only when both attributes are
			// present.
			if (isGif != null && gifPath != null) {
				intent.putExtra("isGif", isGif);
				intent.putExtra("gifPath", WebAddressAdapter.toPicUrl(gifPath));
			}
		} catch (EaseMobException e1) {
			e1.printStackTrace();
		}

		File file = new File(imgBody.getLocalUrl());
		// The viewer gets a file Uri when the full-size image is already on disk, otherwise the
		// secret and remote path it needs to download it.
		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			intent.putExtra("uri", uri);
		} else {
			// The local full size pic does not exist yet.
			// ShowBigImage needs to download it from the server
			// first
			intent.putExtra("secret", imgBody.getSecret());
			intent.putExtra("remotepath", imgBody.getRemoteUrl());

		}
		// A read receipt is sent only for unacknowledged received messages outside group chat;
		// isAcked is set only when the ack call returns without throwing, so a failure leaves it
		// to be retried on a later click.
		if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message.getChatType() != ChatType.GroupChat) {
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
				message.isAcked = true;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		context.startActivity(intent);
	}

	/**
	 * load image into image view
	 * 
	 * @return always true
	 */
	private boolean showImageView(final String thumbernailPath, final ImageView iv, final String localFullSizePath, final EMMessage message) {
		// first check if the thumbnail image already loaded into cache
		Bitmap bitmap = EaseImageCache.getInstance().get(thumbernailPath);
		// A cache hit is drawn synchronously; on a miss the decode runs in an AsyncTask and the
		// method returns true before the image appears.
		if (bitmap != null) {
			// thumbnail image is already loaded, reuse the drawable
			iv.setImageBitmap(bitmap);
			return true;
		} else {
			new AsyncTask<Object, Void, Bitmap>() {

				@Override
				protected Bitmap doInBackground(Object... args) {
					File file = new File(thumbernailPath);
					Bitmap bitmap = null;
					if (file.exists()) {
						// Decodes are scaled to about 110 dp square; a sent message with no
						// thumbnail file falls back to its full-size local file, while a received
						// one yields null.
						bitmap = EaseImageUtils.decodeScaleImage(thumbernailPath, UIUtil.dip2px(context, 110), UIUtil.dip2px(context, 110));
					} else {
						if (message.direct == EMMessage.Direct.SEND) {
							bitmap = EaseImageUtils.decodeScaleImage(localFullSizePath, UIUtil.dip2px(context, 110), UIUtil.dip2px(context, 110));
						} else {
							return null;
						}
					}
					return bitmap;
				}

				protected void onPostExecute(Bitmap image) {
					if (image != null) {
						iv.setImageBitmap(image);
						EaseImageCache.getInstance().put(thumbernailPath, image);
					} else {
						// When nothing could be decoded and the message is in FAIL status, the
						// message is fetched again on a separate thread, but only while the
						// network is connected.
						if (message.status == EMMessage.Status.FAIL) {
							if (EaseCommonUtils.isNetWorkConnected(activity)) {
								new Thread(new Runnable() {

									@Override
									public void run() {
										EMChatManager.getInstance().asyncFetchMessage(message);
									}
								}).start();
							}
						}

					}
				}
			}.execute();

			return true;
		}
	}

	private boolean showImageViewByImageLoader(final String thumbernailPath, final ImageView iv, final String localFullSizePath, final EMMessage message) {
		if (DEBUG) {
			Logs.i(TAG, "--- showImageViewByImageLoader :" + thumbernailPath);
		}
		if (thumbernailPath.startsWith("http://")) {
			ImageLoader.getInstance().displayImage(thumbernailPath, iv);
		} else {
			File file = new File(thumbernailPath);
			if (file.exists()) {
				Uri uri = Uri.fromFile(file);
				String uriString = uri.toString();
				// 展示图片
				boolean isSend = false;
				// isSend decides which bubble background showImage cuts the image into.
				if (message.direct == EMMessage.Direct.SEND) {
					isSend = true;
				}
				if (DEBUG) {
					// showImage runs only while DEBUG is true, so with DEBUG false a local image
					// found here leaves the view's current drawable as it is.
					showImage(iv, thumbernailPath, isSend);
				}
			} else {
				File localFullSizeFile = new File(localFullSizePath);
				if (localFullSizeFile.exists()) {
					// 展示图片
					boolean isSend = false;
					if (message.direct == EMMessage.Direct.SEND) {
						isSend = true;
					}
					if (DEBUG) {
						showImage(iv, localFullSizePath, isSend);
					}
				} else {
					iv.setImageResource(R.drawable.ease_default_image);
				}
			}
		}

		return true;
	}
	
	/**
	 * Loads through ImageLoader with memory caching, showing the default image while loading, on
	 * failure and for an empty URI.
	 */
	public void displayImage(String url, ImageView image) {  
		ImageLoader.getInstance().displayImage(url, image, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.ease_default_image).showImageForEmptyUri(R.drawable.ease_default_image).showImageOnLoading(R.drawable.ease_default_image).build());  
	}  

	// 将URL与ImageView绑定
	private void showImage(final ImageView iv_image, final String imgPath, final boolean isSend) {
		if (DEBUG) {
			Logs.i(TAG, "--- showImage " + imgPath);
		}
		// The tag records the path this view should show now; the handler compares against it, so
		// a view reused for another path ignores a late result.
		iv_image.setTag(imgPath);
		List<ImageView> imageViewList = mImageDisplayMap.get(imgPath);
		if (imageViewList != null) {
			if (!imageViewList.contains(iv_image)) {
				imageViewList.add(iv_image);
			} else {
				if (!imgPath.equals(iv_image.getTag())) {
					iv_image.setTag(imgPath);
				}
			}
		} else {
			// Lists are synchronized because the handler removes views from them while showImage
			// adds views.
			imageViewList = Collections.synchronizedList(new LinkedList<ImageView>());
			imageViewList.add(iv_image);
			mImageDisplayMap.put(imgPath, imageViewList);
		}
		SoftReference<Bitmap> cachedRef;
		synchronized (sImageCacheMap) {
			cachedRef = sImageCacheMap.get(imgPath);
		}
		Bitmap cachedBitmap = cachedRef != null ? cachedRef.get() : null;
		// A soft reference may have been cleared by the garbage collector, and a recycled bitmap
		// cannot be drawn, so either case is treated as a miss and decoded again.
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			// 命中缓存，直接显示
			int bitmapWidth = cachedBitmap.getWidth();
			int bitmapHeight = cachedBitmap.getHeight();
			if (DEBUG) {
				Logs.i(TAG, "---- hit size " + bitmapWidth + " " + bitmapHeight);
			}
			int imageViewWidth = 0;
			int imageViewHeight = 0;
			if (bitmapWidth < 80) {
				imageViewWidth = 80;
				imageViewHeight = imageViewWidth * bitmapHeight / bitmapWidth;
			} else if (bitmapWidth < 150) {
				imageViewWidth = 150;
				imageViewHeight = imageViewWidth * bitmapHeight / bitmapWidth;
			} else if (bitmapWidth < 350) {
				imageViewWidth = 250;
				imageViewHeight = imageViewWidth * bitmapHeight / bitmapWidth;
			}else {
				imageViewWidth = bitmapWidth;
				imageViewHeight = bitmapHeight;
			}
			if (DEBUG) {
				Logs.i(TAG, "imageView size :" + imageViewWidth + " " + imageViewHeight);
			}
			iv_image.getLayoutParams().width = imageViewWidth;
			iv_image.getLayoutParams().height = imageViewHeight;
			iv_image.setImageBitmap(cachedBitmap);
		} else {
			new Thread(new Runnable() {

				@Override
				public void run() {
					Bitmap bitmapBg = null;
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first decodeFile call only fills outWidth and outHeight so computeScale
					// can pick a sample size before any pixels are allocated.
					options.inJustDecodeBounds = true;
					if (isSend) {
						if (sendBitmapBg == null) {
							sendBitmapBg = BitmapFactory.decodeResource(getResources(), R.drawable.im_img_send_bg);
						}
						bitmapBg = sendBitmapBg;
					}else {
						if (reieveBitMapBg == null) {
							reieveBitMapBg = BitmapFactory.decodeResource(getResources(), R.drawable.im_img_recieve_bg);
						}
						bitmapBg = reieveBitMapBg;
					}
					// 把bitmap存入SoftReference,避免OOM
					int maxWidth = max_width;
					int maxHeight = max_height;
					BitmapFactory.decodeFile(imgPath, options);
					options.inSampleSize = computeScale(options, maxWidth, maxHeight);
					options.inJustDecodeBounds = false;
					// RGB_565 uses two bytes per pixel, halving the memory of the default
					// ARGB_8888 decode.
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					SoftReference<Bitmap> inBitmapSoft = new SoftReference<Bitmap>(BitmapFactory.decodeFile(imgPath, options));
					Bitmap bp = null;
					// Zero dimensions mean the file could not be read; bp stays null, and the
					// message is still sent so the handler falls back to the placeholder.
					if (options.outWidth > 0 && options.outHeight > 0) {
						bp = getRoundCornerImage(bitmapBg, inBitmapSoft.get(), options.outWidth, options.outHeight);
					}
					BitmapContainer bitmapContainer = new BitmapContainer(bp, imgPath);
					Message msg = mImgHandler.obtainMessage(0, bitmapContainer);
					mImgHandler.sendMessage(msg);
					// Only a composed bitmap is cached, so a failed decode is retried on the next
					// display of that path.
					if (bp != null) {
						synchronized (sImageCacheMap) {
							sImageCacheMap.put(imgPath, new SoftReference<Bitmap>(bp));
						}
					}
				}
			}).start();
		}
	}

	public Bitmap getRoundCornerImage(Bitmap bitmap_bg,
			Bitmap bitmap_in, float bitmapWidth,float bitmapHeight) {  
	        int destWidth;        
	        int destHeight;
	        Log.i(TAG, "---- bitmapWidth "+bitmapWidth+" bitmapHeight :"+bitmapHeight);
	        // Width is capped at max_width and raised to at least 60, with height kept in
	        // proportion: a 300x225 decode stays 300x225, while a 40x80 one becomes 60x120.
	        destWidth = (int) Math.min(max_width, bitmapWidth);
	        if (destWidth < 60) {
				destWidth = 60;
			}
	        destHeight = (int) (bitmapHeight * destWidth / bitmapWidth);
	        Log.i(TAG, "---- destWidth :"+destWidth+" destHeight :"+destHeight);
	        Bitmap roundConcerImage = Bitmap.createBitmap(destWidth,  
		           destHeight, Config.ARGB_4444);  
	        SoftReference<Bitmap> bgBitmapSoft = null;
	        bgBitmapSoft = new SoftReference<Bitmap>(roundConcerImage);
		    Canvas canvas = new Canvas(bgBitmapSoft.get());
		    Paint paint = new Paint();
		    Rect rect = new Rect(0, 0, destWidth,  
		           destHeight);
		    Rect rectF = new Rect(0, 0, (int)bitmapWidth, (int)bitmapHeight);
		    paint.setAntiAlias(true);
		    // The nine-patch background is stretched over the whole target first; SRC_IN then
		    // keeps the photo's pixels only where the background is opaque, giving the photo the
		    // bubble's outline.
		    NinePatch patch = new NinePatch(bitmap_bg, bitmap_bg.getNinePatchChunk(), null);
		    patch.draw(canvas, rect);
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  
		    // The source rectangle spans the decoded bitmap's full size, so the whole photo is
		    // scaled into the bubble rather than cropped.
		    canvas.drawBitmap(bitmap_in, rectF, rect, paint);
		    return bgBitmapSoft.get();
		}  
	
	/**
     * Adjust the sample size to the value that we can get the thumbnail which is close to our need.
     *
     */
    private  int computeScale(Options options, int viewWidth, int viewHeight) {
        int inSampleSize = 1;
        // A zero bound disables sampling and the image decodes at full size.
        if(viewWidth == 0 || viewHeight == 0){
            return inSampleSize;
        }
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        // The thumbnail is smaller than the size of the view,
        // so return the original scale to avoid the pixelation.
        if(bitmapWidth > viewWidth || bitmapHeight > viewHeight){
        	// The larger rounded ratio wins: a 1200x2000 image against 300x1920 gives round(4.0)=4
        	// and round(1.04)=1, so inSampleSize is 4.
        	int widthScale = Math.round((float) bitmapWidth / (float) viewWidth);
        	int heightScale = Math.round((float) bitmapHeight / (float) viewHeight);
            
            if(heightScale > widthScale){
                inSampleSize = heightScale;
            }else {
            	inSampleSize = widthScale;
            }
        }
        Log.i(TAG, "--- inSampleSize :"+ inSampleSize);
        
        return inSampleSize;
    }

	/**
	 * Carries a decoded bitmap (possibly null) together with its file path from the worker thread
	 * to mImgHandler, which uses the path to find the views waiting for it.
	 */
	private class BitmapContainer {
		private Bitmap bitmap;
		private String url;

		public BitmapContainer(Bitmap _bitmap, String _url) {
			bitmap = _bitmap;
			url = _url;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		public String getUrl() {
			return url;
		}
	}
}
