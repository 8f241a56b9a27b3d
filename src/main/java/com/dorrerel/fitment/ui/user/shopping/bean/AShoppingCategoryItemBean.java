/*
 * Holds one node of the shopping category tree read from JSON, where the icon key maps to imgUrl
 * and items holds the child categories. isRoot is true when items is non-empty, so a node with
 * children serves as a group heading in the linked lists and a node without them as a leaf.
 */
package com.dorrerel.fitment.ui.user.shopping.bean;

import com.google.gson.annotations.SerializedName;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;

import java.io.Serializable;
import java.util.List;

public class AShoppingCategoryItemBean  implements LinkageBaseBean<AShoppingCategoryItemBean>
        , Serializable {
    private String name;
    @SerializedName(value = "icon")
    private String imgUrl;

    private int id;

    /**
     * Transient, so Java serialization and Gson both skip it; it holds a value only after
     * setParent is called.
     */
    private transient AShoppingCategoryItemBean parent;
    private List<AShoppingCategoryItemBean> items;

    @Override
    public List<AShoppingCategoryItemBean> getItems() {
        return items;
    }

    public void setItems(List<AShoppingCategoryItemBean> items) {
        this.items=items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isRoot() {
        return StringUtil.isNotEmpty(items);
    }

    @Override
    public AShoppingCategoryItemBean getParent() {
        return parent;
    }

    @Override
    public void setParent(AShoppingCategoryItemBean parent) {
            this.parent=parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
