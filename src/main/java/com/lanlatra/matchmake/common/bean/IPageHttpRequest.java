/*
 * Abstract base for paged requests: subclasses inherit a page number and page size on top of
 * IHttpRequest, read and set through plain accessors.
 */
package com.lanlatra.matchmake.common.bean;

import com.lanlatra.matchmake.model.IHttpRequest;

/**
 * 
 * 使用分页请求的IHttpQuest
 *
 */
public abstract class IPageHttpRequest extends IHttpRequest
{
    /**
     * Starts at page 1 and is exposed as getPageNo and setPageNo; neither accessor checks the
     * range.
     */
    private int pageNum = 1;

    private int pageSize = 31;

    public int getPageNo()
    {
        return pageNum;
    }

    public void setPageNo(int pageNo)
    {
        this.pageNum = pageNo;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }
}
