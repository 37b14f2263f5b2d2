/*
 * Generic reply: BaseBean plus a data payload of type T.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class NetResponse<T> extends BaseBean {
    public T data;
}
