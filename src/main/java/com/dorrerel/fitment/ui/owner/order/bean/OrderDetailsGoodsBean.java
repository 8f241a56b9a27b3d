/*
 * Empty bean with no fields or methods.
 */
package com.dorrerel.fitment.ui.owner.order.bean;

public class OrderDetailsGoodsBean {
}
