package com.rennorio.bean;

/**
 * Reply of myWalletUrl: the balance and whether an Alipay account is bound.
 */
public class WalletBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wallet;
        private boolean binding;

        public String getWallet() {
            return wallet;
        }

        public boolean getBinding() {
            return binding;
        }
    }
}
