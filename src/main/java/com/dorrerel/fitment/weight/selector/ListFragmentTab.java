/*
 * Shows one level of a TabListSelector cascade as a list and reacts to taps. A tap marks the item
 * and renames this page's tab. It then either refreshes the next existing page with the item's
 * children, appends a new page for them, or, when the item has no children, sends the selected
 * item of every page up to this one to the parent's callback. All pages share the parent's
 * fragments list, tab layout and view pager, and a page's index is its position in that list.
 * setData must run before the view is initialised, because initView reads dataBeans.
 */
package com.dorrerel.fitment.weight.selector;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.LocationInfo;

import java.util.List;

public class ListFragmentTab extends BaseFragment {


    private TabListSelector tabListSelector;
    private List<? extends TabListSelector.DataBean> dataBeans;


    public void setData(TabListSelector tabListSelector, List<? extends TabListSelector.DataBean> dataBeans) {
        this.tabListSelector = tabListSelector;
        this.dataBeans = dataBeans;
    }

    /**
     * Returns -1 if this page has not been added to the shared list.
     */
    private int getIndex() {
        return tabListSelector.fragments.indexOf(this);
    }

    //设置自己的标签
    private void setTitle(String title) {
        tabListSelector.tabLayout.getTitleView(getIndex()).setText(title);
    }


    private void setTitle(String title, int position) {
        TextView titleView = tabListSelector.tabLayout.getTitleView(position);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private int getCount() {
        return tabListSelector.tabLayout.getTabCount();
    }

    private void setCurrentTab(int position) {
        tabListSelector.tabLayout.setCurrentTab(position);
    }

    private String getTitle(int position) {
        TextView titleView = tabListSelector.tabLayout.getTitleView(position);
        if (titleView == null) {
            return "";
        } else {
            return titleView.getText().toString();
        }
    }

    /**
     * Appends a page for the item's children and rebuilds the adapter, because the pager adapter
     * takes a fixed titles array. Existing tabs keep their current titles, and the new last tab
     * gets the placeholder. For example, with tabs "A" and "B", the titles become ["A", "B",
     * "请选择"]. The pager then moves to the page after this one.
     */
    private void addNextPage(TabListSelector.DataBean dataBean) {
        ListFragmentTab fragment = new ListFragmentTab();
        fragment.setData(tabListSelector, dataBean.getList());
        tabListSelector.fragments.add(fragment);
        String[] titles = new String[tabListSelector.fragments.size()];
        for (int i = 0; i < titles.length; i++) {
            if (i < titles.length - 1) {
                titles[i] = getTitle(i);
            } else {
                titles[i] = "请选择";
            }
        }
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getParentFragmentManager(), titles, (List) tabListSelector.fragments);
        tabListSelector.viewPager.setAdapter(pagerAdapter);
        tabListSelector.tabLayout.setViewPager(tabListSelector.viewPager);
        setCurrentTab(getIndex() + 1);

    }

    @BindView(R.id.mRefreshView)
    RecyclerView recyclerView;
    CommonRvAdapter adapter;


    private ListFragmentTab getFragment(int position) {
        return (ListFragmentTab) tabListSelector.fragments.get(position);
    }

    //更新列表，清除子项的选中状态
    private void updateList(TabListSelector.DataBean dataBean) {
        adapter.clearData();
        List list = dataBean.getList();
        if (list != null) {
            for (Object dataBean1 : list) {
                TabListSelector.DataBean item = (TabListSelector.DataBean) dataBean1;
                item.setCheck(false);
            }
        }
        adapter.addAllData(dataBean.getList());
        setTitle("请选择");
        if (getIndex() != getCount() - 1) {
            setTitle("", getIndex() + 1);
        }
    }

    @Override
    public void initView() {
        // Each row is bound as a LocationInfo, and so is the result array built in the click
        // handler, so the items passed in must be LocationInfo instances.
        adapter = new CommonRvAdapter<LocationInfo>(mContext, R.layout.item_common_select) {
            @Override
            protected void convert(CommonViewHolder holder, LocationInfo object) {
                holder.setText(R.id.item_text_view, object.toString());
                holder.setVisible(R.id.checkImg, object.isCheck());
            }
        };

        recyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        recyclerView.setAdapter(adapter);
        adapter.addAllData(dataBeans);
        // Handles a tap on a row: it updates the tab title and check marks, and then moves the
        // cascade forward.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TabListSelector.DataBean item = (TabListSelector.DataBean) adapter.getItem(position);
            setTitle(item.getName());
            if (selectData != null) {
                selectData.setCheck(false);
            }
            item.setCheck(true);
            // Tapping the item that is already selected only moves to the next tab, if one exists;
            // the pages after it are not reset.
            if (selectData == item) {
                if (getIndex() != getCount() - 1) {
                    setCurrentTab(getIndex() + 1);
                }

                return;
            }
            selectData = item;

            // Hides the check icon on the row tapped before, in addition to clearing its flag, so
            // the change shows at once without rebinding.
            if (lastView != null) {
                lastView.setVisibility(View.INVISIBLE);
            }
            view.findViewById(R.id.checkImg).setVisibility(View.VISIBLE);
            lastView = view.findViewById(R.id.checkImg);


            // If a next page already exists and the item has children, that page is reused and
            // reloaded rather than a new one being added.
            if (getIndex() != getCount() - 1 && item.getList() != null && item.getList().size() != 0) {//not the last fragment
                setCurrentTab(getIndex() + 1);
                getFragment(getIndex() + 1).updateList(item);
                if (StringUtil.isEmpty(getTitle(getIndex() + 1))) {
                    setTitle("请选择", getIndex() + 1);
                }
            } else {
                //到最后一级 看有没有next，有就创建下一级
                //如果list==0或者=null 说明是最后一个
                if (item.getList() == null || item.getList().size() == 0) {
                    if (tabListSelector.onSelect != null) {
                        // Collects the selection of pages 0 through this one. On page 2, for
                        // example, the array has three entries: province, city and district.
                        LocationInfo arr[] = new LocationInfo[getIndex() + 1];
                        for (int i = 0; i < getIndex() + 1; i++) {
                            arr[i] = (LocationInfo) getFragment(i).selectData;
                        }
                        tabListSelector.onSelect.onSelect(arr);
                    }
                } else {
                    addNextPage(item);
                }
            }
        });


    }

    /**
     * The item this page currently has selected; later pages read it when they build the result
     * array.
     */
    private TabListSelector.DataBean selectData;
    /**
     * The check icon of the row tapped last on this page.
     */
    private View lastView;


    @Override
    public int getLayoutId() {
        return R.layout.common_recyclerview;
    }

    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
