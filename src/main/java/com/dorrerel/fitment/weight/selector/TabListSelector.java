/*
 * A LinearLayout that holds a title, a sliding tab bar and a ViewPager for a cascading choice,
 * with one ListFragmentTab page for each level. setData resets the view to a single page for the
 * top level. The pages then add further pages and rename tabs through this view's fields, and the
 * deepest page reports the chosen path through onSelect. Items implement DataBean, whose getList
 * returns the next level.
 */
package com.dorrerel.fitment.weight.selector;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;

import java.util.ArrayList;
import java.util.List;

public class TabListSelector extends LinearLayout {


    public List<BaseFragment> fragments;
    protected SlidingTabLayout tabLayout;
    public TextView titleView;
    public ViewPager viewPager;
    protected OnSelect onSelect;
    public BaseFragmentPagerAdapter baseFragmentPagerAdapter;

    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }

    /**
     * Inflates the layout before reading attributes, because setAttr writes to titleView. The
     * fragments list is created here, and setData depends on it. The tab listener rejects tabs
     * with empty titles, which ListFragmentTab blanks after a higher level changes.
     */
    public TabListSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabListSelector);
        setAttr(typedArray);
        typedArray.recycle();
        fragments = new ArrayList<>();

        // Tabs without a title cannot be selected
        tabLayout.setOnItemSelected(new SlidingTabLayout.OnItemSelected() {
            @Override
            public boolean OnSelect(int positon, TextView titleView) {
                return !titleView.getText().equals("");
            }
        });
    }

    /**
     * Discards all pages and starts over with one page and one placeholder tab.
     */
    public void setData(List<? extends DataBean> dataBeanLits, FragmentManager childFragmentManager) {
        fragments.clear();
        ListFragmentTab listFragmentTab = new ListFragmentTab();
        listFragmentTab.setData(this, dataBeanLits);
        fragments.add(listFragmentTab);
        baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(childFragmentManager, new String[]{"请选择"}, (List) fragments);
        viewPager.setAdapter(baseFragmentPagerAdapter);
        tabLayout.setViewPager(viewPager);

    }

    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_table_list_selector, this);
        titleView = inflate.findViewById(R.id.tabSelectorTitle);
        viewPager = inflate.findViewById(R.id.tabSelectorViewPage);
        tabLayout = inflate.findViewById(R.id.tabSelectorTabLayout);


    }

    private void setAttr(TypedArray typedArray) {
        if (typedArray != null) {
            // Index 0 is the first attribute of the TabListSelector styleable. If it is absent or
            // empty, the title keeps the text from the layout.
            String title = typedArray.getString(0);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }


    /**
     * An item whose getList returns null or an empty list is a leaf, and selecting it ends the
     * cascade.
     */
    public interface DataBean<T extends DataBean> {
        Object getId();

        String getName();

        List<T> getList();

        boolean isCheck();

        void setCheck(boolean check);
    }

    /**
     * Receives the selected items ordered from the top level down to the leaf.
     */
    public interface OnSelect<T> {
        boolean onSelect(T[] t);
    }

}
