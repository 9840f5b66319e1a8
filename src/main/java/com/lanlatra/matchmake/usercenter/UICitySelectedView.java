/*
 * Builds a three-level place picker from layout_city_list_view and reports each choice to
 * ISelectedCityListener as a name, an ID string and an AreaType level code. The first column loads
 * from CityAction on a background thread, with an ID-0 province entry placed first. Tapping an
 * ID-0 "whole" row reports at once; tapping any other row calls getChildListData, which starts a
 * MyThread to fetch the next column. Each MyThread captures areaLoadSeq and streetLoadSeq when
 * created, and posts its list only if no newer load has started, so a slow earlier query cannot
 * overwrite a later pick. A listener must be set before the first click, because every reporting
 * branch calls it without a null check.
 */
package com.lanlatra.matchmake.usercenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.usercenter.adapter.CityItemAdapter;
import com.lanlatra.matchmake.usercenter.entity.AreaEntity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.entity.StreetEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市联动选择列表
 */
public class UICitySelectedView {
    private ListView parentListview, secondListview, thirdListview;
    private CityItemAdapter<CityEntity> parentAdapter;
    private CityItemAdapter<AreaEntity> secondAdapter;
    private CityItemAdapter<StreetEntity> thirdAdapter;
    private Context context;
    private View contentView;
    private LayoutInflater inflater;
    private ISelectedCityListener selectedCityListener;
    private CityAction cityAction;
    /**
     * Generation counters raised by getChildListData; a finished MyThread applies its list only
     * while the value it captured is still current.
     */
    private int areaLoadSeq, streetLoadSeq;

    public UICitySelectedView(Context context) {
        this.context = context;
        inflater = ((Activity) context).getLayoutInflater();
        contentView = inflater.inflate(R.layout.layout_city_list_view,  null);
        //省
        parentListview = (ListView) contentView.findViewById(R.id.parentListview);
        parentAdapter = new CityItemAdapter<CityEntity>(context, "city");
        parentAdapter.setCityType(CityItemAdapter.CityType.PROVINCE);
        parentListview.setAdapter(parentAdapter);
        parentAdapter.setClickCurrentViewListenser(new CityItemAdapter.ClickCurrentViewListenser() {
            @Override
            public void clickItem(int position) {
                // The city selection is cleared because the second column is about to be replaced
                // or hidden.
                parentAdapter.setSelection(position);
                secondAdapter.setSelection(-1);
                int cityId = parentAdapter.getItem(position).getCityID();
                // ID 0 is the prepended province entry: it reports the whole province with a fixed
                // ID string at province level and hides both child columns instead of loading
                // them.
                if(cityId==0){
                    secondListview.setVisibility(View.INVISIBLE);
                    thirdListview.setVisibility(View.INVISIBLE);
                    selectedCityListener.selected(parentAdapter.getItem(position).getCity(), "320000",AreaType.prvince.getTypeVal());
                }else{
                    secondListview.setVisibility(View.VISIBLE);
                    thirdListview.setVisibility(View.INVISIBLE);
                    getChildListData(parentListview.getId(), parentAdapter.getItem(position).getCityID());
                }

            }
        });

        //市
        secondListview = (ListView) contentView.findViewById(R.id.secondListview);
        secondAdapter = new CityItemAdapter<AreaEntity>(context, "area");
        secondAdapter.setCityType(CityItemAdapter.CityType.CITY);
        secondListview.setAdapter(secondAdapter);
        secondAdapter.setClickCurrentViewListenser(new CityItemAdapter.ClickCurrentViewListenser() {
            @Override
            public void clickItem(int position) {
                secondAdapter.setSelection(position);
                thirdAdapter.setSelection(-1);
                thirdListview.setVisibility(View.VISIBLE);
                // ID 0 is the "whole" row that MyThread puts first; it reports the selected
                // first-column entry at city level instead of loading streets.
                int areaId = secondAdapter.getItem(position).getAreaID();
                if (areaId == 0) {
                    thirdListview.setVisibility(View.INVISIBLE);
                    CityEntity cityEntity = parentAdapter.getItem(parentAdapter.getSelection());
                    selectedCityListener.selected(cityEntity.getCity(), cityEntity.getCityID() + "", AreaType.city.getTypeVal());
                } else {
                    thirdListview.setVisibility(View.VISIBLE);
                    getChildListData(secondListview.getId(), areaId);
                }

            }
        });

        //街道
        thirdListview = (ListView) contentView.findViewById(R.id.thirdListview);
        thirdAdapter = new CityItemAdapter<StreetEntity>(context, "street");
        thirdAdapter.setCityType(CityItemAdapter.CityType.STREET);
        thirdListview.setAdapter(thirdAdapter);
        thirdAdapter.setClickCurrentViewListenser(new CityItemAdapter.ClickCurrentViewListenser() {
            @Override
            public void clickItem(int position) {
                thirdAdapter.setSelection(position);
                int streetId = thirdAdapter.getItem(position).getStreetID();
                thirdListview.setVisibility(View.VISIBLE);
                if(streetId==0){

                        // The ID-0 street row stands for the whole selected second-column entry,
                        // so that entry is reported at area level.
                        AreaEntity areaEntity=secondAdapter.getItem(secondAdapter.getSelection());
                        selectedCityListener.selected(areaEntity.getArea(), areaEntity.getAreaID()+"",AreaType.area.getTypeVal());

                }else{
                    selectedCityListener.selected(thirdAdapter.getItem(position).getStreet(), streetId + "", AreaType.street.getTypeVal());
                }

            }
        });

        cityAction = new CityAction(context);

        // CityAction is queried off the UI thread, and the list reaches the adapter through
        // runOnUiThread. A null result leaves the first column empty.
        new Thread() {
            public void run() {
                //默认显示江苏省体系
                final List<CityEntity> listCitys = cityAction.getDefaultCityList();
                if (listCitys != null) {
                    CityEntity cityEntity=new CityEntity();
                    cityEntity.setCity("江苏省");
                    cityEntity.setCityID(0);
                    // Position 0 gets the synthetic ID-0 entry, which the first-column click
                    // handler treats specially.
                    listCitys.add(0,cityEntity);


                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            parentAdapter.setList(listCitys, true);
                        }
                    });
                }
            }
        }.start();
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * A first-column load raises both counters, because it also makes any pending street load
     * stale; a second-column load raises only streetLoadSeq. Example: tapping two provinces
     * quickly creates threads holding areaSeq 1 and 2, and if the first finishes last, 1 != 2, so
     * its list is dropped.
     */
    public void getChildListData(int listId, int fatherId) {
        if (listId == R.id.parentListview) {
            areaLoadSeq++;
        }
        streetLoadSeq++;
        MyThread myThread = new MyThread(listId, fatherId);
        myThread.start();
    }


    public void setSelectedCityListener(ISelectedCityListener selectedCityListener) {
        this.selectedCityListener = selectedCityListener;
    }

    /**
     * Level codes passed as the tag argument to the listener, "1" to "4" from province down to
     * street. setTypeVal changes the shared constant for the whole process.
     */
    public enum AreaType {
        prvince("1"),
        city("2"),
        area("3"),
        street("4");
        private String typeVal;

        AreaType(String typeVal) {
            this.typeVal = typeVal;
        }

        public String getTypeVal() {
            return typeVal;
        }

        public void setTypeVal(String areaTypeVal) {
            this.typeVal = areaTypeVal;
        }
    }

    /**
     * Receives a display name, its ID as a string and an AreaType code.
     */
    public interface ISelectedCityListener {
        public void selected(String city, String cityId, String tag);
    }

    class MyThread extends Thread {
        private int fatherId, listId;
        /**
         * Captured when the thread object is built, just after getChildListData raised the
         * counters. They are compared on the UI thread, where the counters are also written.
         */
        private final int areaSeq = areaLoadSeq, streetSeq = streetLoadSeq;

        public MyThread(int listId, int fatherId) {
            this.fatherId = fatherId;
            this.listId = listId;
        }

        public void run() {
            switch (listId) {
                case R.id.parentListview:
                    final List<AreaEntity> listAreas = cityAction.getAreaListByCityId(fatherId);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // Dropped if a newer first-column tap started another load. Otherwise
                            // both child columns are cleared and a "whole <province>" ID-0 row,
                            // named from the province selected at that moment, is put first.
                            if (areaSeq != areaLoadSeq) {
                                return;
                            }
                            thirdAdapter.clear();
                            secondAdapter.clear();
                            AreaEntity areaEntity=new AreaEntity();
                            areaEntity.setAreaID(0);
                            areaEntity.setArea("全"+parentAdapter.getItem(parentAdapter.getSelection()).getCity());
                            listAreas.add(0,areaEntity);
                            secondAdapter.setList(listAreas, true);
                        }
                    });
                    break;
                case R.id.secondListview:
                    // A null street list is replaced by an empty one, so the UI step can still put
                    // the "whole <area>" row first.
                    List<StreetEntity> list = cityAction.getStreetListByAreaId(fatherId);
                    if(list==null){
                        list=new ArrayList<StreetEntity>();
                    }
                    final List<StreetEntity> listStreets=list;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // Discarded when any newer first- or second-column load has since
                            // raised streetLoadSeq.
                            if (streetSeq != streetLoadSeq) {
                                return;
                            }
                            thirdAdapter.clear();
                            StreetEntity streetEntity=new StreetEntity();
                            streetEntity.setStreetID(0);
                            streetEntity.setStreet("全"+secondAdapter.getItem(secondAdapter.getSelection()).getArea());
                            listStreets.add(0,streetEntity);
                            thirdAdapter.setList(listStreets, true);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
