package com.cysator.riverchief.framework.bean;

/**
 * Reply of the message categories request. No caller reads its content.
 */
public class MssageCategoriesInfoListBean {

}
