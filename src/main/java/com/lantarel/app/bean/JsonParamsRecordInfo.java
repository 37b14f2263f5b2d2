/*
 * Three record parameters: exam_id, the int exam_type and atNo.
 */
package com.lantarel.app.bean;

public class JsonParamsRecordInfo {
    public String exam_id;
    public int exam_type;
    public String atNo;
}
