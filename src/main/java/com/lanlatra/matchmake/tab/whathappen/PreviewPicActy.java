/*
 * Shows the picture items passed in the launching Intent as swipeable pages and loads each page's
 * small and large image through the shared image loader. The user can enlarge, save or report the
 * page in view. onCreate reads the extras first, then builds the views, then reads the screen
 * size, so initView already sees the list and the flags. index and curBitmap are shared state:
 * swipes, the up/down handlers and the adapter's load callback update them, and the save, enlarge
 * and report actions read them. Tapping a loaded page swaps the root layout for a full-screen drag
 * view, and a tap on that view swaps back.
 */
package com.lanlatra.matchmake.tab.whathappen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.FileItem;
import com.lanlatra.matchmake.item.GroupDynamicFilesItem;
import com.lanlatra.matchmake.item.Item;
import com.lanlatra.matchmake.item.MyPictureItem;
import com.lanlatra.matchmake.item.TimelinePicItem;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.SyncImageLoader;
import com.lanlatra.matchmake.utils.Util;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.view.DragImageView;
import com.lanlatra.matchmake.view.MyDialog;
import com.lanlatra.matchmake.view.TitleBar;

import greendroid.widget.PagedAdapter;
import greendroid.widget.PagedView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 此页面用作预览图片，能够浏览图片，放大缩小图片
 *
 */
public class PreviewPicActy extends BaseActy implements View.OnClickListener {
	private TitleBar titleBar;
	private RelativeLayout mLayout, mLayoutDragImgView;
	private DragImageView dragImageView;
	private Button delete, upBtn, downBtn; // 删除按钮
	private PagedView pagedView;
	private final int DELETE_MSG = 1000;
	private ImageAdapter mImageAdapter = null;
	// 用户set状态栏高度 和 定义屏幕高宽比
	private int index = 0, state_height, window_height, window_width;

	/** 定义加载新图片的动画效果 */
	Animation inAni, outAni;

	private boolean canDelete = false; // 是否设置删除按钮
	private boolean isMine; // 是否自己访问自己的
	private String petName;
	/**
	 * Set only by updateCurId, so it holds the id from the last report action until the next one
	 * runs.
	 */
	private String curId;
	/**
	 * Large bitmap of the page in view, or null until that page's large load finishes; saving and
	 * enlarging do nothing while it is null.
	 */
	private Bitmap curBitmap;
	/**
	 * Large bitmaps keyed by page position, filled by the adapter's load callback so onPageChanged
	 * can pick up a page loaded earlier; a page not yet loaded gives null.
	 */
	private SparseArray<Bitmap> bigBitmaps = new SparseArray<Bitmap>();

	/**
	 * Read from the "items" extra; initView calls size() on it, so the activity expects that extra
	 * to be present.
	 */
	private List<Item> picItemList = null;
	private static final String TAG = "PreviewPicActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_preview_my_picture);
		intoIntent();
		initView();
		initVar();

	}

	/**
	 * Missing boolean extras default to false and a missing index to page 0.
	 */
	private void intoIntent() {
		Intent intent = getIntent();
		canDelete = intent.getBooleanExtra("canDelete", false);
		isMine = intent.getBooleanExtra("isMine", false);
		index = intent.getIntExtra("index", 0);
		petName = intent.getStringExtra("petName");
		picItemList = (List<Item>) intent.getSerializableExtra("items");
	}

	/**
	 * The display size is read once: window_width later makes each page image square, and both
	 * sizes feed the enlarge scaling. Both fades are set to 600 ms whatever the animation
	 * resources say.
	 */
	private void initVar() {
		WindowManager wm = getWindowManager();
		window_width = wm.getDefaultDisplay().getWidth();
		window_height = wm.getDefaultDisplay().getHeight();
		inAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_in);
		outAni = AnimationUtils.loadAnimation(mContext, R.anim.fade_middle_out);
		inAni.setDuration(600);
		outAni.setDuration(600);

	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.apmp_titleBar);
		titleBar.rightBtn.setVisibility(View.GONE);

		// The extra title-bar button, which opens the save/report popup, is shown only when the
		// pictures are not the viewer's own.
		if (!isMine) {
			titleBar.additon.setVisibility(View.VISIBLE);
			titleBar.additon.setBackgroundResource(R.drawable.more1);
		}

		// The title depends on the first item alone: a MyPictureItem tagged "headImage" gives the
		// avatar title, other MyPictureItems give petName's album or the user's own album, and an
		// empty list or any other first type gives the generic preview title.
		if (picItemList.size() > 0 && picItemList.get(0) instanceof MyPictureItem) {
			if (picItemList.get(0).getTag() != null && "headImage".equals(picItemList.get(0).getTag().toString())) {
				titleBar.setTitleText("头像");
			} else if (petName != null) {
				titleBar.setTitleText(petName + "的相册");
			} else {
				titleBar.setTitleText("我的相册");
			}
		} else {
			titleBar.setTitleText("预览");
		}

		mLayout = (RelativeLayout) findViewById(R.id.apmp_rl_root);
		mLayoutDragImgView = (RelativeLayout) findViewById(R.id.apmp_rl_dragImageView);
		dragImageView = (DragImageView) findViewById(R.id.apmp_div_dragImgView);
		delete = (Button) findViewById(R.id.apmp_btn_delete);
		upBtn = (Button) findViewById(R.id.apmp_btn_up);
		downBtn = (Button) findViewById(R.id.apmp_btn_down);
		// The up/down buttons are hidden here, although their click handlers below stay
		// registered.
		upBtn.setVisibility(View.GONE);
		downBtn.setVisibility(View.GONE);
		if (!canDelete) {
			delete.setVisibility(View.GONE);
		}
		pagedView = (PagedView) findViewById(R.id.apmp_gallery);
		mImageAdapter = new ImageAdapter(mContext);
		pagedView.setAdapter(mImageAdapter);
		// Opens on the page from the extra; curBitmap for it is filled once that page's large
		// image loads, because the load callback compares position with index.
		pagedView.smoothScrollToPage(index);

		pagedView.setOnPageChangeListener(new PagedView.OnPagedViewChangeListener() {
			@Override
			public void onStopTracking(PagedView pagedView) {
			}

			@Override
			public void onStartTracking(PagedView pagedView) {
			}

			@Override
			public void onPageChanged(PagedView pagedView, int previousPage, int newPage) {
				// curBitmap becomes null here if this page's large image has not loaded yet; the
				// load callback sets it later because position then equals index.
				index = newPage;
				curBitmap = bigBitmaps.get(newPage);
				Logs.i(TAG, TAG + "中：onPageChanged方法----->" + index);
			}
		});

		// Offers the same two actions as the title-bar popup: choice 0 saves the current bitmap,
		// choice 1 opens the report screen.
		pagedView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				String[] names = { "保存", "举报" };
				// 先new出一个对话框
				AlertDialog listDlg = new AlertDialog.Builder(mContext).setTitle("列表对话框")
						.setItems(names, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case 0:
									saveBitmap();
									break;
								case 1:
									// updateCurId must run first so the report screen gets the id
									// of the page in view rather than an earlier one.
									updateCurId();
									Intent it = new Intent(mContext, AccusationPhotoActy.class);
									it.putExtra("bType", "1");
									it.putExtra("id", curId);
									startActivity(it);
									break;
								}
							}
						}).setNegativeButton("取消", null).show();

				return true;
			}
		});

		titleBar.back.setOnClickListener(this);
		titleBar.additon.setOnClickListener(this);
		delete.setOnClickListener(this);
		upBtn.setOnClickListener(this);
		downBtn.setOnClickListener(this);

	}

	/**
	 * Writes curBitmap to a file under a fixed external-storage directory, named from the current
	 * time in milliseconds, and creates the directory if needed. When the write fails, the
	 * exception is only printed and no toast is shown.
	 */
	public void saveBitmap() {
		Log.e("PreviewPicActivity", "保存图片");
		if (curBitmap == null) {
			return;
		}
		File f = new File("/sdcard/zhangyuan", System.currentTimeMillis() + ".jpg");
		f.getParentFile().mkdirs();
		if (f.exists()) {
			f.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(f);
			curBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			CustomToast.showToast(mContext, "图片已保存到/sdcard/zhangyuan");
			Log.i(TAG, "已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pagedview_img_id: // 处理点击事件----放大悬浮
			if (curBitmap == null) {
				return;
			}
			// Scales the large bitmap to the window width before the drag view gets it; for
			// example, a 540-wide image on a 1080-wide screen is doubled on both axes.
			Bitmap bmp = scaleBitmap(curBitmap, window_width, window_height);
			mLayoutDragImgView.setVisibility(View.VISIBLE);
			mLayout.setVisibility(View.GONE);
			dragImageView.setImageBitmap(bmp);
			dragImageView.startAnimation(inAni);
			dragImageView.setmActivity(this);
			dragImageView.setOnClickListener(this);
			ViewTreeObserver vto = dragImageView.getViewTreeObserver();
			// The status bar height can be read only after layout, so a one-shot layout listener
			// measures it on an enlarge and gives the drag view the screen area below that bar;
			// later enlarges skip this once state_height is non-zero.
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					dragImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					if (state_height == 0) {
						// 获取状况栏高度
						Rect frame = new Rect();
						getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
						state_height = frame.top;
						dragImageView.setScreen_H(window_height - state_height);
						dragImageView.setScreen_W(window_width);
					}
				}
			});
			break;
		case R.id.apmp_btn_up: // 上
			// index is decremented before scrolling, so it already names the target page;
			// onPageChanged then sets it again and refreshes curBitmap.
			if (index <= 0) {
				Toast.makeText(mContext, "已经是第一张图片了", 1000).show();
			} else {
				pagedView.smoothScrollToPage(--index);
				;
			}
			break;
		case R.id.apmp_btn_down: // 下
			// The last valid page is getCount() - 1; with 5 items, a press on page 4 only shows
			// the toast.
			if (index >= mImageAdapter.getCount() - 1) {
				Toast.makeText(mContext, "已经是最后一张图片了", 1000).show();
			} else {
				pagedView.smoothScrollToPage(++index);
			}
			break;
		case R.id.apmp_div_dragImgView:
			Logs.i(TAG, TAG + "中：onClick方法--------------");
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			break;
		case R.id.tb_ibtn_back: // titlebar返回键
			finish();
			break;
		case R.id.tb_ibtn_addition:
			// Building the popup is enough to show it, because its constructor calls
			// showAtLocation.
			new PopupWindows(mContext, titleBar.additon);
			break;
		}
	}

	/**
	 * Sets curId to the id of the page shown; the report actions call this before reading it.
	 */
	private void updateCurId() {
		// With no list or an index outside it, curId keeps its previous value.
		if (picItemList == null || index < 0 || index >= picItemList.size()) {
			return;
		}
		// Each of the four item types has its own getId; for any other type curId keeps its
		// previous value.
		Item item = picItemList.get(index);
		if (item instanceof MyPictureItem) {
			curId = ((MyPictureItem) item).getId();
		} else if (item instanceof TimelinePicItem) {
			curId = ((TimelinePicItem) item).getId();
		} else if (item instanceof FileItem) {
			curId = ((FileItem) item).getId();
		} else if (item instanceof GroupDynamicFilesItem) {
			curId = ((GroupDynamicFilesItem) item).getId();
		}
	}

	private void showDeleteDlg() {
		final MyDialog customDialog = Util.getDialog(mContext, "提示", "您确定要删除该照片？", "确定", "取消");
		customDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.setOnClickListener(R.id.cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				customDialog.dismiss();
			}
		});
		customDialog.show();
	}

	/**
	 * Builds one page per item and inflates a new page view on every getView call. The item-type
	 * fields hold whichever item was cast most recently and are used only to build the two URLs.
	 */
	private class ImageAdapter extends PagedAdapter {
		Context ctx;
		private String imgBigUrl;
		private String imgSmallUrl;
		private MyPictureItem myPictureItem;
		private TimelinePicItem timelinePicItem;
		private FileItem fileItem;
		private GroupDynamicFilesItem groupDynamicFilesItem;

		public ImageAdapter(Context c) {
			ctx = c;
		}

		@Override
		public int getCount() {
			if (picItemList != null) {
				return picItemList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return picItemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			Logs.i(TAG, "PreviewPicActy.ImageAdapter中：getView方法-------------->" + position);

			// A new holder for each call lets the load callbacks capture this page's own views,
			// since the adapter's fields are overwritten by the next getView.
			final ViewHolder mViewHolder = new ViewHolder();
			LayoutInflater li = ((Activity) ctx).getLayoutInflater();
			View view = li.inflate(R.layout.item_preview_picture, null);

			mViewHolder.imageView = (ImageView) view.findViewById(R.id.ipp_iv_image);
			mViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.ipp_pb_circle);

			// A position past the end of the list returns the inflated page with no image loaded.
			if (picItemList != null && picItemList.size() > position) {
				Item item = picItemList.get(position);
				if (item instanceof MyPictureItem) {
					myPictureItem = (MyPictureItem) item;
					// Every item type adds its paths to the same base URL: the small path is the
					// thumbnail and the source or file path is the large image.
					imgSmallUrl = ConstString.downalImageUrl + myPictureItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl + myPictureItem.getSourceFilePath();
				} else if (item instanceof TimelinePicItem) {
					timelinePicItem = (TimelinePicItem) item;
					imgSmallUrl = ConstString.downalImageUrl + timelinePicItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl + timelinePicItem.getSourceFilePath();
				} else if (item instanceof FileItem) {
					fileItem = (FileItem) item;
					imgSmallUrl = ConstString.downalImageUrl + fileItem.getPicFilePath();
					imgBigUrl = ConstString.downalImageUrl + fileItem.getSourceFilePath();

				} else if (item instanceof GroupDynamicFilesItem) {
					groupDynamicFilesItem = (GroupDynamicFilesItem) item;
					imgSmallUrl = ConstString.downalImageUrl + groupDynamicFilesItem.getSmallFilePath();
					imgBigUrl = ConstString.downalImageUrl + groupDynamicFilesItem.getFilePath();
				}

				mViewHolder.progressBar.setVisibility(View.VISIBLE);
				// The small image fills the page while the large one loads; only the large load's
				// callbacks hide the progress bar.
				BaseInfo.syncImageLoader.loadOriginalImage(imgSmallUrl, new SyncImageLoader.OnloadImage() {

					@Override
					public void loadFail(boolean netBoolean) {

					}

					@Override
					public void loadFinish(Bitmap bit) {
						mViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						mViewHolder.imageView.setImageBitmap(bit);
					}
				});

				BaseInfo.syncImageLoader.loadOriginalImage(imgBigUrl, new SyncImageLoader.OnloadImage() {
					@Override
					public void loadFinish(Bitmap bit) {
						mViewHolder.progressBar.setVisibility(View.GONE);
						mViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

						ViewGroup.LayoutParams lp = mViewHolder.imageView.getLayoutParams();
						// The page image becomes a square window_width on each side, for example
						// 720 by 720 on a screen 720 pixels wide.
						lp.height = window_width;
						lp.width = window_width;
						mViewHolder.imageView.setLayoutParams(lp);
						// The shown page's large bitmap; save and enlarge both use it.
						bigBitmaps.put(position, bit);
						// Only the page in view sets curBitmap here; other pages get theirs from
						// bigBitmaps when the user swipes to them.
						if (position == index) {
							curBitmap = bit;
						}
						Logs.i("PreviewPicActivity", "Width():" + bit.getWidth() + "----- Height():" + bit.getHeight());
						mViewHolder.imageView.setImageBitmap(bit);
						// The id and listener are set only after the large image loads, so a tap
						// on a page that is still loading does nothing; onClick recognises the
						// page by this id.
						mViewHolder.imageView.setId(R.id.pagedview_img_id);
						mViewHolder.imageView.setOnClickListener(PreviewPicActy.this);

					}

					@Override
					public void loadFail(boolean netBoolean) {
						mViewHolder.progressBar.setVisibility(View.GONE);
					}
				});

			}

			return view;

		}

	}

	/**
	 * Full-screen popup anchored to the bottom of the parent view, with save, report and cancel
	 * buttons; each button dismisses it after its action.
	 */
	public class PopupWindows extends PopupWindow {

		public PopupWindows(Context mContext, View parent) {

			View view = View.inflate(mContext, R.layout.item_popupwindows, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

			setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();
			// Buttons taken from the shared popup layout are given new labels for save and report.
			Button saveBtn = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button reportBtn = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button cancelBtn = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			saveBtn.setText("保存到本地");
			reportBtn.setText("举报");
			saveBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					saveBitmap();
					dismiss();
				}
			});
			reportBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					updateCurId();
					Intent it = new Intent(mContext, AccusationPhotoActy.class);
					it.putExtra("bType", "1");
					it.putExtra("id", curId);
					startActivity(it);
					dismiss();
				}
			});
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	/**
	 * 获得缩放后的bitmap
	 * */
	public static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHight) {
		// A null bitmap gives null, so the caller must have checked it already.
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Log.e("jj", "图片宽度" + w + ",screenWidth=" + screenWidth);
		Matrix matrix = new Matrix();
		// Both axes use the width ratio, which keeps the aspect ratio: a 540 by 960 bitmap with
		// screenWidth 1080 becomes 1080 by 1920.
		float scalew = (float) screenWidth / w;
		float scaleh = (float) screenHight / h;
		matrix.postScale(scalew, scalew);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 放大视图显示时，返回键先关闭放大视图
		if (mLayoutDragImgView.isShown()) {
			// keyCode is not checked, so any key pressed while the enlarged view is shown closes
			// that view and is consumed.
			Logs.i(TAG, TAG + "中：onKeyDown方法--------------");
			mLayout.setVisibility(View.VISIBLE);
			mLayoutDragImgView.setVisibility(View.GONE);
			dragImageView.startAnimation(outAni);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Holds one page's image and progress views so the asynchronous load callbacks can update that
	 * page.
	 */
	public static class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
	}

}
