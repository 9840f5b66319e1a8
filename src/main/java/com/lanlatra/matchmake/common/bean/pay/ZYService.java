/*
 * Plain data for one sub-service inside a package: a charge feature name and a service name, each
 * read and written through a getter and setter with no checks.
 */
package com.lanlatra.matchmake.common.bean.pay;

/**
 * 套餐中子服务
 *
 */
public class ZYService {
	
	private String chargeFeatureName;
	
	private String serviceName;

	public String getChargeFeatureName() {
		return chargeFeatureName;
	}

	public void setChargeFeatureName(String chargeFeatureName) {
		this.chargeFeatureName = chargeFeatureName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

}
