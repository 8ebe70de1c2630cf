/*
 * Subclasses JPush's JCommonService without adding or overriding any behavior.
 */
package com.rennorio.receiver;

import cn.jpush.android.service.JCommonService;

public class JPushCustomSercvice extends JCommonService {
}
