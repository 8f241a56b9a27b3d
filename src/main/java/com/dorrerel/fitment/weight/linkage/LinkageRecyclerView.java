/*
 * A two-pane linked list: categories on the left, their items on the right, kept in step both
 * ways. Clicking a category smooth-scrolls the right pane to it, and when the right pane stops
 * scrolling updateSelectPosition highlights the category now at its top. In keepScrolling mode the
 * right pane is a three-column staggered grid over a flat list of category headers and padded
 * items; otherwise it pages one category at a time with a linear list and a PagerSnapHelper.
 * setKeepScrolling must come before init, and only the two-argument constructor inflates the
 * recycler views init needs.
 */
package com.dorrerel.fitment.weight.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.linkage.adapter.LinkagePrimaryAdapter;
import com.dorrerel.fitment.weight.linkage.adapter.LinkageRightPageAdapter;
import com.dorrerel.fitment.weight.linkage.adapter.LinkageSecondaryAdapter;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;
import com.dorrerel.fitment.weight.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.dorrerel.fitment.weight.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 	联动控件
 *
 */
public class LinkageRecyclerView<T extends LinkageBaseBean> extends RelativeLayout {

	private RecyclerView mRvPrimary;
	private RecyclerView mRvSecondary;
	private LinkagePrimaryAdapter<T> mPrimaryAdapter;	//左侧adapter
	private LinkageSecondaryAdapter<T> mSecondaryAdapter;	//右侧主adapter

	private List<T> leftItems;	//数据集合
	private List<T> rightItems;



	private Context mContext;

	public LinkageRecyclerView(Context context) {
		super(context);
	}

	public LinkageRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_linkage_view,this);
		mRvPrimary = view.findViewById(R.id.rv_primary);
		mRvSecondary = view.findViewById(R.id.rv_secondary);
	}

	public LinkageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 以下是记录滚动时的状态
	 */

	private boolean keepScrolling = true;	//右侧是否以三列网格连续滚动,否则按页显示
	public void setKeepScrolling(boolean keepScrolling) {
		this.keepScrolling = keepScrolling;
	}

	private int selectIndex = 0;
	private T selectItem = null;
	public void updateSelectPosition(){
		if(keepScrolling){
			// Reads the first visible position in each of the 3 spans and uses the first span's; a
			// header is its own category, an item maps back through the parent set in init.
			int[] p = mSecondaryLayoutManager.findFirstVisibleItemPositions(new int[3]);
			T itemData = rightItems.get(p[0]);
			if(!itemData.isRoot()){
				itemData = (T) itemData.getParent();
			}
			// Position of the category in the left list, compared with the current selection so an
			// unchanged category does no redraw.
			int index = leftItems.indexOf(itemData);
			if(index == selectIndex){
				return;
			}
			//选择左侧分类
			selectItem = leftItems.get(index);
			int oldIndex = selectIndex;
			selectIndex = index;
			mPrimaryAdapter.setSelectItem(selectIndex);
			// Both rows are refreshed so the old highlight clears and the new one shows.
			mPrimaryAdapter.notifyItemChanged(oldIndex);
			mPrimaryAdapter.notifyItemChanged(selectIndex);
			// Places the selected row's top 80 px above the vertical middle of this view.
			leftLayoutManager.scrollToPositionWithOffset(selectIndex,getMeasuredHeight()/2-80);
		}else{
			// In paging mode each page is one category, so the first visible page index is the
			// category index.
			int firstIndex = linearLayoutManager.findFirstVisibleItemPosition();
			if (firstIndex == selectIndex) return;
			selectItem = leftItems.get(firstIndex);
			int oldIndex = selectIndex;
			selectIndex = firstIndex;
			mPrimaryAdapter.setSelectItem(selectIndex);
			mPrimaryAdapter.notifyItemChanged(oldIndex);
			mPrimaryAdapter.notifyItemChanged(selectIndex);
			leftLayoutManager.scrollToPositionWithOffset(selectIndex,getMeasuredHeight()/2-80);
		}
	}

	private void initRecyclerView(ILinkagePrimaryAdapterConfig<T> primaryAdapterConfig,
								  ILinkageSecondaryAdapterConfig<T> secondaryAdapterConfig,
								  Class<T> tClass) {

		/* ********************左侧联动控件****************************(点击左侧滚动右侧) */
		mPrimaryAdapter = new LinkagePrimaryAdapter<>(primaryAdapterConfig,mContext);
		mPrimaryAdapter.setOnItemClickListener((holder,pos) -> {
			if(keepScrolling){
				T itemData = leftItems.get(pos);
				for(int j = 0;j < rightItems.size();j++){
					// Identity comparison finds the category's own header row in the flat list; -1
					// makes the scroll stop with that header at the top.
					if(itemData == rightItems.get(j)){
						RecyclerViewScrollHelper.smoothScrollToPosition(mRvSecondary,-1,j);
					}
				}
			}else{
				// Page positions match category positions one to one.
				RecyclerViewScrollHelper.smoothScrollToPosition(mRvSecondary,-1,pos);
			}
		});
		mRvSecondary.setItemViewCacheSize(50);//设置RecyclerView的缓存个数
		leftLayoutManager = RvUtil.getListMode(mContext);
		mRvPrimary.setLayoutManager(leftLayoutManager);
		mRvPrimary.setAdapter(mPrimaryAdapter);

		/* *********************右侧控件***************************(滚动右侧左侧控件也变化) */
		if(keepScrolling){
			mSecondaryAdapter = new LinkageSecondaryAdapter<T>(mRvSecondary,secondaryAdapterConfig,mContext);
			mSecondaryLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
			mRvSecondary.setLayoutManager(mSecondaryLayoutManager);
			mRvPrimary.setItemViewCacheSize(200);
			mRvSecondary.setAdapter(mSecondaryAdapter);
		}else {
			linearLayoutManager = RvUtil.getListMode(mContext);
			mRvSecondary.setLayoutManager(linearLayoutManager);

			PagerSnapHelper helper = new PagerSnapHelper();
			helper.attachToRecyclerView(mRvSecondary);
			linkageRightPageAdapter = new LinkageRightPageAdapter<>(mRvSecondary,secondaryAdapterConfig,mContext,tClass);
			mRvSecondary.setAdapter(linkageRightPageAdapter);
		}

		mRvSecondary.addOnScrollListener(  new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Selection is updated only once the pane comes to rest, not on every scrolled
				// frame.
				if(newState == RecyclerView.SCROLL_STATE_IDLE){
					updateSelectPosition();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}
	/**
	 * 分页显示
	 */
	LinearLayoutManager linearLayoutManager ;
	private LinkageRightPageAdapter<T> linkageRightPageAdapter ;

	/**
	 * 上下滚动
	 */
	StaggeredGridLayoutManager mSecondaryLayoutManager;

	/*左侧*/
	private LinearLayoutManager leftLayoutManager;

	/**
	 *  初始化
	 * @param leftDatas 左侧分类数据,子项为空的分类会被移除
	 * @param primaryAdapterConfig
	 * @param secondaryAdapterConfig
	 * @param tClass
	 */
	public void init(List<T> leftDatas,ILinkagePrimaryAdapterConfig<T> primaryAdapterConfig,
					 ILinkageSecondaryAdapterConfig<T> secondaryAdapterConfig,Class<T> tClass){
		if (StringUtil.isListEmpty(leftDatas)) return;
		initRecyclerView(primaryAdapterConfig,secondaryAdapterConfig,tClass);
		// Walks backwards so removals don't shift the indices still to visit; this removes empty
		// categories from the caller's own list.
		for(int i = leftDatas.size() - 1;i >= 0;i--){
			if(StringUtil.isListEmpty(leftDatas.get(i).getItems())){
				leftDatas.remove(i);
			}
		}
		mPrimaryAdapter.initData(leftDatas);
		leftItems = leftDatas;

		if(keepScrolling){
			/* ************************** 右侧滚动控件 ---》 初始化数据源,3个一行 ******************************************** */

			List<T> tempList = new ArrayList<T>();
			for(int i = 0;i < leftDatas.size();i++){
				T tempCar = leftDatas.get(i);
				tempList.add(tempCar);
				List<T> lt = tempCar.getItems();
				// Pads each category to a multiple of 3 with blank new instances of tClass, e.g. 7
				// items give 3 - 1 = 2 blanks for 9, while 6 items give j = 3 and no padding; the
				// blanks are appended to the list getItems returns.
				int j = 3 - lt.size() % 3;
				if(j < 3){
					for(int k = 0;k < j;k++){
						try {
							lt.add(tClass.newInstance());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				tempList.addAll(lt);
				// Every item, blanks included, gets this category as parent, which
				// updateSelectPosition relies on.
				for (T t : lt){
					t.setParent(tempCar);
				}
			}
			try {
				// One more blank goes after the last category.
				tempList.add(tClass.newInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
			rightItems = tempList;
			mSecondaryAdapter.initData(rightItems);
		}else {
			linkageRightPageAdapter.initData(leftDatas);
		}
	}

}
