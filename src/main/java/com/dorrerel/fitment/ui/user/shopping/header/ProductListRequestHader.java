/*
 * Carries the product list query as string fields with plain getters and setters: page and limit
 * for paging, then category, bran_id, a price range and a province, city and area region.
 */
package com.dorrerel.fitment.ui.user.shopping.header;

/**
 * Paging and filters of the product list request. A null filter is left out of the request.
 */
public class ProductListRequestHader {
    /**
     * Page number and page size are strings, so callers convert integers before setting them.
     */
    private String page;
    private String limit;
    private String category_id;
    private String bran_id;
    /**
     * Lower and upper price bounds as text; leaving either null drops that side from the request.
     */
    private String min_price;
    private String max_price;
    /**
     * Region filters from broad to narrow; each is a separate field, so any level can be set
     * alone.
     */
    private String province_id;
    private String city_id;
    private String area_id;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getBran_id() {
        return bran_id;
    }

    public void setBran_id(String bran_id) {
        this.bran_id = bran_id;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
