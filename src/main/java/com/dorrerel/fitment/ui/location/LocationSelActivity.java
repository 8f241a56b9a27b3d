/*
 * Searches points of interest by keyword within a city using AMap PoiSearch and shows paged
 * results in the base class's refreshable RecyclerView. Tapping a result posts that PoiItem over
 * EventBus and closes the screen. The first keyword comes from the route extras; later ones come
 * from the edit text. Focusing the edit text lays a dim overlay over the page, and tapping the
 * overlay closes the keyboard and restarts the search. The refresh base calls requestData for each
 * page, and onPoiSearched either replaces or extends the list.
 */
package com.dorrerel.fitment.ui.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

import java.util.List;

/**
 * 地址选择 选择地址
 */
@Route(path = "/common/location_sel")
public class LocationSelActivity extends BaseActivityRefresh<BasePresenter, RecyclerView> implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.parent_root_view)
    ViewGroup rootView;
    @BindView(R.id.edit_text)
    EditText  editText;
    private View topView;

    @Autowired(name = "location_city")
    String city;
    @Autowired(name = "query_word")
    String queryWord;
    public CommonRvAdapter<PoiItem> adapter;

    /**
     * city and keyWord travel as the extras location_city and query_word, which the ARouter
     * injector copies into the fields above before initView runs.
     */
    public static void start(String city, String keyWord, boolean isTest) {
        RouterUtils.build("/common/location_sel")
                .withString("location_city", city)
                .withString("query_word", keyWord)
                .withBoolean("n'NI&u#+lFA0y@;$6Wj=5(~9", isTest)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_location_sel;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; requestData issues searches directly.
        return null;
    }

    @OnClick({R.id.edit_text})
    public void onClick(View view) {
        // The overlay tap turns focus off, so a click first re-enables focus in touch mode;
        // without this the field could not take focus again or raise the keyboard.
        switch (view.getId()) {
            case R.id.edit_text:
                editText.setFocusableInTouchMode(true);
                editText.setFocusable(true);
                showInput(editText);
                break;
        }
    }

    /**
     * Blank or whitespace-only input is ignored and the previous keyword and list stay. Otherwise
     * the trimmed text becomes the keyword and a refresh starts a new search.
     */
    private void searchLocation() {
        String qw = editText.getText().toString().trim();
        if (StringUtil.isEmpty(qw)) {
            return;
        } else {
            queryWord = qw;
            startRefresh();
        }
    }

    @Override
    public void initView() {
        // Each query asks for 30 results per page, read back in requestData through
        // getPageSizeInt.
        setPageSize(30);
        topView = new View(mContext);
        topView.setAlpha(0.4f);
        // A -1 width and height is MATCH_PARENT, so the 40% black overlay dims the whole root
        // while the user types.
        topView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        topView.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        // Tapping the overlay ends editing. Unlike searchLocation, the text is not trimmed here,
        // and empty text keeps the old keyword and results.
        topView.setOnClickListener(v -> {
            rootView.removeView(topView);
            editText.setFocusable(false);
            hideInput();
            if (StringUtil.isEmpty(editText.getText().toString())) {
                return;
            }
            queryWord = editText.getText().toString();
            startRefresh();
        });
        adapter = new CommonRvAdapter<PoiItem>(mContext, R.layout.item_poi
        ) {
            @Override
            protected void convert(CommonViewHolder viewHolder, PoiItem poiItem) {
                // Shows the first POI photo when there is one. With no photos the URL stays empty
                // and loadImageNotDefault gets "".
                List<Photo> photos = poiItem.getPhotos();
                String url = "";
                if (StringUtil.isListNotEmpty(photos)) {
                    url = photos.get(0).getUrl();
                }
                viewHolder.setText(R.id.location_name_tv, poiItem.getTitle())
                        .setText(R.id.item_poi_address_tv, poiItem.getCityName() + " " + poiItem.getAdName() + " " + poiItem.getSnippet())
                        .loadImageNotDefault(mContext, url, R.id.item_poi_photo);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes this activity's adapter data. The chosen PoiItem
                // goes to EventBus subscribers before the screen finishes.
                EventBusUtils.post((PoiItem) LocationSelActivity.this.adapter.getDataByPosition(position));
                finish();
            }
        });
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setAdapter(adapter);
        // Adds the overlay only while the field holds focus and removes it when focus leaves, so
        // the dimming tracks the editing state.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //获取焦点
                rootView.addView(topView);
            } else {
                //失去焦点
                if (topView != null) {
                    rootView.removeView(topView);
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Queries the keyword with an empty category inside city, using the base class's current
        // page number and size. The result arrives asynchronously in onPoiSearched on this
        // activity.
        PoiSearch.Query query = new PoiSearch.Query(queryWord, "", city);
        query.setPageSize(getPageSizeInt());
        query.setPageNum(getPageInt());
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errCode) {
        if (errCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            // The search failed, so the list is kept and only the loading state ends.
            successAfter(adapter.getItemCount());
            return;
        }
        // A refresh drops the old rows before appending, while a load-more page is appended to
        // them. Either way successAfter gets the new total row count.
        if (isRefresh()) {
            adapter.clearData();
        }
        adapter.addAllData(poiResult.getPois());
        successAfter(adapter.getItemCount());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
