/*
 * Extends MyCallBack with a Progress overload that receives download progress separately from the
 * finished file.
 */
package com.rennorio.net;

import com.lzy.okgo.model.Progress;

public interface DownLoadCallBack extends MyCallBack{
    void requestSuccess(Progress progress);

}
