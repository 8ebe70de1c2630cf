package com.rennorio.net;

import com.rennorio.bean.BaseBean;

/**
 * A reply read as the bare envelope (errcode, errmsg), or a transport failure wrapped in it.
 */
public class RequestMessage extends BaseBean {
}
