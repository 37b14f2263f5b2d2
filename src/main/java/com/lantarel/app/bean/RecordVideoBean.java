package com.lantarel.app.bean;

/**
 * What a recording is made for: the sign-up it belongs to (if any) and the chosen specialty.
 */
public class RecordVideoBean {
    public OrderDetailData.ModuleBean detail;
    public SpecialtyResult.SpecialtyBean specialty;

    public RecordVideoBean(OrderDetailData.ModuleBean detail, SpecialtyResult.SpecialtyBean specialty) {
        this.detail = detail;
        this.specialty = specialty;
    }

    /**
     * Without a sign-up, detail stays null, so check it before use.
     */
    public RecordVideoBean(SpecialtyResult.SpecialtyBean specialty) {
        this.specialty = specialty;
    }
}
