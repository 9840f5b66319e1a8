/*
 * Turns an object's annotated fields into settings rows grouped by key. convert walks the declared
 * fields and skips one named loveType. For each field with SetItem it builds a SetItemValue
 * holding the raw value and a display value, then places it in its group's list with addAndSort,
 * so each list stays in ascending order. Groups build up in setItemGroup across calls, and
 * getSetItemGroup returns that same map.
 */
package com.renneza.view;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据对象成员上的SetItem注解,把对象转换成按组分类、按order排序的列表数据
 */
public class SetItemConvertHelper {
    /**
     * Keyed by the first orderGroup entry and never cleared, so converting a second object adds
     * its rows to the lists already here.
     */
    Map<String, List<SetItemValue>> setItemGroup = new HashMap<>();

    public void convert(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (!field.getName().equals("loveType")) {
                SetItem setItemAnn = field.getAnnotation(SetItem.class);
                if (setItemAnn != null) {
                    String[] groupId = setItemAnn.orderGroup();
                    List<SetItemValue> fieldList = setItemGroup.get(groupId[0]);
                    SetItemValue setItemValue = new SetItemValue();
                    setItemValue.setType(setItemAnn.type());
                    setItemValue.setEdtType(setItemAnn.edtType());
                    setItemValue.setTitle(setItemAnn.title());
                    setItemValue.setOrder(setItemAnn.order()[0]);
                    setItemValue.setOrderGroup(groupId[0]);
                    setItemValue.setFieldName(field.getName());
                    //field.setAccessible(true)——这个方法在要编辑private变量的时候作用比较大，所谓的屏蔽java语言的访问检查。
                    try {
                        field.setAccessible(true);
                        Object value = field.get(object);//get的参数要是该属性的对象
                        setItemValue.setValue(value);

                        Object displayValue = null;
                        String methodName = setItemAnn.displayValueMethod();
                        Class<? extends Object> tableClass = object.getClass();
                        // The no-argument displayValueMethod wins; displayValueMethodPara is tried
                        // only when it is empty.
                        if (!TextUtils.isEmpty(methodName)) {
                            try {
                                // getMethod finds only public methods, inherited ones included; if
                                // the method is missing, the stack trace is printed and the raw
                                // value is used.
                                Method method = tableClass.getMethod(methodName);
                                displayValue = method.invoke(object);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } else {
                            methodName = setItemAnn.displayValueMethodPara();
                            if (!TextUtils.isEmpty(methodName)) {
                                try {
                                    Class[] argsClass = new Class[]{Object.class, Object.class};
                                    Method method = tableClass.getMethod(methodName, argsClass);
                                    // The method receives the annotation's type string and the raw
                                    // field value, and must declare both parameters as Object to
                                    // be found.
                                    displayValue = method.invoke(object, setItemAnn.type(), value);
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // A display method that returns null also falls back to the raw value.
                        if (displayValue == null) {
                            displayValue = value;
                        }
                        setItemValue.setDisplayValue(displayValue);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (fieldList != null) {
                        int order = setItemAnn.order()[0];
                        addAndSort(setItemValue, fieldList, 0, fieldList.size());
                    } else {
                        List<SetItemValue> fieldList1 = new ArrayList<>();
                        addAndSort(setItemValue, fieldList1, 0, fieldList1.size());
                        setItemGroup.put(groupId[0], fieldList1);
                    }
                }
            }
        }
    }

    /**
     * 递归二分插入,保持列表按order排序
     */
    private void addAndSort(SetItemValue toAddItem, List<SetItemValue> fieldList, int start, int end) {
        if (fieldList.isEmpty()) {
            fieldList.add(toAddItem);
        } else {
            if (start >= end) {
                fieldList.add(start, toAddItem);
            } else {
                // Binary search over [start, end). For example, adding order 4 to orders [1,3,5]
                // checks mid 1 (3) and goes right to [1,3), then checks mid 2 (5) and goes left to
                // [1,2). It checks mid 1 again and, since mid equals start, inserts at 2, giving
                // [1,3,4,5].
                int mid = (start + end) / 2;
                SetItemValue midItem = fieldList.get(mid);
                if (toAddItem.getOrder() < midItem.getOrder()) {
                    if (mid == end) {
                        fieldList.add(mid, toAddItem);
                    } else {
                        addAndSort(toAddItem, fieldList, start, mid);
                    }
                } else {
                    // An equal order takes this branch, so items with the same order stay in the
                    // order they were added.
                    if (mid == start) {
                        fieldList.add(end, toAddItem);
                    } else {
                        addAndSort(toAddItem, fieldList, mid, end);
                    }
                }
            }
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up here.
     */
    public Map<String, List<SetItemValue>> getSetItemGroup() {
        return setItemGroup;
    }
}
