package com.lanlatra.matchmake.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 所有网络请求参数的基类: 请求地址在构造时写入 url, 其余成员变量即请求参数。
 * 旧层 (HttpProxy/OkHttpHelper) 与新层 (BaseRequest/EncodeRequestBodyConverter) 都把子类的字段
 * 经 Gson 转成参数表, 因此 url 与 id 都是 transient: 它们不是参数, 也不会与子类自己的 id 字段同名冲突。
 * ObjectBox 的 IHttpRequest_/IHttpRequestCursor 只存 id。
 */
@Entity
public class IHttpRequest {

    @Id
    public transient long id;

    /**
     * 请求地址, 子类在构造方法中赋值
     */
    protected transient String url;

    public IHttpRequest() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 是否需要对参数做 MD5 签名 (参数名排序后拼接, 结果放在 sign 参数中)
     */
    public boolean isNeedToSign() {
        return true;
    }
}
