package com.renneza.view;

/**
 * How a SetItem field is edited. none is the annotation default.
 */
public enum EdtType {
    none,//无供选择
    edt,//直接编辑
    popSelect,//弹出框选择编辑
    popEdt,//弹出编辑

}
