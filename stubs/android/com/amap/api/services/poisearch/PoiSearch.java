// Stand-in for AMap search's poisearch.PoiSearch: finds places by keyword, type, city and distance in the stand-in's own place list (LocalPlaces) instead of AMap's web service.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Reports the query's page (pages count from 1) on the main thread. */
    public void searchPOIAsyn() {
        List<LocalPlaces.Place> found = LocalPlaces.find(query.keyword, query.type, query.cityLimit ? query.city : null,
                bound != null ? bound.center : null, bound != null ? bound.radiusMeters : 0);
        ArrayList<PoiItem> page = new ArrayList<>();
        int first = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int index = first; index < found.size() && index < first + query.pageSize; index++) {
            page.add(found.get(index).toPoiItem());
        }
        PoiResult result = new PoiResult(query, page);
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** What to search: a keyword, a type (several joined by |) and a city (name or code). */
    public static class Query {

        final String keyword;
        final String type;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        /** only places in the query's city */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** Only places within this many metres of the centre, nearest first. */
    public static class SearchBound {

        final LatLonPoint center;
        final int radiusMeters;

        public SearchBound(LatLonPoint center, int radiusMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusMeters = radiusMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }
}
