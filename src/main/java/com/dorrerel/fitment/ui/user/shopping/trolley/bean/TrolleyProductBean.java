/*
 * Holds one trolley product as mapped from the server, with getters and setters for its fields and
 * a spec list that is rendered as attribute text. Selection state is transient and has two
 * sources: the isSelect flag and whichever recycled CheckBox is currently attached. A static weak
 * map records which bean last owned each box. When a recycled box moves to a new bean, the old
 * bean saves the box's tick into its flag before the box shows the new bean's state.
 */
package com.dorrerel.fitment.ui.user.shopping.trolley.bean;

import android.widget.CheckBox;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.user.shopping.bean.SpecBean;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 购物车商品bean
 */
@SuppressWarnings("unused")
public class TrolleyProductBean implements Serializable {

    private String id;
    private String user_id;
    private String goods_id;
    private String title;
    private String images;
    private String original_price;
    private double price;
    private int stock;
    private String add_time;
    private String upd_time;
    private String inventory_unit;
    private int is_shelves;
    private int is_delete_time;
    private int buy_min_number;
    private int buy_max_number;
    private String model;
    private int merchant_id;
    private int is_invalid;
    private int is_error;
    private String error_msg;
    private double total_price;
    private List<SpecBean> spec;

    //商品编码
    private String spec_coding;
    //条形码
    private String spec_barcode;
    private String images_old;
    private int inventory;

    //重量
    private String spec_weight;



    /**
     * Transient, so Java serialization and Gson skip it; it holds selection only while no box is
     * attached or after a box is taken away.
     */
    private transient boolean isSelect;

    /**
     * Transient view reference; while set, isCheck reads the box instead of isSelect.
     */
    private transient CheckBox checkBox;

    /**
     * Shared by all beans. Keys are held weakly and values are WeakReferences because each bean
     * strongly holds its box, and a strong value would keep its own key from ever being collected.
     */
    private static final Map<CheckBox, WeakReference<TrolleyProductBean>> BOUND = new WeakHashMap<>();

    /**
     * Called on every bind. The order matters: both former owners must capture their state before
     * the box is overwritten with this bean's isSelect.
     */
    public void setCheckBox(CheckBox checkBox) {
        // If this bean is moving from another box, its last visible state is saved first; that old
        // box's map entry still points here but is ignored later by the guard below.
        if (this.checkBox != null) {
            isSelect = this.checkBox.isChecked();
        }
        // put returns the entry for this box's previous owner, if any.
        WeakReference<TrolleyProductBean> ref = BOUND.put(checkBox, new WeakReference<>(this));
        TrolleyProductBean previous = ref == null ? null : ref.get();
        // Only detaches the previous owner if it still holds this box. Example: bean A is bound to
        // box1 and box1 is rebound to B. A.checkBox is box1, so A keeps box1's tick in isSelect
        // and is detached. If A had meanwhile moved to box2, it is left untouched.
        if (previous != null && previous != this && previous.checkBox == checkBox) {
            previous.isSelect = checkBox.isChecked();
            previous.checkBox = null;
        }
        // Shows this bean's saved state on the box; a box it held before is not cleared here.
        checkBox.setChecked(isSelect);
        this.checkBox = checkBox;
    }

    /**
     * The flag and any bound view are kept in step; otherwise isSelect changes only when a box is
     * bound or handed to another bean.
     */
    public void setCheck(boolean check) {
        if (checkBox != null) {
            checkBox.setChecked(check);
        }
        isSelect = check;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * The attached box wins over the flag, because clicks change only the box and not isSelect.
     */
    public boolean isCheck() {
        return checkBox == null ? isSelect : checkBox.isChecked();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(String upd_time) {
        this.upd_time = upd_time;
    }

    public String getInventory_unit() {
        return inventory_unit;
    }

    public void setInventory_unit(String inventory_unit) {
        this.inventory_unit = inventory_unit;
    }

    public int getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(int is_shelves) {
        this.is_shelves = is_shelves;
    }

    public int getIs_delete_time() {
        return is_delete_time;
    }

    public void setIs_delete_time(int is_delete_time) {
        this.is_delete_time = is_delete_time;
    }

    public int getBuy_min_number() {
        return buy_min_number;
    }

    public void setBuy_min_number(int buy_min_number) {
        this.buy_min_number = buy_min_number;
    }

    public int getBuy_max_number() {
        return buy_max_number;
    }

    public void setBuy_max_number(int buy_max_number) {
        this.buy_max_number = buy_max_number;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getIs_invalid() {
        return is_invalid;
    }

    public void setIs_invalid(int is_invalid) {
        this.is_invalid = is_invalid;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getSpec_weight() {
        return spec_weight;
    }

    public void setSpec_weight(String spec_weight) {
        this.spec_weight = spec_weight;
    }

    public String getSpec_coding() {
        return spec_coding;
    }

    public void setSpec_coding(String spec_coding) {
        this.spec_coding = spec_coding;
    }

    public String getSpec_barcode() {
        return spec_barcode;
    }

    public void setSpec_barcode(String spec_barcode) {
        this.spec_barcode = spec_barcode;
    }

    public String getImages_old() {
        return images_old;
    }

    public void setImages_old(String images_old) {
        this.images_old = images_old;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public int getIs_error() {
        return is_error;
    }

    public void setIs_error(int is_error) {
        this.is_error = is_error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    /**
     * Joins every spec as "type:value" with no separator, so types color/red and size/L give
     * "color:redsize:L". When isListEmpty reports the list empty, it returns "", which the adapter
     * uses to hide the attribute panel.
     */
    public String getAttrText() {
        if (StringUtil.isListEmpty(getSpec())) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < getSpec().size(); i++) {
            final SpecBean attrListBean = spec.get(i);
            stringBuilder.append(String.format("%s:%s", attrListBean.getType(), attrListBean.getValue()));
        }
        return stringBuilder.toString();
    }
}
