/*
 * Holds one goods evaluation. Every field has a setter except deliveryStar and goods, which can
 * only be read as filled from the response. Scores are numeric strings that the caller must parse.
 */
package com.dorrerel.fitment.ui.user.shopping.details.bean;

import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;

import java.util.List;

/**
 * A goods evaluation: the reviewer (name, photo), the bought spec, text, date, scores as numeric
 * strings and the evaluation photos. goods is the evaluated order goods.
 */
public class ProductDetailsEvaluateBean {
    private String name;
    private String photo;
    private String spec;
    private String desc;
    private String date;
    /**
     * The overall score as text; it can be set locally, unlike deliveryStar.
     */
    private String score;
    /**
     * Has a getter only, so it keeps the value it was filled with.
     */
    private String deliveryStar;
    /**
     * Evaluation photos, one string each; the list may be empty or null.
     */
    private List<String> photos;
    /**
     * The evaluated order goods, shared in type with the order screens.
     */
    private OrderGoodsBean goods;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDeliveryStar() {
        return deliveryStar;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public OrderGoodsBean getGoods() {
        return goods;
    }
}
