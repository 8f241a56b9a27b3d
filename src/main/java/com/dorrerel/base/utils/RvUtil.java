/*
 * Static helpers that set up RecyclerViews: factories for vertical and horizontal list, grid and
 * staggered grid layout managers, plus calls that adjust an existing view's nested scrolling,
 * decorations, padding and item animator. Every method that takes a RecyclerView ignores a null
 * one, except staggeredCompatible.
 */
package com.dorrerel.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrerel.base.R;
import com.dorrerel.base.adapter.rvadapter.utils.ListItemDecoration;
import com.dorrerel.base.utils.display.DisplayUtil;

/**
 * 主要函数功能:recyclerView的常规配置util
 */

public final class RvUtil {

	private RvUtil(){
	}

	/**
	 * recyclerView嵌套recyclerView的情况，关闭嵌套滑动和焦点
	 */
	public static void solveNestQuestion(RecyclerView recyclerView){
		if (recyclerView!=null) {
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setFocusable(false);
		}
	}

	public static void setItemDecoration(RecyclerView recyclerView,ListItemDecoration listItemDecoration){
		if (recyclerView!=null) {
			// Removing first means a repeat call with the same decoration instance does not add a
			// second copy and double its offsets.
			recyclerView.removeItemDecoration(listItemDecoration);
			recyclerView.addItemDecoration(listItemDecoration);
		}
	}

	public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration){
		if (recyclerView!=null) {
			recyclerView.removeItemDecoration(itemDecoration);
			recyclerView.addItemDecoration(itemDecoration);
		}
	}

	/**
	 * Adds 10 dp of top padding; with clipToPadding off, items scroll through that padding instead
	 * of being clipped at it. The context only resolves the background color.
	 */
	public static void setPaddingTop(RecyclerView recyclerView,Context context){
		if (recyclerView!=null) {
			recyclerView.setPadding(0, DisplayUtil.dip2px(10), 0, 0);
			recyclerView.setClipToPadding(false);
			recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.default_bg_color));
		}
	}

	public static LinearLayoutManager getListMode(Context context){
		return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
	}

	public static LinearLayoutManager getHorizontalListMode(Context context){
		return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
	}

     /**
      * Vertical grid with count columns.
      */
     public static GridLayoutManager getGridMode(Context context,int count){
     	return new GridLayoutManager(context,count);
	 }

    public static GridLayoutManager getHorizontalGridMode(Context context,int count){
     	return new GridLayoutManager(context,count,LinearLayoutManager.HORIZONTAL,false);
	 }

	/**
	 * 纵向瀑布流布局
	 */
	public static StaggeredGridLayoutManager getStaggeredListLayoutManager(int spanCount) {
		return new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
	}


	/**
	 * Disables the change animation so notifyItemChanged redraws an item in place without a
	 * cross-fade. The casts throw ClassCastException unless the item animator is a
	 * DefaultItemAnimator, and a null animator throws NullPointerException.
	 */
	public static void staggeredCompatible(RecyclerView recyclerView) {
		//关闭change动画
		((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		recyclerView.getItemAnimator().setChangeDuration(0);
	}

	public static StaggeredGridLayoutManager getStaggeredHorizontalLayoutManager(int spanCount) {
		return new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
	}

}
