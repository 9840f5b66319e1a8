/*
 * Screen for reporting a user or entity. The user picks one of four reasons, types a description
 * and may attach photos, and the screen then posts an AddReportRequest. The request is created in
 * onCreate with the user token, the reported user id, entity id and entity type from the intent,
 * and reason "1". Tapping a reason updates it, and photos returned with request code 0 are added
 * to the grid adapter. Confirm disables its button, uploads any photos and collects their URLs,
 * then sendReport posts the request. The button is enabled again after an upload failure or any
 * server reply.
 */
package com.lanlatra.matchmake.dynamic;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.ui.BaseActivity;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.model.AddReportRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

	public final static String INTENT_B_TYPE = "intent_b_type";
	public final static String ReportedUserId = "reportedUserId";
	public final static String EntityId = "entityId";
	public final static String EntityType = "entityType";
	EditText report_edit;
	private GridView gridView;
	GridViewAdapter gridViewAdapter;
	private ListView list;
	HttpProxy httpProxy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_old);
		findViewById(R.id.report_cancel).setOnClickListener(this);
		findViewById(R.id.report_sure).setOnClickListener(this);
		report_edit =(EditText) findViewById(R.id.report_edit);
		gridView = (GridView) findViewById(R.id.report_grid);
		gridViewAdapter = new GridViewAdapter(this);
		gridViewAdapter.setStrings("ReportActivityUploadImage");
		gridView.setAdapter(gridViewAdapter);
		list= (ListView) findViewById(R.id.report_list);
		httpProxy = new HttpProxy(this);
		addReportRequest = new AddReportRequest();
		addReportRequest.setUserToken(BaseInfo.getInstance().getUserToken());
		// "1" matches the default selection currentx = 0, since a tap stores position + 1.
		addReportRequest.setbType("1");
		addReportRequest.setReportedUserId(getIntent().getStringExtra(ReportedUserId));
		addReportRequest.setEntityId(getIntent().getStringExtra(EntityId));
		addReportRequest.setEntityType(getIntent().getStringExtra(EntityType));
		baseAdapter = new BaseAdapter(){
			// Order matters: the reason at index i is sent as bType i+1 and logged with
			// strings2[i], so the two arrays must stay the same length and in the same order.
			String[] strings=new String[]{"垃圾信息骚扰","传播色情/暴力/反动等不良信息","涉嫌信息虚假/欺诈骗钱","其他"};
			@Override
			public int getCount() {
				return strings.length;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {
				// Each row reads currentx, so notifyDataSetChanged after a tap redraws the
				// checkboxes with only the chosen reason checked.
				View view = LayoutInflater.from(ReportActivity.this).inflate(R.layout.report_list_item, null);
				TextView text= (TextView) view.findViewById(R.id.item_title);
				text.setText(strings[position]);
				CheckBox check = (CheckBox) view.findViewById(R.id.item_check);
				if (currentx == position) {
					check.setChecked(true);
				} else {
					check.setChecked(false);
				}
				return view;
			}
			
		};
		
		list.setAdapter(baseAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				currentx = position;
				addReportRequest.setbType(""+(position+1));
				baseAdapter.notifyDataSetChanged();
				CommonUtils.analytics(ReportActivity.this, strings2[currentx]);
			}
		});
		// Must run after setAdapter, since the method returns early when there is no adapter.
		setListViewHeightBasedOnChildren(list);
	}

	BaseAdapter baseAdapter;
	int currentx = 0;
	AddReportRequest addReportRequest;

	@TargetApi(16)
	public void setListViewHeightBasedOnChildren(AdapterView listView) {
		ListView mListView = null;
		GridView gridView = null;
		if (listView instanceof ListView) {
			mListView = (ListView) listView;
		} else {
			// Any AdapterView that is not a ListView is cast to GridView, so only these two types
			// may be passed.
			gridView = (GridView) listView;
		}
		Adapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int length = 0;
		if (mListView != null) {
			length = listAdapter.getCount();
		} else if (gridView != null) {
			// number of grid rows, rounded up
			length = listAdapter.getCount() / gridView.getNumColumns();
			if (listAdapter.getCount() % gridView.getNumColumns() != 0) {
				length++;
			}
		}
		int len = length;
		for (int i = 0; i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// Zero measure specs are UNSPECIFIED, so each item reports its natural height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (mListView != null)
			params.height = totalHeight + (mListView.getDividerHeight() * (length - 1));
		if (gridView != null)
			params.height = totalHeight + (gridView.getVerticalSpacing() * (length - 1));
		listView.setLayoutParams(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// New photos are appended to those already in the adapter, and the grid height is
		// recalculated to fit the added rows.
		if (requestCode == 0 && data != null) {
			List<PhotoModel> list = (List<PhotoModel>) data.getExtras().getSerializable("photos");
			if (list != null && !list.isEmpty()) {
					gridViewAdapter.getArrays().addAll(list);
				gridViewAdapter.notifyDataSetChanged();
				setListViewHeightBasedOnChildren(gridView);
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.report_cancel:
			// Result code 3 is returned both on cancel and after a successful report.
			setResult(3);
			onBackPressed();
			break;
		case R.id.report_sure:
			CommonUtils.analytics(this,"ReportActivityOK");
			// Disabled to block a double submit until the upload fails or the server replies.
			findViewById(R.id.report_sure).setClickable(false);
			// 如果有文件，先上传
			if (gridViewAdapter.getArrays().size() > 0) {
				// Each uploaded URL is followed by a comma, so two photos give "u1,u2,".
				final StringBuilder strings= new StringBuilder();
				ImageUploader imageUploader = new ImageUploader();
				imageUploader
						.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

							@Override
							public void onRecordUploading(int count) {

							}

							@Override
							public void onRecordUploadSuccess() {
								sendReport(strings.toString());
							}

							@Override
							public void onRecordUploadFail() {
								// Re-enabled through runOnUiThread so the view is touched on the
								// main thread, whatever thread reports the failure.
								runOnUiThread(() -> findViewById(R.id.report_sure).setClickable(true));
							}

							@Override
							public void onOneItemOfRecordUploadSuccess(int count, PhotoModel currentRecord, String urlResponse) {
								String.format("--- onRecordUploading %d %s %s ", count,
										currentRecord.getOriginalPath(), urlResponse);
								strings.append(urlResponse).append(",");
							}
						});
				imageUploader.uploadImageList(gridViewAdapter.getArrays());
			} else {
				// With no photos, null leaves the evidence picture unset.
				sendReport(null);
			}
			break;
		default:
			break;
		}
	}

	private void sendReport(String source) {
		if (source != null) {
			addReportRequest.setEvidencePic(source);
		}
		// The description is read at send time, after any upload, so it holds the text as it is at
		// that point.
		addReportRequest.setReportDes(report_edit.getText().toString());
		httpProxy.post(addReportRequest, new HttpProxy.OnResponse<RequestReponse>() {
			@Override
			public void onResponse(RequestReponse result) {
				// The button is re-enabled on any reply. On a rejected report the screen stays
				// open and shows the server's message.
				findViewById(R.id.report_sure).setClickable(true);
				if (result.isResultOk()) {
					Toast.makeText(ReportActivity.this, "感谢您的举报，我们会尽快处理！", Toast.LENGTH_SHORT).show();
					setResult(3);
					finish();
				} else {
					CustomToast.showToast(ReportActivity.this, result.getMessageToPrompt());
				}

			}

			@Override
			public void onErrorResponse(HttpResponse errorMsg) {
				findViewById(R.id.report_sure).setClickable(true);
				CustomToast.showToast(ReportActivity.this, "当前无网络，请检查您的网络设置");
			}
		});
	}
	/**
	 * Analytics tags, indexed by the selected reason currentx.
	 */
	final String[] strings2=new String[]{"ReportActivityBitch","ReportActivityYellow","ReportActivityChat","ReportActivityOther"};
}
