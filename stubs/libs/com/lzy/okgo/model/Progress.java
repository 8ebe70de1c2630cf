// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): transfer progress.
package com.lzy.okgo.model;

public class Progress {

    /**
     * Share done, 0 to 1.
     */
    public float fraction;
}
