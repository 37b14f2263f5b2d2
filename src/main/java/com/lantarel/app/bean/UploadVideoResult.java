/*
 * Reply with nothing beyond what BaseBean holds.
 */
package com.lantarel.app.bean;

import com.lantarel.app.base.BaseBean;

public class UploadVideoResult extends BaseBean {
}
