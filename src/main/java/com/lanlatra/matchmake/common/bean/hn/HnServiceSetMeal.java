package com.lanlatra.matchmake.common.bean.hn;

/**
 * description:红娘服务套餐相关bean
 *
 */

public class HnServiceSetMeal extends HnPackageInfo {
}
