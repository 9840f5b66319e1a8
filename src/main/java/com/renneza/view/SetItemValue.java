package com.renneza.view;

/**
 * One annotated field of a form object, as SetItemConvertHelper reads it: its edit type and
 * kind, title resource, order inside its group, field name, value and the text shown for it.
 */
public class SetItemValue {

    private String type;
    private EdtType edtType = EdtType.none;
    private int title;
    private int order;
    private String orderGroup;
    private String fieldName;
    private Object value;
    private Object displayValue;

    public SetItemValue() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EdtType getEdtType() {
        return edtType;
    }

    public void setEdtType(EdtType edtType) {
        this.edtType = edtType;
    }

    /** String resource of the row title. */
    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(String orderGroup) {
        this.orderGroup = orderGroup;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(Object displayValue) {
        this.displayValue = displayValue;
    }
}
