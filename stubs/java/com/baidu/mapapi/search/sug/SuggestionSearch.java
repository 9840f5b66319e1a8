// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), not served: keyword completion. It answers with one suggestion: the keyword
// itself, in the asked city, in the stand-in place's district and at its position.
package com.baidu.mapapi.search.sug;

import com.baidu.location.FixedPlace;
import com.baidu.mapapi.search.core.StandInSearch;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.isEmpty()) {
            return false;
        }
        final SuggestionSearchOption asked = option;
        StandInSearch.deliver(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                // Unlike Baidu's service, which returns matching places, this stub echoes the
                // keyword back as the single suggestion, always at the fixed place's district and
                // position.
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = asked.keyword;
                info.city = asked.city != null ? asked.city : FixedPlace.city();
                info.district = FixedPlace.district();
                info.pt = StandInSearch.place();
                info.uid = "0";
                List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
                list.add(info);
                SuggestionResult result = new SuggestionResult();
                result.setAllSuggestions(list);
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
