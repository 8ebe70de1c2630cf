package com.rennorio.bean;

/**
 * Reply of getWorkerUpdateState: the envelope only.
 */
public class SuccessChangeOrderBean extends BaseBean {
}
