package com.dorrerel.fitment.ui.stylist.main.bean;

import com.dorrerel.base.utils.string.StringUtil;

import java.util.ArrayList;

/**
 * A design work with its designer. sample holds the work's image urls as one "|"-joined string,
 * as it is published.
 */
public class ProductionDetailsBean {
    private String member_id;
    private String nickname;
    private String headpic;
    private String description;
    private String sample;

    public ArrayList<String> getImgList() {
        return StringUtil.splitWithLine(sample);
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getDescription() {
        return description;
    }
}
