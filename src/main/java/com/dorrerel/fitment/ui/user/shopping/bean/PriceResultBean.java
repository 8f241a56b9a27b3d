package com.dorrerel.fitment.ui.user.shopping.bean;

/**
 * Answer of the spec price request. No field of it is read.
 */
public class PriceResultBean {
}
