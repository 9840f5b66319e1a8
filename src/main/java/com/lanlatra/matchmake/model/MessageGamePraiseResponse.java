package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

// 响应参数实体类
public class MessageGamePraiseResponse extends RequestReponse {
}
