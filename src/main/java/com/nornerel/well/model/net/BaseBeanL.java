package com.nornerel.well.model.net;

import java.util.List;

/**
 * result 为列表的接口返回
 */
public class BaseBeanL<T> extends BaseBean<List<T>> {
}
