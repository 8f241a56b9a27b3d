package com.dorrerel.fitment.weight.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrerel.fitment.R;

/**
 * Checkable horizontal container whose content comes from view_my_check_box.
 */
public class MyCheckBox extends LinearLayout implements Checkable {

    ImageView bgView ;
    ImageView icoView ;

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated views directly to this layout.
        inflater.inflate(R.layout.view_my_check_box, this);


    }


    /**
     * <p>Indicates the current checked state of this view.</p>
     *
     * @return true if the view is checked, false otherwise
     */
    @Override
    public boolean isChecked() {



        return false;
    }

    /**
     * <p>Changes the checked state of this view.</p>
     *
     * @param checked true to check the view, false to uncheck it
     */
    @Override
    public void setChecked(boolean checked) {

    }

    /**
     * <p>Change the checked state of the view to the inverse of its current state.</p>
     */
    @Override
    public void toggle() {

    }
}
