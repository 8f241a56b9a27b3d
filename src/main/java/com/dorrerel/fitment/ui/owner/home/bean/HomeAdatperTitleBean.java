package com.dorrerel.fitment.ui.owner.home.bean;

/**
 * Title row of the home list (item type 2 in HomeAdapterBean). It carries no data.
 */
public class HomeAdatperTitleBean {
}
