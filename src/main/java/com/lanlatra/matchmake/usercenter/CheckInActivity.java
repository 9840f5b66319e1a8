/*
 * Shows the user's check-in page: one request fetches the month's sign records, and the response
 * drives a toast, the rules text, the current day label and the calendar marks. All the work
 * happens in initView, which builds the request with the user token, posts it and fills the views
 * inside the response callback; bindView and initVar do nothing. The calendar gets two maps keyed
 * by day number, built from comma-separated day and point lists that line up by position.
 */
package com.lanlatra.matchmake.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.sign.GetSignRecordsForMonthRequest;
import com.lanlatra.matchmake.common.bean.sign.GetSignRecordsForMonthResponse;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.HttpResponseHelper;
import com.lanlatra.matchmake.common.view.CalendarView;
import com.lanlatra.matchmake.common.view.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CheckInActivity extends ToolBarActivity {


    @BindView(R.id.txtView_check_days)
    TextView mCheckDaysTextView;

    @BindView(R.id.txtView_get_vip_prompt)
    TextView mGetVipPromptTextView;

    @BindView(R.id.txtView_current_day)
    TextView mCurrentDayTextView;

    @BindView(R.id.txtView_rule)
    TextView mRuleTextView;

    @BindView(R.id.calendar_check)
    CalendarView calendar;

    GetSignRecordsForMonthRequest mGetSignRecordsForMonthRequest;

    HttpProxy mHttpProxy;
    @Override
    public void initView() {
        setContentView(R.layout.activity_check_in);

        ButterKnife.bind(this);

        setStringTitle("签到");
        // The request is created only if absent and gets the current token before it is posted.
        if(mGetSignRecordsForMonthRequest == null){
            mGetSignRecordsForMonthRequest = new GetSignRecordsForMonthRequest();
        }
        mGetSignRecordsForMonthRequest.setUserToken(BaseInfo.getUserToken());
        mHttpProxy = new HttpProxy(this);
        mHttpProxy.post(mGetSignRecordsForMonthRequest, new HttpProxy.OnResponse<GetSignRecordsForMonthResponse>() {
            @Override
            public void onResponse(GetSignRecordsForMonthResponse result) {
                if(result.isResultOk()){
                    String prompt = "";
                    // Flags 1 and 2 map to fixed texts, and 3 formats check_in_prompt with the
                    // accumulated points; any other flag leaves prompt empty and no toast shows.
                    if(result.getSignflag() == 1){
                        prompt = "签到失败";
                    }else if (result.getSignflag() == 2) {
                        prompt = "签到成功";

                    }else if (result.getSignflag() == 3) {
                        prompt = String.format(getResources().getString(R.string.check_in_prompt), result.getAccumpoints());
                    }

                    if(prompt.equals("") == false){
                        CustomToast.showToast(CheckInActivity.this,
                                prompt);
                    }

                    if(!TextUtils.isEmpty(result.getContent())){
                        // The server rules arrive as one line split by semicolons, and each part
                        // becomes its own line.
                        String newContent = result.getContent().replaceAll(";", "\n");
                        mRuleTextView.setText(newContent);
                    }

                    // curDate is expected as yyyy-MM-dd and rewritten through dateToString; if
                    // parsing fails, the raw server text is shown instead.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = formatter.parse(result.getCurDate());
                        mCurrentDayTextView.setText(dateToString(date));

                    } catch (ParseException e) {
                        e.printStackTrace();
                        mCurrentDayTextView.setText(result.getCurDate());

                    }

                    // Days and points are parallel comma lists matched by index. Example: days "3,
                    // ,5" and points "10,15,20" give daysMap {3:"3", 5:"5"} and pointsMap {3:"10",
                    // 5:"20"}; the blank middle day is skipped along with its point 15.
                    if(!TextUtils.isEmpty(result.getSignDays())){
                        String [] days = result.getSignDays().split(",");
                        String [] points = result.getSignPoints().split(",");
                        if(days != null && days.length > 0){

                            Map<Integer, String> daysMap = new HashMap<>();
                            Map<Integer, String> pointsMap = new HashMap<>();

                            for(int i = 0; i< days.length; i++){
                                if( !TextUtils.isEmpty(days[i]) && !TextUtils.isEmpty(days[i].trim())){
                                    // A non-numeric day throws NumberFormatException out of this
                                    // callback, and a repeated day keeps its last entry in each
                                    // map.
                                    int d = Integer.parseInt(days[i].trim());
                                    daysMap.put(d, days[i].trim());
                                    // A missing or blank point leaves that day marked without a
                                    // point value.
                                    if(points != null && i < points.length &&  !TextUtils.isEmpty(points[i]) && !TextUtils.isEmpty(points[i].trim())){
                                        pointsMap.put(d, points[i].trim());
                                    }
                                }
                            }

                            calendar.setDaysMap(daysMap);
                            calendar.setPointsMap(pointsMap);
                        }
                    }

                    // The redraw runs even with no sign days, so the calendar shows whatever maps
                    // it already holds.
                    calendar.invalidate();

                }else {
                    CustomToast.showToast(CheckInActivity.this,
                            result.getMessageToPrompt());

                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                // Transport errors go to the exceptionPromptExit helper, while a server-reported
                // failure above only shows a toast.
                HttpResponseHelper.exceptionPromptExit(CheckInActivity.this,errorMsg);
            }
        });

    }

    /**
     * Formats a date as year, month and day, each followed by its unit character; a new formatter
     * per call keeps this static method free of shared state.
     */
    public static String dateToString(Date time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        return formatter.format(time);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }
}
