package com.dorrerel.fitment.ui.owner.order.bean;

/**
 * One goods line of an order. A bean built with more = true is the "more" tile of a long list and
 * carries no goods data.
 */
public class OrderGoodsBean {
    private String id;
    private String goods_id;
    private String title;
    private String images;
    private String spec_text;
    private String buy_number;
    private String price;
    private transient boolean more;

    public OrderGoodsBean() {
    }

    public OrderGoodsBean(boolean more) {
        this.more = more;
    }

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getSpec_text() {
        return spec_text;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public String getPrice() {
        return price;
    }

    public boolean isMore() {
        return more;
    }
}
