package com.lanlatra.matchmake.common.bean.message;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 *  点赞接口,只需要判断code状态
 */
public class MessageGamePraiseResponse extends RequestReponse {
}
