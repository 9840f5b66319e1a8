/*
 * UserInfoItem subtype with no members of its own, used as the element type of company group
 * member lists.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

public class CompanyMemberInfo extends UserInfoItem 
{
}
